package gifresource;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A plain Application keeps the app's own application class and its start-up work out of this
 * test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GifDrawableResourceTest {
    /** A 1x1 GIF: header, two-colour table, one image, trailer. */
    private static final byte[] ONE_PIXEL_GIF = {
            'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0,
            0, 0, 0, (byte) 0xff, (byte) 0xff, (byte) 0xff,
            0x2c, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3b};

    @Test
    public void sizeCountsTheDecoderAndTheFirstFrame() {
        Context context = RuntimeEnvironment.getApplication();
        // Glide.get builds Glide for this context on first use. Its bitmap pool backs the
        // decoder's frames.
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(Glide.get(context).getBitmapPool()));
        decoder.read(ONE_PIXEL_GIF);
        // ARGB_8888 takes 4 bytes a pixel, so this 1x1 frame needs 4 bytes.
        Bitmap firstFrame = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        GifDrawable drawable = new GifDrawable(context, decoder, UnitTransformation.get(), 1, 1, firstFrame);
        assertEquals(decoder.getByteSize() + firstFrame.getAllocationByteCount(), new GifDrawableResource(drawable).getSize());
    }
}
