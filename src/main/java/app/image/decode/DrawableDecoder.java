/*
 * Passes an already decoded Drawable through Glide's decode step by wrapping it in
 * GenericDrawableResource; width, height and options are ignored, so no resizing happens.
 */
package app.image.decode;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public final class DrawableDecoder implements ResourceDecoder {
    @Override
    public final Resource decode(Object source, int width, int height, Options options) {
        Drawable drawable = (Drawable) source;
        // A null input gives a null result. handles accepts every input.
        return drawable != null ? new GenericDrawableResource(drawable) : null;
    }

    @Override
    public final boolean handles(Object source, Options options) {
        return true;
    }
}
