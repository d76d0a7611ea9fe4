/*
 * Handles the dialog's other button by clearing only the fragment's pause flag, leaving the list,
 * files and selection state unchanged.
 */
package app.fragments;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

	public final DeletedChildFragment fragment;

	public DismissClickListener(DeletedChildFragment deletedChildFragment) {
		this.fragment = deletedChildFragment;
	}

	public void onClick(DialogInterface dialogInterface, int which) {
		DeletedChildFragment deletedChildFragment = fragment;

		if (deletedChildFragment.isPaused) {
			deletedChildFragment.isPaused = false;
		}
	}
}
