/*
 * Shows one category of deleted files in a two-column grid and tracks how much of it the user has
 * selected. onCreateView builds the binding. onViewCreated then creates the shared file list, the
 * voice note and audio adapters, and a fragment-scoped DeletedFilesViewModel whose filter type
 * comes from the section_number argument; it asks the model to load files and observes the result.
 * setupList refills the shared list and attaches a new grid adapter, while notifyAdapter and
 * updateItemAt route refresh calls to the adapter the filter type picks (1 and 2 the grid, 3 voice
 * notes, 4 documents, 5 audio). The SelectionListener callbacks mirror the selection in the check
 * box, the delete bar and static fields on DeletedContainerActivity.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.recover.activities.DeletedContainerActivity;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import kotlin.jvm.internal.Intrinsics;

import databinding.FragmentDeletedFragmentChildBinding;
import app.views.ViewLookup;
import app.recover.deleted.DeletedFile;
import app.recover.deleted.DeletedFilesViewModel;
import app.gallery.AudioListAdapter;
import app.gallery.DocumentAdapter;
import app.gallery.MediaGridAdapter;
import app.gallery.VoiceNoteAdapter;
import app.listeners.ActionClickListener3;
import app.listeners.ClickDispatcher;
import app.listeners.ViewActionClickListener;
import app.recover.monitor.StatusFiles;
import app.recover.monitor.SelectionListener;
import app.purchase.AppPrefs;

import java.util.ArrayList;


public final class DeletedChildFragment extends Fragment implements SelectionListener {

    /**
     * Single static instance of the empty nested Companion class.
     */
    public static final Companion Companion = new Companion();

    /**
     * Log tag used by every Log.e call in this class.
     */
    public final String TAG = "DeletedChild";
    /**
     * True while some or all items are selected: onAllSelected and onSomeSelected set it,
     * onSelectionEnded and onNoneSelected clear it.
     */
    public boolean isArrayFilled;
    /**
     * Cleared on each onResume.
     */
    public boolean isPaused;
    /**
     * True only after onAllSelected; onSomeSelected and onNoneSelected clear it, while
     * onSelectionEnded leaves it unchanged.
     */
    public boolean isSelectAll;

    /**
     * Single list created in onViewCreated and handed to the voice note and audio adapters;
     * setupList clears and refills this same instance rather than replacing it.
     */
    public ArrayList<DeletedFile> arrList;

    /**
     * Fragment-scoped view model, null until onViewCreated; its filter type (1 to 5) decides which
     * adapter notifyAdapter and updateItemAt use.
     */
    public DeletedFilesViewModel childViewModel;
    /**
     * Rebuilt by setupList on each non-empty update; serves filter types 1 and 2.
     */
    public MediaGridAdapter deletedImagesVideosAdapter;
    public DocumentAdapter documentsAdapter;
    public VoiceNoteAdapter voiceNoteAdapter;
    public AudioListAdapter audioAdapter;
    public AppPrefs prefs;
    public StatusFiles statusFiles;
    /**
     * Assigned in onCreateView; every other method reads its views from here.
     */
    public FragmentDeletedFragmentChildBinding binding;


    /**
     * Replaces the contents of fragment.arrList with arr and shows them in a vertical staggered
     * grid with 2 spans, setting the layout manager again on each call. When arr is empty, the
     * llNothing layout appears and no adapter is created, so whatever adapter was attached before
     * stays attached. Otherwise llNothing is hidden and a new MediaGridAdapter over arrList, given
     * the fragment, is created and attached, whatever the current filter type is. Example: 4 files
     * hide llNothing and give a grid of 4 cells.
     */
    public static final void setupList(DeletedChildFragment fragment, ArrayList<DeletedFile> arr) {
        ArrayList<DeletedFile> arrList = fragment.arrList;
        if (arrList == null) {
            // The Kotlin helper throws UninitializedPropertyAccessException, so the throw null
            // after it is not reached.
            Intrinsics.throwUninitializedPropertyAccessException("arrList");
            throw null;
        } else {
            // Clearing first means the list ends up holding exactly arr's elements in arr's order.
            arrList.clear();
            ArrayList<DeletedFile> list = fragment.arrList;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("arrList");
                throw null;
            } else {
                list.addAll(arr);
                fragment.binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                int size = fragment.arrList.size();
                if (size == 0) {
                    fragment.binding.llNothing.setVisibility(View.VISIBLE);
                } else {

                    fragment.binding.llNothing.setVisibility(View.GONE);

                    ArrayList<DeletedFile> files = fragment.arrList;
                    if (files == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("arrList");
                        throw null;
                    } else {
                        // A fresh adapter each time replaces any earlier one held in the field.
                        fragment.deletedImagesVideosAdapter = (new MediaGridAdapter(files, fragment));

                        RecyclerView rvImgView = fragment.binding.recyclerView;
                        MediaGridAdapter adapter = fragment.deletedImagesVideosAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("deletedImagesVideosAdapter");
                            throw null;
                        } else {
                            rvImgView.setAdapter(adapter);
                        }
                    }
                }
            }
        }
    }


    // Inflates the layout and binds its child views.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View root = inflater.inflate(R.layout.fragment_deleted_fragment_child, container, false);
        // id is overwritten before each lookup, so when a lookup returns null it still holds that
        // view's ID for the error message below.
        int id = R.id.checkAll;
        ImageView ivCheckBox = (ImageView) ViewLookup.findChildViewById(root, id);
        if (ivCheckBox != null) {
            id = R.id.crossImage;
            ImageView cancelImage = (ImageView) ViewLookup.findChildViewById(root, id);
            if (cancelImage != null) {
                id = R.id.deleteImage;
                ImageView deleteImage = (ImageView) ViewLookup.findChildViewById(root, id);
                if (deleteImage != null) {
                    id = R.id.llNothing;
                    LinearLayout llNothing = (LinearLayout) ViewLookup.findChildViewById(root, id);
                    if (llNothing != null) {
                        id = R.id.recyclerView;
                        RecyclerView rvFiles = (RecyclerView) ViewLookup.findChildViewById(root, id);
                        if (rvFiles != null) {
                            id = R.id.rlDelete;
                            RelativeLayout layoutDelete = (RelativeLayout) ViewLookup.findChildViewById(root, id);
                            if (layoutDelete != null) {
                                // The layout's root must be a RelativeLayout, since it is cast and
                                // stored as the binding root.
                                RelativeLayout rootLayout = (RelativeLayout) root;
                                binding = new FragmentDeletedFragmentChildBinding(rootLayout
                                        , ivCheckBox,
                                        cancelImage,
                                        deleteImage,
                                        llNothing,
                                        rvFiles, layoutDelete);
                                Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.root");
                                return rootLayout;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the six lookups returned null; for example, a layout without
        // deleteImage fails with the resource name of R.id.deleteImage.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Resets the voice note and audio playback state and stops the audio player.
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each of the three steps has its own try, so a failure in one, such as an unassigned list
        // or adapter, is logged and the later steps still run.
        try {
            ArrayList<DeletedFile> files = arrList;
            if (files == null) {
                Intrinsics.throwUninitializedPropertyAccessException("arrList");
                throw null;
            } else {
                // The stored VoiceNoteAdapter, the one the list shows; its activeHolder and
                // playingPosition are reset only while the shared static currentPlayer exists.
                VoiceNoteAdapter voiceAdapter = voiceNoteAdapter;
                // With assertions off, a null adapter shows up as a NullPointerException on the
                // field access below and is caught by the catch.
                assert voiceAdapter != null;

                if (VoiceNoteAdapter.currentPlayer != null) {
                    VoiceNoteAdapter.VoiceNoteViewHolder holder = voiceAdapter.activeHolder;
                    if (holder != null) {
                        voiceAdapter.resetPlayback(holder);
                    }

                    // playingPosition goes back to 0, and resetPlayback is then called again on
                    // activeHolder as it stands after the first reset.
                    voiceAdapter.playingPosition = 0;
                    voiceAdapter.resetPlayback(voiceAdapter.activeHolder);

                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }


        try {
            ArrayList<DeletedFile> files = arrList;

            if (files == null) {
                Intrinsics.throwUninitializedPropertyAccessException("arrList");
                throw null;
            } else {
                // Same reset sequence as above for the stored AudioListAdapter, keyed on its
                // static mediaPlayer.
                AudioListAdapter audioListAdapter = audioAdapter;
                assert audioListAdapter != null;

                if (AudioListAdapter.mediaPlayer != null) {
                    AudioListAdapter.AudioViewHolder holder = audioListAdapter.currentHolder;
                    if (holder != null) {
                        audioListAdapter.resetHolder(holder);
                    }

                    audioListAdapter.playingPosition = 0;
                    audioListAdapter.resetHolder(audioListAdapter.currentHolder);

                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }


        try {
            // Stops the shared audio player only while it is playing; a player that exists but is
            // idle is left as it is.
            MediaPlayer player = AudioListAdapter.mediaPlayer;
            if (player != null) {
                if (player.isPlaying()) {
                    player = AudioListAdapter.mediaPlayer;
                    assert player != null;

                    player.stop();
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }


    }

    /**
     * Redraws every row of the adapter for the current filter type: 1 or 2 use the grid adapter, 3
     * voice notes, 4 documents, 5 audio. A null filter type, any other value, or an adapter field
     * that is still null makes it return without doing anything. Example: filter type 4 calls
     * notifyDataSetChanged on documentsAdapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void notifyAdapter() {
        Log.e(this.TAG, "notifyAdapter: " + this.childViewModel.getFilterType());
        RecyclerView.Adapter adapter =
                (RecyclerView.Adapter) (this.childViewModel.getFilterType() != null && this.childViewModel.getFilterType().intValue() == 1 ? this.deletedImagesVideosAdapter : (this.childViewModel.getFilterType() != null && this.childViewModel.getFilterType().intValue() == 2 ? this.deletedImagesVideosAdapter : (this.childViewModel.getFilterType() != null && this.childViewModel.getFilterType().intValue() == 3 ? this.voiceNoteAdapter : (this.childViewModel.getFilterType() != null && this.childViewModel.getFilterType().intValue() == 4 ? this.documentsAdapter : (this.childViewModel.getFilterType() != null && this.childViewModel.getFilterType().intValue() == 5 ? this.audioAdapter : null)))));

        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Reloads the files once after GalleryFragment has raised statusAdded, using
     * DeletedContainerActivity.whatsAppType. childViewModel is null until onViewCreated assigns
     * it, so a resume before that skips the reload and leaves the flag set.
     */
    @Override
    public final void onResume() {
        super.onResume();
        isPaused = false;
        Log.e(TAG, "onResume: ");
        // statusAdded is a one-shot flag: it is cleared before the reload so a later resume does
        // not load again.
        if (GalleryFragment.statusAdded && childViewModel != null) {
            GalleryFragment.statusAdded = false;
            DeletedFilesViewModel vm = childViewModel;
            assert vm != null;

            vm.loadFiles(this.requireActivity(), DeletedContainerActivity.whatsAppType);
        }
    }

    // Resets the players that do not belong to the current filter type.
    @Override
    public final void onPause() {
        super.onPause();

        // The filter type is read before each reset: type 5 keeps the audio player, type 3 keeps
        // the voice note player, and any other value, null included, resets both.
        Integer filterType = childViewModel.getFilterType();

        // Only a NullPointerException is caught here, which covers an absent audio player when
        // assertions are off.
        if (filterType == null || filterType != 5) {
            try {
                MediaPlayer player = AudioListAdapter.mediaPlayer;
                assert player != null;

                player.reset();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        filterType = childViewModel.getFilterType();

        if (filterType == null || filterType != 3) {
            try {
                MediaPlayer player = VoiceNoteAdapter.currentPlayer;
                assert player != null;

                player.reset();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the fragment's state once it is attached: preferences, an optional StatusFiles, the
     * shared list with its voice and audio adapters, then the view model. The filter type comes
     * from section_number: no arguments give 1, while arguments without that key give Bundle's
     * default 0, which matches no adapter. Example: section_number 3 makes notifyAdapter and
     * updateItemAt use voiceNoteAdapter. The filter is set before loadFiles, and the LiveData is
     * observed with the view lifecycle owner, so the observer is removed when the view is
     * destroyed.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // When the fragment is not added or has no activity, nothing here runs and the click
        // listeners stay unset.
        if (this.isAdded() && this.getActivity() != null) {
            FragmentActivity activity = this.requireActivity();
            this.prefs = new AppPrefs(activity);
            Context context = this.getContext();
            // statusFiles stays null when there is no context.
            this.statusFiles = context != null ? new StatusFiles(context) : null;
            // arrList is created before both adapters so they are built over this one list
            // instance.
            this.arrList = new ArrayList<>();
            this.voiceNoteAdapter = new VoiceNoteAdapter(this.arrList, this);
            ArrayList<DeletedFile> files = arrList;
            assert files != null;

            audioAdapter = new AudioListAdapter(files, this);
            // ViewModelProvider(this) scopes the view model to this fragment, so each child
            // fragment keeps its own filter type.
            childViewModel = new ViewModelProvider(this).get(DeletedFilesViewModel.class);
            BaseBundle arguments = this.getArguments();
            int sectionNumber;
            sectionNumber = arguments != null ? arguments.getInt("section_number") : 1;

            childViewModel.setFilterType(sectionNumber);
            DeletedFilesViewModel vm = childViewModel;
            assert vm != null;

            vm.loadFiles(this.requireActivity(), DeletedContainerActivity.whatsAppType);
            DeletedFilesViewModel viewModel = childViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("childViewModel");
                throw null;
            } else {
                viewModel.getFiles().observe(this.getViewLifecycleOwner(), new LiveDataObserver(new RecoveredFilesObserver(this)));

            }

            binding.crossImage.setOnClickListener(new ClickDispatcher(this, 5));
            binding.checkAll.setOnClickListener(new ViewActionClickListener(this, 2));
            binding.deleteImage.setOnClickListener(new ActionClickListener3(this, 2));
        }
    }

    /**
     * Called through SelectionListener; isSelectAll is what tells this state apart from
     * onSomeSelected. Example: with 7 files in arrList, DeletedContainerActivity.selectedCount
     * becomes 7 and isSelecting becomes true.
     */
    @Override
    public final void onAllSelected() {
        // Everything is selected: the check box is shown checked, the delete bar is shown and
        // selectedCount holds the item count.
        this.isArrayFilled = true;
        this.isSelectAll = true;
        FragmentDeletedFragmentChildBinding binding = this.binding;
        assert binding != null;

        binding.checkAll.setImageResource(R.drawable.ic_baseline_check_box_24);

        binding.rlDelete.setVisibility(View.VISIBLE);
        DeletedContainerActivity.isSelecting = true;

        int size = this.arrList.size();

        DeletedContainerActivity.selectedCount = size;
        Log.e(this.TAG, "isArrayFilled: ");
    }

    /**
     * Hides the delete bar and clears the activity's selection count, but unlike onNoneSelected it
     * leaves the check box icon and isSelectAll unchanged.
     */
    @Override
    public final void onSelectionEnded() {

        FragmentDeletedFragmentChildBinding binding = this.binding;
        assert binding != null;

        binding.rlDelete.setVisibility(View.GONE);
        this.isArrayFilled = false;
        DeletedContainerActivity.isSelecting = false;
        DeletedContainerActivity.selectedCount = 0;
        Log.e(this.TAG, "hideShowLayouts: ");
    }

    /**
     * Returns the whole selection UI to idle: blank check box, hidden delete bar, both flags false
     * and an activity count of 0.
     */
    @Override
    public final void onNoneSelected() {

        FragmentDeletedFragmentChildBinding binding = this.binding;
        assert binding != null;

        binding.checkAll.setImageResource(R.drawable.ic_baseline_check_box_outline_blank_24);
        this.isArrayFilled = false;
        this.isSelectAll = false;

        binding.rlDelete.setVisibility(View.GONE);
        DeletedContainerActivity.isSelecting = false;
        DeletedContainerActivity.selectedCount = 0;
        Log.e(this.TAG, "isArrayEmpty: ");
    }

    /**
     * Example: onSomeSelected(3) sets the activity count to 3, clears isSelectAll and shows the
     * delete bar.
     */
    @Override
    public final void onSomeSelected(int selectedCount) {
        // Part of the list is selected: the activity takes selectedCount, and the check
        // box shows unchecked because not all items are selected.
        DeletedContainerActivity.isSelecting = true;
        DeletedContainerActivity.selectedCount = selectedCount;
        this.isArrayFilled = true;
        this.isSelectAll = false;

        FragmentDeletedFragmentChildBinding binding = this.binding;
        assert binding != null;

        binding.checkAll.setImageResource(R.drawable.ic_baseline_check_box_outline_blank_24);


        binding.rlDelete.setVisibility(View.VISIBLE);
        Log.e(this.TAG, "isArrayOther: ");
    }

    /**
     * Refreshes a single item in the adapter for the current filter type, then notifies a range
     * change for position and itemCount; the order of the two notifications is the same for every
     * type.
     */
    public final void updateItemAt(int position, int itemCount) {
        // The filter type is read again before each branch; a null value skips every branch, so
        // nothing is notified.
        Integer filterType = this.childViewModel.getFilterType();
        RecyclerView.Adapter adapter;
        if (filterType != null) {
            int type = filterType;
            // Example: updateItemAt(2, 5) with filter type 1 removes row 2 from the grid adapter,
            // then marks 5 rows starting at position 2 as changed.
            if (type == 1) {

                adapter = this.deletedImagesVideosAdapter;
                if (adapter == null) {
                    // The throwUninitializedPropertyAccessException call is not followed by a throw
                    // here, so execution goes on to use adapter.
                    Intrinsics.throwUninitializedPropertyAccessException("deletedImagesVideosAdapter");

                }

                adapter.notifyItemRemoved(position);
                adapter = this.deletedImagesVideosAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deletedImagesVideosAdapter");

                }


                adapter.notifyItemRangeChanged(position, itemCount);
                return;
            }

            filterType = this.childViewModel.getFilterType();
            // Type 2 goes to the same grid adapter as type 1, matching notifyAdapter.
            if (filterType != null && filterType == 2) {

                adapter = deletedImagesVideosAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deletedImagesVideosAdapter");

                }
                adapter.notifyItemRemoved(position);
                adapter = deletedImagesVideosAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deletedImagesVideosAdapter");

                }

                adapter.notifyItemRangeChanged(position, itemCount);
                return;
            }

            filterType = this.childViewModel.getFilterType();
            if (filterType != null && filterType == 3) {
                adapter = this.voiceNoteAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("voiceNoteAdapter");

                }

                adapter.notifyItemRemoved(position);
                adapter = voiceNoteAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("voiceNoteAdapter");

                }

                adapter.notifyItemRangeChanged(position, itemCount);
                return;
            }

            filterType = this.childViewModel.getFilterType();
            if (filterType != null && filterType == 4) {

                adapter = documentsAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("documentsAdapter");

                }

                adapter.notifyItemRemoved(position);
                adapter = documentsAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("documentsAdapter");

                }

                adapter.notifyItemRangeChanged(position, itemCount);
                return;
            }

            filterType = this.childViewModel.getFilterType();
            // Last branch, so it falls through to the end without a return.
            if (filterType != null && filterType == 5) {

                adapter = audioAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");

                }

                adapter.notifyItemRemoved(position);
                adapter = audioAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("audioAdapter");

                }

                adapter.notifyItemRangeChanged(position, itemCount);
            }
        }
    }

    /**
     * Empty nested class; its only use here is the static Companion field.
     */
    public static final class Companion {
    }

}
