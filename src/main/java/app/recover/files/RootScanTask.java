/*
 * Runnable that calls HelperForFiles.findFirstFolder on rootPath with the personal flag, both
 * fixed at construction.
 */
package app.recover.files;

public final
class RootScanTask implements Runnable {
    public final String rootPath;

    public final boolean personal;

    public
    RootScanTask(final String rootPath, final boolean personal) {
        this.rootPath = rootPath;
        this.personal = personal;
    }

    @Override
    public final void run() {
        HelperForFiles.instance.findFirstFolder(rootPath, personal);
    }
}
