package decoder;

/**
 * Stand-in for the part of Glide's GifDecoder.BitmapProvider that gifresource.ByteArrayAdapter
 * implements: byte buffers for the GIF decoder. Glide's interface also asks for bitmaps and int
 * arrays, which the adapter does not give.
 */
public final class GifDecoder {

    public interface BitmapProvider {

        byte[] obtainByteArray(int size);
    }
}
