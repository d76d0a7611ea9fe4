/*
 * Opens the screen named by a two-character code from the instructions activity. A tap first
 * disables the view and posts a ClickableRestorer on the main looper after 500 ms. Codes 00 and 01
 * then open DeletedContainerActivity with IS_NOTIFICATION false and WHATSAPP_TYPE set to WhatsApp
 * or WhatsAppBusiness. Codes 02 and 03 open StatusSaverActivity without extras. Each built intent
 * gets FLAG_ACTIVITY_SINGLE_TOP and goes to navigateNext along with its code.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.app.recover.activities.DeletedContainerActivity;
import com.app.recover.activities.StatusSaverActivity;

public final class NextScreenClickListener implements android.view.View.OnClickListener {
  public final com.app.recover.activities.InstructionsActivity activity;

  public final java.lang.String nextScreen;

  public NextScreenClickListener(com.app.recover.activities.InstructionsActivity activity, 
                                 java.lang.String nextScreen) {
    this.activity = activity;
    this.nextScreen = nextScreen;
  }

  @java.lang.Override()
  public final void onClick(android.view.View view) {
    // Blocks repeated taps for half a second
    if (view != null) {
      view.setClickable(false);
      new Handler(Looper.getMainLooper()).postDelayed(new ClickableRestorer(view), 500L);
    }
    // A null code is skipped because a string switch on null throws NullPointerException; an
    // unknown code returns without navigating, though the view was still disabled.
    if (nextScreen != null) {
      Intent intent;
      switch (nextScreen) {
        case "00":
          intent = new Intent(activity, DeletedContainerActivity.class);
          intent.putExtra("IS_NOTIFICATION", false);
          intent.putExtra("WHATSAPP_TYPE", "WhatsApp");
          break;
        case "01":
          intent = new Intent(activity, DeletedContainerActivity.class);
          intent.putExtra("IS_NOTIFICATION", false);
          intent.putExtra("WHATSAPP_TYPE", "WhatsAppBusiness");
          break;
        case "02":
          intent = new Intent(activity, StatusSaverActivity.class);
          break;
        case "03":
          intent = new Intent(activity, StatusSaverActivity.class);
          break;
        default:
          return;
      }
      intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      activity.navigateNext(intent, nextScreen);
    }
  }
}
