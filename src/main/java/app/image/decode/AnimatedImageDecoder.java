/*
 * Decodes animated WebP, and from API level S animated AVIF, into Glide resources with the
 * platform ImageDecoder. Two ResourceDecoder wrappers, one for ByteBuffer and one for InputStream
 * sources, check the header with the shared parser list and then hand the bytes to decodeAnimated,
 * which wraps an AnimatedImageDrawable in AnimatedDrawableResource or throws. Because handles
 * rejects other types, Glide tries its other registered decoders for static images.
 */
package app.image.decode;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.Resource;

public final class AnimatedImageDecoder {
    public final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool arrayPool;
    public final List<ImageHeaderParser> parsers;

    public static final class ByteBufferAnimatedDecoder implements ResourceDecoder {
        public final AnimatedImageDecoder decoder;

        public ByteBufferAnimatedDecoder(AnimatedImageDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public final boolean handles(Object source, Options options) throws IOException {
            ByteBuffer byteBuffer = (ByteBuffer) source;
            AnimatedImageDecoder decoder = this.decoder;
            ImageHeaderParser.ImageType type = com.bumptech.glide.load.ImageHeaderParserUtils.getType(decoder.parsers, byteBuffer);
            // Animated AVIF is accepted only on API level S and above; animated WebP on any level.
            return type == ImageHeaderParser.ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && type == ImageHeaderParser.ImageType.ANIMATED_AVIF);
        }

        @Override
        public final Resource decode(Object source, int width, int height, Options options) throws IOException {
            return this.decoder.decodeAnimated(ImageDecoder.createSource((ByteBuffer) source), width, height, options);
        }
    }

    public static final class StreamAnimatedDecoder implements ResourceDecoder {
        public final AnimatedImageDecoder decoder;

        public StreamAnimatedDecoder(AnimatedImageDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public final boolean handles(Object source, Options options) throws IOException {
            InputStream inputStream = (InputStream) source;
            AnimatedImageDecoder decoder = this.decoder;
            // Sniffing a stream borrows read buffers from the shared ArrayPool.
            ImageHeaderParser.ImageType type = com.bumptech.glide.load.ImageHeaderParserUtils.getType(decoder.parsers, inputStream, decoder.arrayPool);
            return type == ImageHeaderParser.ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && type == ImageHeaderParser.ImageType.ANIMATED_AVIF);
        }

        @Override
        public final Resource decode(Object source, int width, int height, Options options) throws IOException {
            // The stream is read fully into a ByteBuffer first, so the whole encoded file is in
            // memory while it decodes.
            return this.decoder.decodeAnimated(ImageDecoder.createSource(com.bumptech.glide.util.ByteBufferUtil.fromStream((InputStream) source)), width, height, options);
        }
    }

    public static final class AnimatedDrawableResource implements Resource {
        public final AnimatedImageDrawable drawable;

        public AnimatedDrawableResource(AnimatedImageDrawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public final Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        @Override
        public final int getSize() {
            // Estimates twice an ARGB_8888 bitmap at the intrinsic size, at 4 bytes per pixel: a
            // 100 by 50 image gives 50 * 100 * 2 * 4 = 40,000 bytes.
            return this.drawable.getIntrinsicHeight() * this.drawable.getIntrinsicWidth() * 2 * Util.getBytesPerPixel(Bitmap.Config.ARGB_8888);
        }

        @Override
        public final Object get() {
            return this.drawable;
        }

        @Override
        public final void recycle() {
            AnimatedImageDrawable animatedImageDrawable = this.drawable;
            // Stopping the animation and dropping its callbacks keeps a released drawable from
            // animating or notifying anyone further.
            animatedImageDrawable.stop();
            animatedImageDrawable.clearAnimationCallbacks();
        }
    }

    public AnimatedImageDecoder(List<ImageHeaderParser> list, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool arrayPool) {
        this.parsers = list;
        this.arrayPool = arrayPool;
    }

    public final Resource<Drawable> decodeAnimated(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        // The header listener applies the requested width, height and Options to the decode once
        // the image header has been read.
        Drawable drawable = ImageDecoder.decodeDrawable(source, new com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener(width, height, options));
        if (drawable instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable) drawable);
        }
        // Any other drawable type becomes an IOException, which Glide treats as a failed decode.
        StringBuilder message = new StringBuilder("Received unexpected drawable type for animated image, failing: ");
        message.append(drawable);
        throw new IOException(message.toString());
    }
}
