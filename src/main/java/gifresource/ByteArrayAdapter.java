/*
 * Serves the GIF decoder's buffer requests from the Glide pools it is built with; byte arrays come
 * from the array pool when one was passed in.
 */
package gifresource;

public final class ByteArrayAdapter implements decoder.GifDecoder.BitmapProvider {
    public final com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool;
    public final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool bytePool;

    public ByteArrayAdapter(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool) {
        this.bitmapPool = bitmapPool;
        this.bytePool = byteArrayPool;
    }

    /**
     * An array taken from Glide's array pool may be longer than size, because the pool can hand
     * back a larger cached array.
     */
    public final byte[] obtainByteArray(int size) {
        com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool = this.bytePool;
        // Without a pool, a fresh array of exactly size bytes is allocated.
        return byteArrayPool == null ? new byte[size] : byteArrayPool.get(size, byte[].class);
    }
}
