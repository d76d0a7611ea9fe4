/*
 * Wraps a non-null File as a Glide resource. get returns the same object, and its class is the one
 * reported.
 */
package app.loader;

import java.io.File;
import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

public final class FileResource implements Resource {

    public final Object file;

    public FileResource(File file) {
        Objects.requireNonNull(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public final int getSize() {
        // The size is a fixed nominal 1, not the file's length in bytes.
        return 1;
    }

    @Override
    public final Class getResourceClass() {
        return this.file.getClass();
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final Object get() {
        return this.file;
    }
}
