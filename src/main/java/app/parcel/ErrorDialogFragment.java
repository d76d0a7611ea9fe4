package app.parcel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.Objects;

/**
 * Dialog fragment that shows a given dialog, or an empty AlertDialog when none is set.
 */
public final class ErrorDialogFragment extends DialogFragment {

    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog alertDialog;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            // With no dialog supplied, the fragment stops showing itself as a dialog and returns a
            // lazily built AlertDialog, reused afterwards.
            setShowsDialog(false);
            if (this.alertDialog == null) {
                Activity activity = getActivity();
                // Needs an attached activity; throws otherwise.
                Objects.requireNonNull(activity, "null reference");
                this.alertDialog = new AlertDialog.Builder(activity).create();
            }
            return this.alertDialog;
        }
        return dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Cancel is only forwarded when a listener was set.
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final void show(FragmentManager fragmentManager, String str) {
        super.show(fragmentManager, str);
    }
}
