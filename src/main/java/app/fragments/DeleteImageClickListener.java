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
 * Confirm-button handler for deleting the selected images of a GalleryFragment.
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
        GalleryFragment this$0 = this.owner;
        GalleryFragment.Companion companion = GalleryFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int item = 0;
        while (true) {
            ArrayList<DeletedFile> arrayList = this$0.imagesArr;
            if (arrayList != null) {
                if (item < arrayList.size()) {
                    ArrayList<DeletedFile> arrayList2 = this$0.imagesArr;
                    if (arrayList2 != null) {
                        if (arrayList2.get(item).isSelected) {
                            StatusFiles.StorageSetup storageSetup = StatusFiles.storageSetup;
                            // The file path is the saver directory chosen by useMainDirectory plus
                            // the entry's name; a null name gives the file "null".
                            File imagesDir = StatusFiles.useMainDirectory ? new File(storageSetup.getSaverDir(), String.valueOf(this$0.imagesArr.get(item).name)) : new File(storageSetup.getBusinessSaverDir(), String.valueOf(this$0.imagesArr.get(item).name));
                            try {
                                // A selected entry whose file is already gone is neither removed
                                // nor reported, and stays in the list.
                                if (imagesDir.exists()) {
                                    // A failed delete keeps the entry in the list and only shows a
                                    // toast.
                                    if (imagesDir.delete()) {
                                        ArrayList<DeletedFile> arrayList3 = this$0.imagesArr;
                                        if (arrayList3 != null) {
                                            arrayList3.remove(item);
                                            RecyclerView.Adapter adapter = this$0.imagesAdapter;
                                            if (adapter != null) {
                                                // The removal notice is followed by a range change
                                                // from item to the new size so rows after it rebind
                                                // with their shifted positions.
                                                adapter.notifyItemRemoved(item);
                                                RecyclerView.Adapter adapter2 = this$0.imagesAdapter;
                                                if (adapter2 != null) {
                                                    ArrayList<DeletedFile> arrayList4 = this$0.imagesArr;
                                                    if (arrayList4 != null) {
                                                        // For example, removing index 2 of 5 notifies
                                                        // removal at 2, then a change starting at 2 over 4
                                                        // items.
                                                        adapter2.notifyItemRangeChanged(item, arrayList4.size());
                                                        GalleryFilesViewModel galleryFilesViewModel = this$0.savedStatusesViewModel;
                                                        if (galleryFilesViewModel != null) {
                                                            FragmentActivity activity = this$0.requireActivity();
                                                            AppPrefs appPrefs = this$0.pre;
                                                            Intrinsics.checkNotNull(appPrefs);
                                                            // The gallery reload is requested once per deleted
                                                            // file, not once for the batch.
                                                            galleryFilesViewModel.loadGalleryFiles(activity, appPrefs.getWhatsAppType());
                                                            // Undoes the coming increment, since removal shifts
                                                            // the next entry into this index; without it
                                                            // adjacent selected entries would be skipped.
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
                                        Toast.makeText(this$0.requireContext(), "Please Delete From the Gallery!", 1).show();
                                    }
                                }
                            } catch (RuntimeException e) {
                                Toast.makeText(this$0.requireContext(), "Please Delete From the Gallery!", 1).show();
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
                    // Reached when the index passes the end of the list, including when the list
                    // is empty.
                    this$0.onSelectionEnded();
                    return;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("imagesArr");
                throw null;
            }
        }
    }
}
