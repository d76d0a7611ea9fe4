/*
 * Holds the animated start, end and offset of a trim and relays their changes. The constructor
 * creates the three float animations, registers each with the layer and listens to all of them.
 * Any change arrives at onValueChanged, which calls every listener added through addListener in
 * the order they were added. PathFillContent adds itself here for SIMULTANEOUSLY trims, so a trim
 * change invalidates its cached path.
 */
package app.drawing;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class TrimPathContent
implements Content,
com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener {
    /**
     * Raw list of AnimationListener; duplicates are kept, so a listener added twice is called
     * twice per change.
     */
    public final ArrayList listeners = new ArrayList<>();
    public final com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation endAnimation;
    public final boolean hidden;
    public final com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation offsetAnimation;
    /**
     * Read by PathFillContent.setContents to decide whether this trim joins its trim paths.
     */
    public final com.airbnb.lottie.model.content.ShapeTrimPath.Type type;
    public final com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation startAnimation;

    public TrimPathContent(com.airbnb.lottie.model.layer.BaseLayer baseLayer, com.airbnb.lottie.model.content.ShapeTrimPath trimPath) {
        Objects.requireNonNull(trimPath);
        this.hidden = trimPath.isHidden();
        this.type = trimPath.getType();
        com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<Float, Float> animation = trimPath.getStart().createAnimation();
        this.startAnimation = (com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation)animation;
        animation = trimPath.getEnd().createAnimation();
        this.endAnimation = (com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation)animation;
        animation = trimPath.getOffset().createAnimation();
        this.offsetAnimation = (com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation)animation;
        baseLayer.addAnimation(this.startAnimation);
        baseLayer.addAnimation(this.endAnimation);
        baseLayer.addAnimation(this.offsetAnimation);
        this.startAnimation.addUpdateListener(this);
        this.endAnimation.addUpdateListener(this);
        this.offsetAnimation.addUpdateListener(this);
    }

    public final void addListener(com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener animationListener) {
        this.listeners.add(animationListener);
    }

    @Override
    public final void onValueChanged() {
        // The size is rechecked on each pass, so a listener added during the loop is also called
        // in the same round.
        int i = 0;
        while (i < this.listeners.size()) {
            ((com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener)this.listeners.get(i)).onValueChanged();
            ++i;
        }
    }

    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }
}
