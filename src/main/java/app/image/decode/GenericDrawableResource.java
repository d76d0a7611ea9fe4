/*
 * Wraps any Drawable as a Glide resource, reporting its runtime class and a size estimate; recycle
 * does nothing.
 */
package app.image.decode;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.drawable.DrawableResource;

public final class GenericDrawableResource extends DrawableResource<Drawable> {
    public GenericDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override
    public final Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public final int getSize() {
        // Four bytes per intrinsic pixel, floored at 1: a drawable reporting width 20 and height
        // -1 (no intrinsic height) gives -80, reported as 1.
        return Math.max(1, this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public final void recycle() {
    }
}
