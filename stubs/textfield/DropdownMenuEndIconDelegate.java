package textfield;

import android.widget.AutoCompleteTextView;

/**
 * Stand-in for Material's DropdownMenuEndIconDelegate, which is package-private in
 * com.google.android.material.textfield, reached only by a library branch of app.tasks.StartupTask:
 * the members that branch uses.
 */
public class DropdownMenuEndIconDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public boolean dropdownPopupDirty;

    public void setEndIconChecked(boolean checked) {
        autoCompleteTextView.setActivated(checked);
    }
}
