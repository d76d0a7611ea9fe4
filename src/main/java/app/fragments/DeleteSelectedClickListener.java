/*
 * Confirming the dialog deletes each selected recovered file from disk and from the fragment's
 * list, then leaves selection mode. The folder depends on the WhatsApp type preference: "WhatsApp"
 * maps to Deleted under the app's RecoverDeleted external files dir, and any other value maps to
 * DeletedBusiness through statusFiles' context. Afterwards the listener clears the fragment's
 * filled flag, hides the delete bar and resets DeletedContainerActivity's static selection state.
 */
package app.fragments;

import android.content.DialogInterface;
import android.view.View;

import databinding.FragmentDeletedFragmentChildBinding;
import app.purchase.AppPrefs;
import app.recover.monitor.StatusFiles;
import kotlin.jvm.internal.Intrinsics;

import com.app.recover.activities.DeletedContainerActivity;

import java.io.File;

public final class DeleteSelectedClickListener implements DialogInterface.OnClickListener {

	public final DeletedChildFragment fragment;

	public DeleteSelectedClickListener(DeletedChildFragment deletedChildFragment) {
		this.fragment = deletedChildFragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		DeletedChildFragment deletedChildFragment = this.fragment;
		// The pause flag is cleared whichever button closes the dialog; DismissClickListener does
		// the same.
		if (deletedChildFragment.isPaused) {
			deletedChildFragment.isPaused = false;
		}

		// The bound is read on every pass because successful deletions shrink the list during the
		// loop.
		for (int index = 0; index < deletedChildFragment.arrList.size(); index++) {
			if (deletedChildFragment.arrList.get(index).isSelected) {
				AppPrefs pref = deletedChildFragment.prefs;
				String whatsAppType = pref.getWhatsAppType();
				File file;
				if ("WhatsApp".equals(whatsAppType)) {
					File externalFileDir = deletedChildFragment.requireActivity().getExternalFilesDir("/RecoverDeleted");
					file = new File(new File(Intrinsics.stringPlus(externalFileDir.getAbsolutePath(), "/Deleted/")), deletedChildFragment.arrList.get(index).name);
				} else {
					StatusFiles statusFiles = deletedChildFragment.statusFiles;
					String absolutePath = null;
					if (statusFiles != null) {
						File externalFileDir = statusFiles.appContext.getExternalFilesDir("/RecoverDeleted");
						String businessDir = new File(Intrinsics.stringPlus(externalFileDir.getAbsolutePath(), "/DeletedBusiness/")).toString();
						absolutePath = businessDir;
					}
					// When statusFiles is null the parent path is null and the name is taken
					// relative to the working directory.
					file = new File(absolutePath, deletedChildFragment.arrList.get(index).name);
				}

				try {
					// An item leaves the list only when its file existed and was deleted;
					// otherwise it stays there, still marked selected.
					if (file.exists() && file.delete()) {
						deletedChildFragment.arrList.remove(index);
						// Passes the removed position and the new list size after the removal.
						deletedChildFragment.updateItemAt(index, deletedChildFragment.arrList.size());
						// the next item moved into this position, so check it again
						index--;
					}
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}

		deletedChildFragment.isArrayFilled = false;
		FragmentDeletedFragmentChildBinding childBinding = deletedChildFragment.binding;
		childBinding.rlDelete.setVisibility(View.GONE);
		DeletedContainerActivity.isSelecting = false;
		DeletedContainerActivity.selectedCount = 0;
	}
}
