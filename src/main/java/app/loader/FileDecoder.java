/*
 * Decodes a File model for Glide by wrapping it unchanged in a FileResource. handles casts the
 * model to File and then accepts it, and width, height and options are never read.
 */
package app.loader;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public final class FileDecoder implements ResourceDecoder {

    @Override
    public final Resource decode(Object model, int width, int height, Options options) {
        File file = (File) model;
        return new FileResource(file);
    }

    @Override
    public final boolean handles(Object model, Options options) {
        File file = (File) model;
        return true;
    }
}
