/*
 * Shows saved status files in a grid and keeps the selection state in static fields of
 * StatusSaverActivity, which other screens share. onViewCreated builds the prefs and a
 * fragment-scoped view model, starts a load and observes the result with ImagesListUpdater, which
 * refills imagesArr and sets the adapter. onResume and setUserVisibleHint reload again later, but
 * only once the view model exists. The four selection callbacks keep isArrayFilled, the check-all
 * icon, the delete bar and the shared count in step.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.app.recover.activities.StatusSaverActivity;
import app.recover.deleted.DeletedFile;
import app.recover.deleted.GalleryFilesViewModel;
import app.recover.monitor.StatusFiles;
import app.recover.monitor.SelectionListener;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;

import databinding.FragmentGalleryBinding;
import app.gallery.ImageAdapter;
import app.listeners.ActionClickListener;
import app.listeners.ViewClickListener;
import app.listeners.SwitchClickListener;
import app.listeners.CrashlyticsCallbacks;
import app.purchase.AppPrefs;

import java.util.ArrayList;

/**
 * Gallery tab of the status saver screen. It loads saved files through GalleryFilesViewModel and
 * reports the selection state to StatusSaverActivity through the SelectionListener callbacks.
 */
public final class GalleryFragment extends Fragment implements SelectionListener {

	public static final Companion Companion = new Companion();
    /**
     * Static, so it is visible across instances. When it is true, the next onResume reloads once
     * and clears it; it stays set while no view model exists yet.
     */
    public static boolean statusAdded;
    public final String TAG = "Gallery";
    public ImageAdapter imagesAdapter;
    /**
     * Null until onViewCreated. After that the same instance is cleared and refilled by
     * ImagesListUpdater, and onAllSelected reads its size.
     */
    public ArrayList<DeletedFile> imagesArr;
    public FragmentGalleryBinding binding;
    public AppPrefs prefs;
    /**
     * True while the last selection callback reported at least one selected item.
     */
    public boolean isArrayFilled = false;
    public GalleryFilesViewModel savedStatusesViewModel;
    public boolean isLoaded = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGalleryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: ");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "onPause: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ");
        StatusSaverActivity.isOpening = false;
        if (statusAdded) {
            // This guards against a resume before onViewCreated. prefs is created in the same
            // block, so it is non-null whenever the model is.
            if (savedStatusesViewModel != null) {
                statusAdded = false;
                savedStatusesViewModel.loadGalleryFiles(requireActivity(), prefs.getWhatsAppType());
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        try {
			if (isAdded() && getView() != null) {
				prefs = new AppPrefs(requireContext());
				Context context = getContext();
				if (context != null) {
					new StatusFiles(context);
				}

				// Scoped to this fragment, so the same model is returned while the fragment lives.
				savedStatusesViewModel = new ViewModelProvider(this).get(GalleryFilesViewModel.class);
				// The selection fields are static and shared, so they start cleared for a fresh
				// view.
				StatusSaverActivity.isSelecting = false;
				StatusSaverActivity.selectedCount = 0;

				savedStatusesViewModel.loadGalleryFiles(requireActivity(), prefs.getWhatsAppType());

				// Drops cached view holders so the grid does not reuse views from an earlier list.
				binding.imagesRecycler.getRecycledViewPool().clear();
				// This must exist before the observer is registered, because ImagesListUpdater
				// clears it and adds to it.
				imagesArr = new ArrayList<>();
				// Bound to the view lifecycle, so updates stop once the view is destroyed.
				savedStatusesViewModel.getGalleryHolder().observe(getViewLifecycleOwner(), new ImagesListUpdater(this));

				binding.getRoot().setOnRefreshListener(new CrashlyticsCallbacks(this));
				binding.crossBtn.setOnClickListener(new SwitchClickListener(this, 4));
				binding.checkAll.setOnClickListener(new ViewClickListener(this, 4));
				binding.deleteImage.setOnClickListener(new ActionClickListener(this, 4));
			}
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onAllSelected() {
        isArrayFilled = true;
        binding.checkAll.setImageResource(R.drawable.ic_baseline_check_box_24);
        binding.rlDelete.setVisibility(View.VISIBLE);
        StatusSaverActivity.isSelecting = true;
        // Every item counts as selected, so with 12 files the shared count becomes 12.
        StatusSaverActivity.selectedCount = imagesArr.size();

        Log.e(TAG, "isArrayFilled: ");
    }

    @Override
    public void onSelectionEnded() {
        // Unlike onNoneSelected, this keeps the current check box icon.
        binding.rlDelete.setVisibility(View.GONE);
        isArrayFilled = false;
        StatusSaverActivity.isSelecting = false;
        StatusSaverActivity.selectedCount = 0;
        Log.e(TAG, "hideShowLayouts: ");

    }

    /**
     * Clears the selection fully, resetting the check-all icon to the empty box as well.
     */
    @Override
    public void onNoneSelected() {
        binding.checkAll.setImageResource(R.drawable.ic_baseline_check_box_outline_blank_24);
        isArrayFilled=false;
        binding.rlDelete.setVisibility(View.GONE);
        StatusSaverActivity.isSelecting = false;
        StatusSaverActivity.selectedCount = 0;
        Log.e(TAG, "isArrayEmpty: ");
    }

    @Override
    public void onSomeSelected(int length) {
        StatusSaverActivity.isSelecting = true;
        StatusSaverActivity.selectedCount = length;
        isArrayFilled = true;
        binding.checkAll.setImageResource(R.drawable.ic_baseline_check_box_outline_blank_24);
        binding.rlDelete.setVisibility(View.VISIBLE);
        Log.e(TAG, "isArrayOther: ");

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // A visibility hint can arrive before onViewCreated, when the model and prefs are
            // still null, so no load happens then.
            if (savedStatusesViewModel != null) {
                savedStatusesViewModel.loadGalleryFiles(requireActivity(), prefs.getWhatsAppType());
            }
        }
        Log.e(TAG, "setUserVisibleHint: ");
    }

    public static final class Companion {
    }

}
