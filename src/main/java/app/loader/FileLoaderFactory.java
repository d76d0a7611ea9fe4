package app.loader;

import java.io.File;

import decode.DecodeOptions;
import decode.Decoder;

import resource.ResourceHolder;

/**
 * Turns any File into a holder of that same File, with no decoding.
 */
public final class FileLoaderFactory implements Decoder {

    @Override
    public final ResourceHolder decode(Object model, int width, int height, DecodeOptions options) {
        File file = (File) model;
        return new FileDataFetcher(file);
    }

    @Override
    public final boolean handles(Object model, DecodeOptions options) {
        // Every model is accepted, but a non-File model throws at the cast.
        File file = (File) model;
        return true;
    }
}
