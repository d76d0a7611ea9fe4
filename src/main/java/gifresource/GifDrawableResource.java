package gifresource;

import android.graphics.Bitmap;

import app.image.decode.DrawableResource;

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
        GifFrameLoader frameLoader = ((GifDrawable) this.drawable).state.frameLoader;
        return frameLoader.gifDecoder.getFrameCount() + frameLoader.frameIndex;
    }

    @Override
    public void initialize() {
        ((GifDrawable) this.drawable).getFirstFrame().prepareToDraw();
    }

    @Override
    public void recycle() {
        ((GifDrawable) this.drawable).stop();
        GifDrawable gifDrawable = (GifDrawable) this.drawable;
        gifDrawable.isRecycled = true;
        GifFrameLoader frameLoader = gifDrawable.state.frameLoader;
        frameLoader.pendingFrames.clear();
        Bitmap bitmap = frameLoader.firstFrame;
        if (bitmap != null) {
            // The first frame goes back to the bitmap pool for reuse, and the field is nulled so
            // it is not returned twice.
            frameLoader.bitmapPool.put(bitmap);
            frameLoader.firstFrame = null;
        }
        frameLoader.isRunning = false;
        // Each in-flight frame target is cleared so loads already started stop delivering into a
        // released loader.
        GifFrameLoader.FrameTarget frameTarget = frameLoader.currentTarget;
        if (frameTarget != null) {
            frameLoader.requestManager.clear(frameTarget);
            frameLoader.currentTarget = null;
        }
        GifFrameLoader.FrameTarget frameTarget2 = frameLoader.nextTarget;
        if (frameTarget2 != null) {
            frameLoader.requestManager.clear(frameTarget2);
            frameLoader.nextTarget = null;
        }
        GifFrameLoader.FrameTarget frameTarget3 = frameLoader.pendingTarget;
        if (frameTarget3 != null) {
            frameLoader.requestManager.clear(frameTarget3);
            frameLoader.pendingTarget = null;
        }
        // Decoder is cleared last, after every target that could still read from it is gone.
        frameLoader.gifDecoder.clear();
        frameLoader.released = true;
    }
}
