package app.drawing;

/**
 * Content that turns one shape into another before it is drawn.
 */
public interface PathModifier
extends Content {
    public model.ShapeTrimPath applyModifier(model.ShapeTrimPath shape);
}
