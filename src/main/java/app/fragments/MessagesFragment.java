/*
 * Shows the chats recovered for one app and runs selection and deletion over them. onCreateView
 * inflates the binding that every other method uses, and onViewCreated creates the shared chats
 * list, prefs, repository and adapter, then wires the close, select-all, delete, search and
 * refresh listeners. onActivityCreated gets the ViewModel and observes the activity-scoped path
 * result, whose values flow through SearchQueryHandler into loadChats, which refills chats from
 * the database. The selection callbacks copy the selection state into the flags here and into
 * DeletedContainerActivity's static fields.
 */
package app.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.recover.activities.DeletedContainerActivity;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;

import java.util.ArrayList;
import java.util.List;

import app.gallery.ChatAdapter;
import databinding.FragmentMessagesBinding;
import app.recover.monitor.SelectionListener;
import app.user.Chat;
import data.ChatRepository;
import app.listeners.ActionClickListener3;
import app.listeners.MessagesClickListener;
import app.listeners.MessagesRefreshListener;
import app.purchase.Analytics;
import app.purchase.AppPrefs;
import app.recover.deleted.PathViewModel;

/**
 * Fragment that lists recovered chats for the chosen app and runs the selection/delete flow; as a
 * SelectionListener it updates the delete bar and the select-all icon from selection events.
 */
public final class MessagesFragment extends Fragment implements SelectionListener {
    public static final int NO_POSITION = -1;

    /**
     * App whose chats are shown; SearchQueryHandler overwrites it and DeleteChatsListener reloads
     * with it.
     */
    public String selectedApp = "WhatsApp";

    public final String logTag = "MessagesFragment";

    public FragmentMessagesBinding binding;

    /**
     * One list instance shared with the adapter and the listeners; loadChats refills it in place
     * rather than replacing it.
     */
    public ArrayList<Chat> chats;

    public ChatRepository insertDataRepository;

    public AppPrefs prefs;
    public ChatAdapter chatsAdapter;

    public MessagesViewModel messagesViewModel;
    public LiveData<List<Chat>> chatsLiveData;
    /**
     * Cleared by DeleteChatsListener when a delete is confirmed.
     */
    public boolean isSelectionMode;
    public boolean hasSelection;
    /**
     * Read by SelectAllListener to decide whether a tap selects or clears all chats.
     */
    public boolean isAllChecked;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        chats = new ArrayList<>();
        prefs = new AppPrefs(requireActivity());
        insertDataRepository = new ChatRepository(requireContext());

        // The adapter is not yet attached to the RecyclerView here; loadChats attaches a fresh one
        // once results arrive.
        chatsAdapter = new ChatAdapter(chats, MessagesFragment.this);


        binding.imagesRecycler.setLayoutManager(layoutManager);


        binding.crossImage.setOnClickListener(new ActionClickListener3(this, 3));

        // Select-all toggle
        binding.checkAll.setOnClickListener(new SelectAllListener(this));

        binding.deleteImage.setOnClickListener(new MessagesClickListener(this, 2));

        // Filters the chats from the search box
        binding.searchHere.addTextChangedListener(new SearchTextWatcher(this));


        binding.swipeRefresh.setOnRefreshListener(new MessagesRefreshListener(this));


    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);
            // Must run before any loadChats call, since loadChats reads the repository from this
            // ViewModel.
            messagesViewModel = new ViewModelProvider(this).get(MessagesViewModel.class);


            FragmentActivity activity = getActivity();
            if (activity == null) {
                // A checked exception, rethrown unchecked by sneakyThrow below.
                throw new Exception("Invalid Activity");
            }
            // Scoped to the activity, so the same PathViewModel instance is shared with everything
            // else in that activity that requests it.
            LiveData<String> pathResult = new ViewModelProvider(activity)
                    .get(PathViewModel.class).pathResult;
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

            // Observing with the view's lifecycle owner ends the observation when the view is
            // destroyed.
            pathResult.observe(viewLifecycleOwner, new LiveDataObserver(new SearchQueryHandler(this)));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first demo chat visit, bump the counter and trigger "demo_chat" when the flag is on
        if (Analytics.getRemoteBoolean("show_IAP_on_demo_chat")) {
            // The branch runs only while the stored count is exactly 1; it then stores 2.
            if (prefs.getDemoCount() == 1) {
                int count = prefs.getDemoCount() + 1;
                prefs.editor.putInt("isDemoCount", count);
                prefs.editor.commit();
                Analytics.logEvent(requireContext(), "demo_chat");
            }
        }
    }

    @Override
    public void onAllSelected() {
        hasSelection = true;
        isAllChecked = true;
        binding.checkAll.setImageResource(R.drawable.ic_baseline_check_box_24);
        binding.rlDelete.setVisibility(View.VISIBLE);
        DeletedContainerActivity.isSelecting = true;
        // All chats count as selected, so the count is the list size.
        DeletedContainerActivity.selectedCount = chats.size();
        Log.e(logTag, "isArrayFilled: ");
    }


    @Override
    public void onSelectionEnded() {
        // The checkAll icon and isAllChecked are left as they are.
        binding.rlDelete.setVisibility(View.GONE);
        hasSelection = false;
        DeletedContainerActivity.isSelecting = false;
        DeletedContainerActivity.selectedCount = 0;
        Log.e(logTag, "hideShowLayouts: ");
    }

    @Override
    public void onNoneSelected() {
        binding.checkAll.setImageResource(R.drawable.ic_baseline_check_box_outline_blank_24);
        hasSelection = false;
        binding.rlDelete.setVisibility(View.GONE);
        isAllChecked = false;
        DeletedContainerActivity.isSelecting = false;
        DeletedContainerActivity.selectedCount = 0;
        Log.e(logTag, "isArrayEmpty: ");
    }

    @Override
    public void onSomeSelected(int selectedCount) {
        DeletedContainerActivity.isSelecting = true;
        // selectedCount is passed straight through as the back-press count.
        DeletedContainerActivity.selectedCount = selectedCount;
        hasSelection = true;
        isAllChecked = false;
        binding.checkAll.setImageResource(R.drawable.ic_baseline_check_box_outline_blank_24);
        binding.rlDelete.setVisibility(View.VISIBLE);
        Log.e(logTag, "isArrayOther: ");
    }

    public final void loadChats(final String appName) {
        // Each call observes a fresh query, so the previous query's observer is removed and an
        // earlier app's chats no longer reach the list.
        if (chatsLiveData != null) {
            chatsLiveData.removeObservers(getViewLifecycleOwner());
        }
        // Rows are queried by the given app name.
        chatsLiveData = messagesViewModel.repository.database.userDao().observeUsersByWhatsAppType(appName);
        chatsLiveData.observe(getViewLifecycleOwner(), whatsAppChats -> {
            // Clearing and refilling the same list keeps the references held by the listeners
            // valid.
            chats.clear();
            chats.addAll(whatsAppChats);
            if (whatsAppChats.isEmpty()) {
                binding.noMedia.setVisibility(View.VISIBLE);
                chatsAdapter.notifyDataSetChanged();
            } else {
                binding.noMedia.setVisibility(View.GONE);
                // The adapter is only replaced when results exist; on an empty result the old
                // adapter stays, notified of its now empty list.
                chatsAdapter = new ChatAdapter(chats, MessagesFragment.this);
                binding.imagesRecycler.setAdapter(chatsAdapter);
            }
            // Stops the swipe-refresh spinner in both branches, so a pull-to-refresh always ends
            // once data arrives.
            binding.swipeRefresh.setRefreshing(false);
        });
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Every other method reads views through this binding, so it must exist before
        // onViewCreated runs.
        binding = FragmentMessagesBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
