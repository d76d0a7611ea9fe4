package app.drawing;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import properties.AnimationProperty;

/**
 * Solid-colour stroke. Cap, join, width, dash and opacity are handed to BaseStrokeContent.
 */
public final class StrokeContent
extends BaseStrokeContent {
    public animation.ValueCallbackAnimation colorFilterAnimation;
    public final layer.BaseLayer lottieDrawable;
    public final String name;
    public final boolean hidden;
    public final animation.ColorKeyframeAnimation colorAnimation;

    public StrokeContent(d3.e0 lottieDrawable, layer.BaseLayer baseLayer, model.StrokeData strokeData) {
        super(lottieDrawable, baseLayer, strokeData.capType.toPaintCap(), strokeData.joinType.toPaintJoin(), strokeData.miterLimit, strokeData.opacity, strokeData.width, strokeData.dashPattern, strokeData.dashOffset);
        // lottieDrawable holds the layer passed in, not the drawable. Filter animations are added
        // and removed through it.
        this.lottieDrawable = baseLayer;
        this.name = strokeData.name;
        this.hidden = strokeData.hidden;
        animation.BaseKeyframeAnimation<Integer, Integer> object = strokeData.color.createAnimation();
        this.colorAnimation = (animation.ColorKeyframeAnimation)object;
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
        this.paint.setColor(this.colorAnimation.getColor(this.colorAnimation.getCurrentKeyframe(), this.colorAnimation.getProgress()));
        animation.ValueCallbackAnimation colorFilter = this.colorFilterAnimation;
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
    public final <T> void addValueCallback(T t, q3.c_2 lottieValueCallback) {
        // The base class handles its own properties first. Colour and colour filter are handled
        // here.
        super.addValueCallback(t, lottieValueCallback);
        if (t == AnimationProperty.COLOR) {
            this.colorAnimation.setValueCallback(lottieValueCallback);
        } else if (t == AnimationProperty.COLOR_FILTER) {
            animation.ValueCallbackAnimation previous = this.colorFilterAnimation;
            // A replaced filter animation is removed from the layer first.
            if (previous != null) {
                this.lottieDrawable.removeAnimation(previous);
            }
            // A null callback clears the filter animation.
            if (lottieValueCallback == null) {
                this.colorFilterAnimation = null;
            } else {
                (this.colorFilterAnimation = new animation.ValueCallbackAnimation<>(lottieValueCallback, null)).addUpdateListener(this);
                this.lottieDrawable.addAnimation(this.colorAnimation);
            }
        }
    }
}
