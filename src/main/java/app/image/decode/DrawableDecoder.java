package app.image.decode;

import android.graphics.drawable.Drawable;

import j4.g_2;
import j4.i_2;

import l4.w_2;

public final class DrawableDecoder implements i_2 {
    @Override
    public final w_2 a(Object obj, int width, int height, g_2 options) {
        Drawable drawable = (Drawable) obj;
        // A null input gives a null result. b accepts every input.
        return drawable != null ? new GenericDrawableResource(drawable) : null;
    }

    @Override
    public final boolean b(Object obj, g_2 options) {
        return true;
    }
}
