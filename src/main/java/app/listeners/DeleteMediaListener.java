/*
 * Handles the confirm button of a delete dialog on DisplayMediaActivity. It deletes the file at
 * the activity's completePath. On success it shows a toast, sets the static
 * GalleryFragment.statusAdded and closes the activity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.app.recover.activities.DisplayMediaActivity;
import kotlin.jvm.internal.Intrinsics;
import app.fragments.GalleryFragment;

import java.io.File;

public final class DeleteMediaListener implements DialogInterface.OnClickListener {

    public final DisplayMediaActivity activity;

    public DeleteMediaListener(DisplayMediaActivity displayMediaActivity) {
        this.activity = displayMediaActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DisplayMediaActivity displayMediaActivity = this.activity;
        Intrinsics.checkNotNullParameter(displayMediaActivity, "this$0");
        // The dialog flag is cleared first, so it is reset even when the delete fails or throws.
        displayMediaActivity.isDialogShown = false;
        String completePath = displayMediaActivity.completePath;
        // A null completePath throws NullPointerException here, before any file is touched.
        Intrinsics.checkNotNull(completePath);
        File file = new File(completePath);
        try {
            // A missing file or a failed delete does nothing visible: no toast appears and the
            // activity stays open.
            if (file.exists() && file.delete()) {
                Toast.makeText(displayMediaActivity, "Media Deleted Successfully!", Toast.LENGTH_LONG).show();
                GalleryFragment.statusAdded = true;
                displayMediaActivity.finish();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
