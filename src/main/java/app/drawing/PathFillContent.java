/*
 * Keeps one shape's outline as an Android Path built from its shape keyframe animation and cached
 * until something changes. The constructor registers that animation with the layer and listens to
 * it; setContents then takes the trim paths and shape modifiers found before this shape. A change
 * to the shape or to a registered trim path reaches onValueChanged, which marks the cache stale
 * and invalidates the drawable. The next getPath call rebuilds the outline with even-odd filling
 * and the trims applied.
 */
package app.drawing;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.ShapeModifierContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PathFillContent
implements PathContent,
com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener {
    public final com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation shapeAnimation;
    /**
     * Cache flag that getPath sets once a path is built; only onValueChanged sets it back to
     * false.
     */
    public boolean pathValid;
    public final boolean hidden;
    public final com.airbnb.lottie.LottieDrawable drawable;
    /**
     * One instance is reused for every result, so a caller that keeps the returned Path sees it
     * reset and refilled on the next rebuild.
     */
    public final Path path = new Path();
    public final CompoundTrimPathContent trimPaths;

    public PathFillContent(com.airbnb.lottie.LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.BaseLayer baseLayer, com.airbnb.lottie.model.content.ShapePath shapePath) {
        Objects.requireNonNull(shapePath);
        this.trimPaths = new CompoundTrimPathContent();
        this.hidden = shapePath.isHidden();
        this.drawable = lottieDrawable;
        this.shapeAnimation = shapePath.getShapePath().createAnimation();
        baseLayer.addAnimation(this.shapeAnimation);
        this.shapeAnimation.addUpdateListener(this);
    }

    // The path is rebuilt only after a value change has cleared pathValid again.
    @Override
    public final Path getPath() {
        // While pathValid is true the path built earlier is returned untouched; onValueChanged
        // clears the flag.
        if (this.pathValid) {
            return this.path;
        }
        // Cleared first, so a hidden shape or a missing shape value leaves an empty path.
        this.path.reset();
        if (this.hidden) {
            this.pathValid = true;
            return this.path;
        }
        Path path = this.shapeAnimation.getValue();
        // With no shape value yet, the path stays empty and pathValid stays false, so the next call
        // tries again.
        if (path == null) {
            return this.path;
        }
        this.path.set(path);
        // The fill type is set after copying, so every rebuilt non-empty path is EVEN_ODD whatever
        // the animated path had.
        this.path.setFillType(Path.FillType.EVEN_ODD);
        this.trimPaths.apply(this.path);
        this.pathValid = true;
        return this.path;
    }

    @Override
    public final void onValueChanged() {
        this.pathValid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Stays null when no modifier is found, so setShapeModifiers receives null rather than an
        // empty list.
        List<ShapeModifierContent> modifiers = null;
        int i = 0;
        while (i < contentsBefore.size()) {
            TrimPathContent trimPath;
            Content item = contentsBefore.get(i);
            // Only trims of type SIMULTANEOUSLY go into trimPaths, and registering this as their
            // listener routes their start, end and offset changes into onValueChanged.
            if (item instanceof TrimPathContent && (trimPath = (TrimPathContent)item).type == com.airbnb.lottie.model.content.ShapeTrimPath.Type.SIMULTANEOUSLY) {
                this.trimPaths.addTrimPath(trimPath);
                trimPath.addListener(this);
            } else if (item instanceof ShapeModifierContent) {
                if (modifiers == null) {
                    modifiers = new ArrayList<>();
                }
                modifiers.add((ShapeModifierContent)item);
            }
            ++i;
        }
        // contentsAfter is not read by this method.
        this.shapeAnimation.setShapeModifiers(modifiers);
    }
}
