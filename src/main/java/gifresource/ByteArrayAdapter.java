package gifresource;

/**
 * Supplies byte buffers to the GIF decoder, drawing from a pool when one is present.
 */
public final class ByteArrayAdapter implements decoder.ArrayPoolHelper.ArrayAdapterInterface {
    public final pool.BitmapPool bitmapPool;
    public final pool.ByteArrayPool bytePool;

    public ByteArrayAdapter(pool.BitmapPool bitmapPool, pool.ByteArrayPool byteArrayPool) {
        this.bitmapPool = bitmapPool;
        this.bytePool = byteArrayPool;
    }

    public final byte[] obtainByteArray(int i) {
        pool.ByteArrayPool byteArrayPool = this.bytePool;
        // Without a pool, a fresh array of exactly i bytes is allocated.
        return byteArrayPool == null ? new byte[i] : (byte[]) byteArrayPool.get(i, byte[].class);
    }
}
