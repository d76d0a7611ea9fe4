package app.listeners;

import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class StoreLinkClickListener implements android.view.View.OnClickListener {
  public final com.app.recover.activities.MainActivity activity;

  public final ObjectRef appPackage;

  public StoreLinkClickListener(com.app.recover.activities.MainActivity activity, 
                                ObjectRef appPackage) {
    this.activity = activity;
    this.appPackage = appPackage;
  }

  @java.lang.Override()
  public final void onClick(android.view.View view) {
    // This is the activity-wide clickLocked flag, so a click already handled elsewhere on
    // MainActivity blocks this one.
    if (!activity.clickLocked) {
      try {
        activity.clickLocked = true;
        // %3D is an encoded '=', so utm_source=recover_icon_house_ad stays inside the single
        // referrer parameter.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage.element
                + "&referrer=utm_source%3Drecover_icon_house_ad")));
      } catch (Exception e) {
        // Nothing to open the store link with
      }
    }
  }
}
