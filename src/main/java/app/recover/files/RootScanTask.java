package app.recover.files;

/**
 * Runnable wrapper so a folder scan from a fixed root can be handed to an executor or thread.
 */
public final
class RootScanTask implements Runnable {
    public final String rootPath;

    public final boolean recursive;

    public
    RootScanTask(final String str, final boolean z) {
        this.rootPath = str;
        this.recursive = z;
    }

    @Override
    public final void run() {
        final String rootPath = this.rootPath;
        final boolean recursive = this.recursive;

        HelperForFiles.instance.findFirstFolder(rootPath, recursive);
    }
}
