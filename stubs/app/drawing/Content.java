package app.drawing;

import java.util.List;

/**
 * Stand-in for Lottie's Content as the app.drawing copies use it: they take the contents around
 * them and have no name of their own.
 */
public interface Content {

    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}
