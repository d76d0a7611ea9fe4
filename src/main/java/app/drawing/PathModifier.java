package app.drawing;

import com.airbnb.lottie.animation.content.ShapeModifierContent;

/**
 * Content that turns one shape into another before it is drawn.
 */
public interface PathModifier
extends ShapeModifierContent {
    public com.airbnb.lottie.model.content.ShapeData modifyShape(com.airbnb.lottie.model.content.ShapeData shape);
}
