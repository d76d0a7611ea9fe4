package gifresource;

import com.bumptech.glide.load.resource.drawable.DrawableResource;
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
        return this.drawable.getSize();
    }

    @Override
    public void initialize() {
        this.drawable.getFirstFrame().prepareToDraw();
    }

    @Override
    public void recycle() {
        this.drawable.stop();
        // Marks the drawable recycled and clears its frame loader: the first frame goes back to
        // the bitmap pool, every in-flight frame target is cleared, and the decoder is cleared
        // last. The loader itself is package-private in Glide.
        this.drawable.recycle();
    }
}
