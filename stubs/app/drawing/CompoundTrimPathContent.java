package app.drawing;

import android.graphics.Path;

import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Lottie's CompoundTrimPathContent, whose addTrimPath is package-private and takes
 * Lottie's own TrimPathContent: applies each trim path to a path, the last added first.
 */
public final class CompoundTrimPathContent {

    private final List<TrimPathContent> contents = new ArrayList<>();

    public void addTrimPath(TrimPathContent trimPath) {
        contents.add(trimPath);
    }

    public void apply(Path path) {
        for (int i = contents.size() - 1; i >= 0; i--) {
            TrimPathContent trimPath = contents.get(i);
            if (trimPath.hidden) {
                continue;
            }
            Utils.applyTrimPathIfNeeded(path, trimPath.startAnimation.getFloatValue() / 100f,
                    trimPath.endAnimation.getFloatValue() / 100f, trimPath.offsetAnimation.getFloatValue() / 360f);
        }
    }
}
