package search;

import android.widget.EditText;

/**
 * Stand-in for Material's ClearTextEndIconDelegate, which is package-private in
 * com.google.android.material.textfield: the clear-text icon of a text field, shown while the
 * field holds text.
 */
public class SearchFragment {

    public EditText editText;
    public boolean searchVisible;

    public void setSearchVisible(boolean visible) {
        this.searchVisible = visible;
    }

    public void refreshState() {
        setSearchVisible(editText != null && editText.getText() != null && editText.getText().length() > 0);
    }
}
