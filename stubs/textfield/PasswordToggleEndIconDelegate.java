package textfield;

import android.widget.EditText;

/**
 * Stand-in for Material's PasswordToggleEndIconDelegate, which is package-private in
 * com.google.android.material.textfield: only the library branch of app.listeners.ClickDispatcher
 * (else) reaches it. It has no icon here, so refreshIconState changes nothing.
 */
public class PasswordToggleEndIconDelegate {

    public EditText editText;

    public void refreshIconState() {
    }
}
