package app.drawing;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Start, end and offset of a trim, each an animation. Any change to them is passed on to every
 * registered listener.
 */
public final class TrimPathContent
implements Content,
animation.BaseKeyframeAnimation.AnimationListener {
    public final ArrayList listeners = new ArrayList<>();
    public final animation.FloatKeyframeAnimation endAnimation;
    public final boolean hidden;
    public final animation.FloatKeyframeAnimation offsetAnimation;
    public final model.TrimPathData.TrimPathType type;
    public final animation.FloatKeyframeAnimation startAnimation;

    public TrimPathContent(layer.BaseLayer baseLayer, model.TrimPathData trimPathData) {
        Objects.requireNonNull(trimPathData);
        this.hidden = trimPathData.hidden;
        this.type = trimPathData.type;
        animation.BaseKeyframeAnimation<Float, Float> object = trimPathData.start.createAnimation();
        this.startAnimation = (animation.FloatKeyframeAnimation)object;
        object = trimPathData.end.createAnimation();
        this.endAnimation = (animation.FloatKeyframeAnimation)object;
        object = trimPathData.offset.createAnimation();
        this.offsetAnimation = (animation.FloatKeyframeAnimation)object;
        baseLayer.addAnimation(this.startAnimation);
        baseLayer.addAnimation(this.endAnimation);
        baseLayer.addAnimation(this.offsetAnimation);
        this.startAnimation.addUpdateListener(this);
        this.endAnimation.addUpdateListener(this);
        this.offsetAnimation.addUpdateListener(this);
    }

    /**
     * Listeners are never removed. The same one added twice is notified twice.
     */
    public final void addListener(animation.BaseKeyframeAnimation.AnimationListener animationListener) {
        this.listeners.add(animationListener);
    }

    @Override
    public final void onValueChanged() {
        // Listeners are notified in the order they were added. The size is read again on each
        // pass, so one added during the loop is also called.
        int n = 0;
        while (n < this.listeners.size()) {
            ((animation.BaseKeyframeAnimation.AnimationListener)this.listeners.get(n)).onValueChanged();
            ++n;
        }
    }

    /**
     * Trim paths take nothing from sibling contents.
     */
    @Override
    public final void setContents(List<Content> list, List<Content> list2) {
    }
}
