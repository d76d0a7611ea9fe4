package dropdown;

import android.widget.AutoCompleteTextView;

/**
 * Stand-in for Material's package-private exposed-dropdown end-icon delegate, reached only by a
 * library branch of app.tasks.StartupTask: the members that branch uses.
 */
public class DropdownEndIconDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public boolean popupShowing;

    public void setEndIconChecked(boolean checked) {
        autoCompleteTextView.setActivated(checked);
    }
}
