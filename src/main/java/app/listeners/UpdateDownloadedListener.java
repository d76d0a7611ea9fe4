package app.listeners;

import android.util.Log;

import com.app.recover.activities.MainActivity;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.InstallState;

import java.util.Objects;

public final class UpdateDownloadedListener implements m9.a_2 {

    public final MainActivity activity;

    public UpdateDownloadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object o) {
        InstallState state = (InstallState) o;
        // 11: the update has finished downloading
        if (state.c() == 11) {
            Log.d(activity.tag, "An update has been downloaded");
            Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.drawer_layout), "An update has just been downloaded.",
                    -2);
            snackbar.setAction("RESTART", new MainActivityClickListener(activity, 1));
            int color = activity.getResources().getColor(R.color.colorPrimary);
            ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView().setTextColor(color);
            snackbar.m();
            i9.b_2 appUpdateManager = activity.appUpdateManager;
            UpdateDownloadedListener listener = activity.installStateListener;
            Objects.requireNonNull(listener);
            appUpdateManager.a(listener);
        }
    }
}
