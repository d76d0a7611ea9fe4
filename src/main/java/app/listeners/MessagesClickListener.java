/*
 * Routes one click handler to three screens by kind. Kind 0 logs a close event and then finishes
 * the in-app purchase screen. Kind 1 shares the saved video once, through a FileProvider URI
 * offered in a chooser. Other kinds ask the messages fragment to confirm deletion in a
 * non-cancelable dialog, whose buttons hand off to DeleteChatsListener and NegativeButtonListener.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import app.fragments.DeleteChatsListener;
import app.fragments.MessagesFragment;
import app.fragments.NegativeButtonListener;
import app.purchase.Analytics;
import databinding.FragmentMessagesBinding;
import com.app.recover.activities.IAPInsideActivity;
import com.app.recover.activities.SaveMediaActivity;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

/**
 * Kinds 0 and 1 need IAPInsideActivity and SaveMediaActivity targets; any other kind needs a
 * MessagesFragment.
 */
public final class MessagesClickListener implements android.view.View.OnClickListener {
  public final Object target;

  public final int kind;

  @java.lang.Override()
  public final void onClick(android.view.View view) {
    switch (kind) {
      case 0: {
        IAPInsideActivity activity = (IAPInsideActivity) target;
        Analytics.logEvent(activity, "EX_inside_premium_screen_close");
        activity.finishAndResetFlag();
        return;
      }
      case 1: {
        SaveMediaActivity activity = (SaveMediaActivity) target;
        // isShareClicked is set before the chooser starts, so further taps are ignored; this
        // listener never clears it.
        if (!activity.isShareClicked) {
          activity.isShareClicked = true;
          String completePath = activity.completePath;
          // getUriForFile throws IllegalArgumentException if completePath lies outside the paths
          // configured for that authority.
          Uri uri = FileProvider.getUriForFile(activity,
              "com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.provider",
              new File(completePath));
          Intent intent = new Intent(Intent.ACTION_SEND);
          intent.setType("video/*");
          intent.putExtra(Intent.EXTRA_STREAM, uri);
          // The receiving app can read the content URI only with this grant.
          intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          activity.startActivity(Intent.createChooser(intent, "Share from!"));
        }
        return;
      }
      default: {
        MessagesFragment fragment = (MessagesFragment) target;
        // isSelectionMode guards against reentry: it is set to true before any work and reset on
        // the toast and error paths, so a later tap can try again.
        if (!fragment.isSelectionMode) {
          fragment.isSelectionMode = true;
          if (fragment.hasSelection) {
            // requireContext throws IllegalStateException when the fragment is detached; the catch
            // then clears the flag and taps crossImage.
            try {
              Context context = fragment.requireContext();
              AlertDialog.Builder builder = new AlertDialog.Builder(context);
              builder.setTitle("Delete");
              builder.setCancelable(false);
              builder.setMessage("Are you sure you want to delete?");
              builder.setPositiveButton(android.R.string.yes, new DeleteChatsListener(fragment));
              builder.setNegativeButton(android.R.string.no, new NegativeButtonListener(fragment));
              builder.setIcon(android.R.drawable.ic_delete);
              builder.show();
            } catch (RuntimeException e) {
              Log.e("exception", "Exception : " + e.getMessage());
              fragment.isSelectionMode = false;
              FragmentMessagesBinding binding = fragment.binding;
              Intrinsics.checkNotNull(binding);
              binding.crossImage.performClick();
              e.printStackTrace();
            }
          } else {
            fragment.isSelectionMode = false;
            Toast.makeText(fragment.requireContext(), "Please Select First!", Toast.LENGTH_LONG).show();
          }
        }
        return;
      }
    }
  }

  public MessagesClickListener(Object target, int kind) {
    this.target = target;this.kind = kind;
  }
}
