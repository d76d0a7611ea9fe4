package app.views;

import android.view.View;

/** Finds a child view by id, for the hand-written view bindings. */
public final class ViewLookup {
    private ViewLookup() {
    }

    /**
     * Returns null for a null root, or when no view has that id.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }
}
