package app.drawing;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

/**
 * Stand-in for Lottie's BaseStrokeContent, whose constructor and paint are package-private: it
 * sets up the stroke paint (cap, join, miter limit) and redraws the drawable on a value change.
 * It collects no paths of its own, so its draw strokes nothing.
 */
public abstract class BaseStrokeContent implements BaseKeyframeAnimation.AnimationListener {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LottieDrawable drawable;

    public BaseStrokeContent(LottieDrawable lottieDrawable, BaseLayer layer, Paint.Cap cap, Paint.Join join,
            float miterLimit, AnimatableIntegerValue opacity, AnimatableFloatValue width,
            List<AnimatableFloatValue> dashPattern, AnimatableFloatValue offset) {
        // Ignores opacity, width and dashes, which Lottie animates.
        this.drawable = lottieDrawable;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
    }

    public abstract String getName();

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    }

    /**
     * Ignores callbacks, unlike Lottie, which applies them.
     */
    public <T> void addValueCallback(T property, LottieValueCallback callback) {
    }
}
