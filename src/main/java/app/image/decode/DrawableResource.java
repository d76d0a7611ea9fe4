package app.image.decode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Objects;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {
    public final T drawable;

    public DrawableResource(T drawable) {
        // Null is rejected here, so no later method needs to check the drawable.
        this.drawable = (T) Objects.requireNonNull(drawable, "Argument must not be null");
    }

    @Override
    public void initialize() {
        Bitmap firstFrame;
        Drawable drawable = this.drawable;
        if (drawable instanceof BitmapDrawable) {
            firstFrame = ((BitmapDrawable) drawable).getBitmap();
        } else if (!(drawable instanceof com.bumptech.glide.load.resource.gif.GifDrawable)) {
            // Only these two drawable kinds have a bitmap prepared, and others are skipped.
            return;
        } else {
            firstFrame = ((com.bumptech.glide.load.resource.gif.GifDrawable) drawable).getFirstFrame();
        }
        firstFrame.prepareToDraw();
    }

    @Override
    public final Object get() {
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        // Each call returns a new drawable so callers don't share bounds or alpha. A drawable
        // without constant state is returned shared.
        return constantState == null ? this.drawable : constantState.newDrawable();
    }
}
