package app.listeners;

import android.view.View;

/** Makes a view clickable again; posted with a delay after a tap. */
public final class ClickableRestorer implements Runnable {
    public final View view;

    /**
     * Keeps a strong reference to the view until the delayed post runs.
     */
    public ClickableRestorer(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
