package app.drawing;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * Solid-colour stroke. Cap, join, width, dash and opacity are handed to BaseStrokeContent.
 */
public final class StrokeContent
extends BaseStrokeContent {
    public com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation colorFilterAnimation;
    public final com.airbnb.lottie.model.layer.BaseLayer lottieDrawable;
    public final String name;
    public final boolean hidden;
    public final com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation colorAnimation;

    public StrokeContent(com.airbnb.lottie.LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.BaseLayer baseLayer, com.airbnb.lottie.model.content.ShapeStroke strokeData) {
        super(lottieDrawable, baseLayer, strokeData.getCapType().toPaintCap(), strokeData.getJoinType().toPaintJoin(), strokeData.getMiterLimit(), strokeData.getOpacity(), strokeData.getWidth(), strokeData.getLineDashPattern(), strokeData.getDashOffset());
        // lottieDrawable holds the layer passed in, not the drawable. Filter animations are added
        // and removed through it.
        this.lottieDrawable = baseLayer;
        this.name = strokeData.getName();
        this.hidden = strokeData.isHidden();
        com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<Integer, Integer> object = strokeData.getColor().createAnimation();
        this.colorAnimation = (com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation)object;
        object.addUpdateListener(this);
        baseLayer.addAnimation(object);
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int n) {
        // Hidden strokes skip both the colour update and the base drawing.
        if (this.hidden) {
            return;
        }
        // Colour is read from the current keyframe and progress on every draw.
        this.paint.setColor(this.colorAnimation.getIntValue());
        com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation colorFilter = this.colorFilterAnimation;
        // Without a filter callback the paint keeps whatever filter it already had.
        if (colorFilter != null) {
            this.paint.setColorFilter((ColorFilter)colorFilter.getValue());
        }
        super.draw(canvas, matrix, n);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final <T> void addValueCallback(T t, LottieValueCallback lottieValueCallback) {
        // The base class handles its own properties first. Colour and colour filter are handled
        // here.
        super.addValueCallback(t, lottieValueCallback);
        if (t == LottieProperty.COLOR) {
            this.colorAnimation.setValueCallback(lottieValueCallback);
        } else if (t == LottieProperty.COLOR_FILTER) {
            com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation previous = this.colorFilterAnimation;
            // A replaced filter animation is removed from the layer first.
            if (previous != null) {
                this.lottieDrawable.removeAnimation(previous);
            }
            // A null callback clears the filter animation.
            if (lottieValueCallback == null) {
                this.colorFilterAnimation = null;
            } else {
                (this.colorFilterAnimation = new com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation<>(lottieValueCallback, null)).addUpdateListener(this);
                this.lottieDrawable.addAnimation(this.colorFilterAnimation);
            }
        }
    }
}
