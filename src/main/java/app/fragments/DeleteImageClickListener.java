/*
 * Handles the confirming click of a delete dialog for a gallery fragment. It walks the fragment's
 * image list by index. For each selected entry it deletes the matching file from one of two saver
 * directories. After each successful delete it removes the entry from the list, tells the
 * RecyclerView adapter about the removal and the shifted positions, and asks the view model to
 * reload the gallery files. The listener reads and changes the fragment's imagesArr,
 * imagesAdapter, savedStatusesViewModel and prefs directly. When the walk reaches the end of the
 * list it calls onSelectionEnded.
 */
package app.fragments;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.purchase.AppPrefs;
import app.recover.deleted.DeletedFile;
import app.recover.deleted.GalleryFilesViewModel;
import app.recover.monitor.StatusFiles;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

/**
 * The dialogIndex argument is ignored, so the same deletion runs for whichever dialog button this
 * listener is attached to.
 */
public final class DeleteImageClickListener implements DialogInterface.OnClickListener {
    private static final String TAG = "TAG_";
    public final GalleryFragment owner;

    public DeleteImageClickListener(GalleryFragment galleryFragment) {
        this.owner = galleryFragment;
    }

    // Deletes every selected image file and removes it from the list and adapter
    @Override
    public final void onClick(DialogInterface dialogInterface, int dialogIndex) {
        GalleryFragment fragment = this.owner;
        // imagesArr is read again from the fragment on every pass, because deletions shrink the
        // list while the loop runs.
        int item = 0;
        while (true) {
            ArrayList<DeletedFile> images = fragment.imagesArr;
            if (images != null) {
                if (item < images.size()) {
                    ArrayList<DeletedFile> selectionImages = fragment.imagesArr;
                    if (selectionImages != null) {
                        if (selectionImages.get(item).isSelected) {
                            StatusFiles.StorageSetup storageSetup = StatusFiles.storageSetup;
                            // The path is the entry's name under the saver directory, or under the
                            // business saver directory when useMainDirectory is false; the flag is
                            // read again for each selected entry.
                            File imageFile = StatusFiles.useMainDirectory ? new File(storageSetup.getSaverDir(), String.valueOf(fragment.imagesArr.get(item).name)) : new File(storageSetup.getBusinessSaverDir(), String.valueOf(fragment.imagesArr.get(item).name));
                            try {
                                // A selected entry whose file no longer exists stays in the list,
                                // no message is shown, and the loop moves on.
                                if (imageFile.exists()) {
                                    // File.delete returns false rather than throwing when the file
                                    // can't be removed; that case shows the toast and keeps the
                                    // entry.
                                    if (imageFile.delete()) {
                                        ArrayList<DeletedFile> remainingImages = fragment.imagesArr;
                                        if (remainingImages != null) {
                                            remainingImages.remove(item);
                                            RecyclerView.Adapter adapter = fragment.imagesAdapter;
                                            if (adapter != null) {
                                                adapter.notifyItemRemoved(item);
                                                RecyclerView.Adapter rangeAdapter = fragment.imagesAdapter;
                                                if (rangeAdapter != null) {
                                                    ArrayList<DeletedFile> shiftedImages = fragment.imagesArr;
                                                    if (shiftedImages != null) {
                                                        // Positions from the removed index on have shifted,
                                                        // so they are rebound. For example, deleting index 1
                                                        // from five entries leaves four, so the range starts
                                                        // at 1 with count 4.
                                                        rangeAdapter.notifyItemRangeChanged(item, shiftedImages.size());
                                                        GalleryFilesViewModel galleryFilesViewModel = fragment.savedStatusesViewModel;
                                                        if (galleryFilesViewModel != null) {
                                                            FragmentActivity activity = fragment.requireActivity();
                                                            AppPrefs appPrefs = fragment.prefs;
                                                            Intrinsics.checkNotNull(appPrefs);
                                                            // The reload runs once for every deleted file; prefs
                                                            // must be non-null or checkNotNull throws.
                                                            galleryFilesViewModel.loadGalleryFiles(activity, appPrefs.getWhatsAppType());
                                                            // Undoes the increment below so the entry that slid
                                                            // into this index is checked next. For example, with
                                                            // [A, B, C] and A and B selected, deleting A at 0
                                                            // gives [B, C]; item goes to -1, then back to 0, and
                                                            // B is deleted at 0.
                                                            item--;
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("savedStatusesViewModel");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("imagesArr");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("imagesAdapter");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("imagesAdapter");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("imagesArr");
                                            throw null;
                                        }
                                    } else {
                                        Toast.makeText(fragment.requireContext(), "Please Delete From the Gallery!", Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (RuntimeException e) {
                                Toast.makeText(fragment.requireContext(), "Please Delete From the Gallery!", Toast.LENGTH_LONG).show();
                                Log.e(TAG, "inIt: " + e.getMessage());
                                e.printStackTrace();
                            }
                        }
                        item++;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("imagesArr");
                        throw null;
                    }
                } else {
                    // The normal exit, reached once item equals the list size, or at once if the
                    // list is empty.
                    fragment.onSelectionEnded();
                    return;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("imagesArr");
                throw null;
            }
        }
    }
}
