package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.view.View;

import com.app.recover.activities.DeletedContainerActivity;

import app.purchase.AppPrefs;
import app.purchase.Analytics;

public final class ReviewPopupLikedListener implements View.OnClickListener {

    public final DeletedContainerActivity activity;
    public final Dialog dialog;

    public ReviewPopupLikedListener(DeletedContainerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            Context applicationContext = activity.getApplicationContext();
            Context context = applicationContext == null ? activity : applicationContext;
            n9.f_2 manager = new n9.f_2(new n9.i_2(context));
            y7.i_2 request = manager.b();
            request.c(new ReviewFlowListener(activity, manager));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        Analytics.logEvent(activity, "Review_Popup_Liked");
        dialog.dismiss();
        AppPrefs pref = activity.pref;
        pref.markReviewed();
    }
}
