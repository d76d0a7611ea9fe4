package datepicker;

import android.widget.Button;

import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.internal.CheckableImageButton;

/**
 * Stand-in for the private members of Material's MaterialDatePicker that its header toggle uses
 * (confirm button, toggle button, input mode): only the library branch of
 * app.listeners.SwitchClickListener2 (default) reaches it. No picker fragment is shown here.
 */
public class DatePickerInternals {

    public Button confirmButton;
    public CheckableImageButton headerToggleButton;
    public int inputMode;
    public DateSelector<?> dateSelector;

    public DateSelector<?> getDateSelector() {
        return dateSelector;
    }

    /**
     * Changes nothing; Material sets it from checked state.
     */
    public void updateToggleContentDescription(CheckableImageButton toggle) {
    }

    public void startPickerFragment() {
    }
}
