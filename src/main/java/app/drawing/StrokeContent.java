/*
 * Draws a stroke whose colour comes from a colour keyframe animation, with an optional colour
 * filter driven by a value callback. Cap, join, miter limit, opacity, width and dash settings come
 * from the stroke model and go to BaseStrokeContent. draw loads the current colour, and the filter
 * when one is set, into the inherited paint before the base class draws. addValueCallback lets
 * callers replace the colour source or install, swap or remove the filter animation, keeping the
 * layer's animation list in step with the field.
 */
package app.drawing;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.value.LottieValueCallback;

public final class StrokeContent
extends BaseStrokeContent {
    /**
     * Null until a COLOR_FILTER callback is added, and null again after one is cleared with a null
     * callback.
     */
    public com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation colorFilterAnimation;
    public final com.airbnb.lottie.model.layer.BaseLayer layer;
    public final String name;
    public final boolean hidden;
    public final com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation colorAnimation;

    public StrokeContent(com.airbnb.lottie.LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.BaseLayer baseLayer, com.airbnb.lottie.model.content.ShapeStroke stroke) {
        super(lottieDrawable, baseLayer, stroke.getCapType().toPaintCap(), stroke.getJoinType().toPaintJoin(), stroke.getMiterLimit(), stroke.getOpacity(), stroke.getWidth(), stroke.getLineDashPattern(), stroke.getDashOffset());
        // Filter animations are added to and removed from this layer.
        this.layer = baseLayer;
        this.name = stroke.getName();
        this.hidden = stroke.isHidden();
        // Registered on the layer and listened to by this stroke, the same way the filter
        // animation is set up in addValueCallback.
        com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<Integer, Integer> animation = stroke.getColor().createAnimation();
        this.colorAnimation = (com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation)animation;
        animation.addUpdateListener(this);
        baseLayer.addAnimation(animation);
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden stroke returns before the paint is touched.
        if (this.hidden) {
            return;
        }
        // Read on every draw, so the paint carries the colour for the current frame.
        this.paint.setColor(this.colorAnimation.getIntValue());
        com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation colorFilter = this.colorFilterAnimation;
        if (colorFilter != null) {
            this.paint.setColorFilter((ColorFilter)colorFilter.getValue());
        }
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final <T> void addValueCallback(T property, LottieValueCallback callback) {
        // The base class handles its own properties first; only COLOR and COLOR_FILTER are then
        // handled here.
        super.addValueCallback(property, callback);
        if (property == LottieProperty.COLOR) {
            this.colorAnimation.setValueCallback(callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation previous = this.colorFilterAnimation;
            if (previous != null) {
                // The old filter animation is taken off the layer before the field is overwritten,
                // so at most one filter animation from this stroke is registered at a time.
                this.layer.removeAnimation(previous);
            }
            if (callback == null) {
                this.colorFilterAnimation = null;
            } else {
                (this.colorFilterAnimation = new com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation<>(callback, null)).addUpdateListener(this);
                this.layer.addAnimation(this.colorFilterAnimation);
            }
        }
    }
}
