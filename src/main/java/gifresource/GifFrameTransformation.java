/*
 * Lets a bitmap transformation apply to an animated GIF. The first frame is wrapped as a pooled
 * bitmap resource and transformed, and the result and the transformation go to the drawable for
 * its later frames. Equality, hash and disk cache key all defer to the wrapped transformation, so
 * wrappers around equal transformations count as equal.
 */
package gifresource;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.security.MessageDigest;
import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public final class GifFrameTransformation implements Transformation<GifDrawable> {
    public final Transformation<Bitmap> wrapped;

    public GifFrameTransformation(Transformation<Bitmap> transformation) {
        Objects.requireNonNull(transformation, "Argument must not be null");
        this.wrapped = transformation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof GifFrameTransformation) {
            return this.wrapped.equals(((GifFrameTransformation) obj).wrapped);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }

    @Override
    public final Resource<GifDrawable> transform(Context context, Resource<GifDrawable> resource, int outWidth, int outHeight) {
        GifDrawable gifDrawable = resource.get();
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap firstFrame = gifDrawable.getFirstFrame();
        BitmapResource bitmapResource = new BitmapResource(firstFrame, bitmapPool);
        Resource<Bitmap> transformed = this.wrapped.transform(context, bitmapResource, outWidth, outHeight);
        // When a new resource comes back, the temporary wrapper is recycled, which puts the
        // original first frame back in the pool; when the same one comes back, recycling it would
        // free the transformed frame.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }
        Bitmap transformedFrame = transformed.get();
        // The drawable's loader keeps the transformation and the transformed first frame so every later frame
        // gets the same treatment.
        gifDrawable.setFrameTransformation(this.wrapped, transformedFrame);
        // The incoming resource is returned, changed in place, rather than a new one.
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.wrapped.updateDiskCacheKey(messageDigest);
    }
}
