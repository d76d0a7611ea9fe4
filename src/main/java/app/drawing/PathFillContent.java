package app.drawing;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.ShapeModifierContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Fill outline whose path comes from a shape animation, with simultaneous trim paths applied on
 * top of it.
 */
public final class PathFillContent
implements PathContent,
com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener {
    public final com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation content;
    public boolean dirty;
    public final boolean hidden;
    public final com.airbnb.lottie.LottieDrawable drawable;
    public final Path path = new Path();
    public final TrimPathGroup trimPaths;

    public PathFillContent(com.airbnb.lottie.LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.BaseLayer baseLayer, com.airbnb.lottie.model.content.ShapePath shapeData) {
        Objects.requireNonNull(shapeData);
        this.trimPaths = new TrimPathGroup();
        this.hidden = shapeData.isHidden();
        this.drawable = lottieDrawable;
        this.content = shapeData.getShapePath().createAnimation();
        baseLayer.addAnimation(this.content);
        this.content.addUpdateListener(this);
    }

    // The path is rebuilt only after a value change has marked it dirty again.
    @Override
    public final Path getPath() {
        // While dirty is true the path built earlier is returned untouched; onValueChanged clears
        // the flag.
        if (this.dirty) {
            return this.path;
        }
        this.path.reset();
        // A hidden fill caches an empty path until the next value change.
        if (this.hidden) {
            this.dirty = true;
            return this.path;
        }
        Path path = (Path)this.content.getValue();
        // With no shape value yet, the path stays empty and dirty stays false, so the next call
        // tries again.
        if (path == null) {
            return this.path;
        }
        this.path.set(path);
        // Even-odd filling is forced whatever fill type the source path had.
        this.path.setFillType(Path.FillType.EVEN_ODD);
        this.trimPaths.apply(this.path);
        this.dirty = true;
        return this.path;
    }

    @Override
    public final void onValueChanged() {
        this.dirty = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List<Content> list, List<Content> list2) {
        List<ShapeModifierContent> modifiers = null;
        int n = 0;
        while (n < list.size()) {
            TrimPathContent trimPath;
            Content item = list.get(n);
            // Simultaneous trims are collected and listened to, so their changes rebuild this
            // path. Other modifiers replace the content's list, which is null when there are none.
            if (item instanceof TrimPathContent && (trimPath = (TrimPathContent)item).type == com.airbnb.lottie.model.content.ShapeTrimPath.Type.SIMULTANEOUSLY) {
                this.trimPaths.addTrimPath(trimPath);
                trimPath.addListener(this);
            } else if (item instanceof ShapeModifierContent) {
                if (modifiers == null) {
                    modifiers = new ArrayList<>();
                }
                modifiers.add((ShapeModifierContent)item);
            }
            ++n;
        }
        this.content.setShapeModifiers(modifiers);
    }
}
