package app.drawing;

import android.graphics.Path;

/**
 * Stand-in for Lottie's PathContent, which is package-private in com.airbnb.lottie.animation.content.
 */
public interface PathContent extends Content {

    Path getPath();
}
