package gifresource;

import android.graphics.Bitmap;

import app.image.decode.DrawableResource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Resource wrapper that releases a GIF drawable and everything its frame loader holds.
 */
public final class GifDrawableResource extends DrawableResource<GifDrawable> {
    public GifDrawableResource(GifDrawable gifDrawable) {
        super(gifDrawable);
    }

    @Override
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    @Override
    public int getSize() {
        GifDrawable gifDrawable = (GifDrawable) this.drawable;
        return gifDrawable.getSize();
    }

    @Override
    public void initialize() {
        ((GifDrawable) this.drawable).getFirstFrame().prepareToDraw();
    }

    @Override
    public void recycle() {
        ((GifDrawable) this.drawable).stop();
        GifDrawable gifDrawable = (GifDrawable) this.drawable;
        // Marks the drawable recycled and clears its frame loader: the first frame goes back to
        // the bitmap pool, every in-flight frame target is cleared, and the decoder is cleared
        // last. The loader itself is package-private in Glide.
        gifDrawable.recycle();
    }
}
