package textfield;

import android.widget.EditText;

/**
 * Stand-in for Material's ClearTextEndIconDelegate, which is package-private in
 * com.google.android.material.textfield: the clear-text icon of a text field, shown while the
 * field holds text. Only the library branches of app.dispatch.TaskRunner and
 * app.listeners.ViewClickListener2 reach it.
 */
public class ClearTextEndIconDelegate {

    public EditText editText;
    public boolean iconShown;

    public void animateIcon(boolean show) {
        this.iconShown = show;
    }

    public void refreshIconState() {
        // Ignores focus; Material also requires it.
        animateIcon(editText != null && editText.getText() != null && editText.getText().length() > 0);
    }
}
