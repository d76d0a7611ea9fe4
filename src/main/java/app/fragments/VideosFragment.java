/*
 * Shows a list of DeletedFile videos backed by a StatusVideosViewModel and tracks the user's
 * multi-selection. onCreateView inflates the layout and builds the view binding. onViewCreated
 * then creates the preferences, progress dialog, empty list, adapter and model, observes the
 * model's LiveData and starts a first load. Later loads come from pull-to-refresh, from becoming
 * visible, and from onResume when a reload is pending. Selection callbacks toggle the delete bar
 * and check-all icon and write the selection state into static fields of StatusSaverActivity
 * shared across instances. The model and list fields throw if they are read before onViewCreated
 * assigns them.
 */
package app.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.views.ViewLookup;

import com.app.recover.activities.StatusSaverActivity;
import app.recover.deleted.DeletedFile;
import com.app.recover.deleted.StatusVideosViewModel;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import app.recover.monitor.SelectionListener;
import kotlin.jvm.internal.Intrinsics;

import app.gallery.VideosAdapter;
import app.purchase.AppPrefs;
import app.listeners.MultiClickListener;
import app.listeners.MultiScreenClickListener;
import app.listeners.SwitchClickListener;
import app.listeners.ViewClickListener;

import databinding.FragmentStatusVideosBinding;

import kotlin.coroutines.EmptyCoroutineContext;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class VideosFragment extends Fragment implements SelectionListener {
    public static final int REQUEST_CODE = 0;
    public VideosAdapter adapter;
    public FragmentStatusVideosBinding binding;
    /**
     * Backing list handed to the adapter. It is created empty in onViewCreated and read through
     * getVideos(), which throws while it is null.
     */
    public ArrayList<DeletedFile> videos;
    public StatusVideosViewModel model;
    /**
     * When true and a model exists, the next onResume reloads and clears the flag.
     */
    public boolean needsReload;
    public ProgressDialog progressDialog;
    public AppPrefs prefs;
    public final String TAG = "VideosFragment";
    public boolean isLoaded;

    /**
     * Looks up each required child in a fixed order and records the id before each lookup, so the
     * thrown NullPointerException names the first missing view. The binding is set only when all
     * ten lookups succeed. attachToRoot is false because the fragment manager adds the returned
     * view itself.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View root = layoutInflater.inflate(R.layout.fragment_status_videos, viewGroup, false);
        int id = R.id.checkAll;
        ImageView checkAll = (ImageView) ViewLookup.findChildViewById(root, R.id.checkAll);
        if (checkAll != null) {
            id = R.id.crossBtn;
            ImageView crossBtn = (ImageView) ViewLookup.findChildViewById(root, R.id.crossBtn);
            if (crossBtn != null) {
                id = R.id.deleteImage;
                ImageView deleteImage = (ImageView) ViewLookup.findChildViewById(root, R.id.deleteImage);
                if (deleteImage != null) {
                    id = R.id.imagesRecycler;
                    RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(root, R.id.imagesRecycler);
                    if (recyclerView != null) {
                        id = R.id.ll_ads;
                        LinearLayout adsLayout = (LinearLayout) ViewLookup.findChildViewById(root, R.id.ll_ads);
                        if (adsLayout != null) {
                            id = R.id.noMediaContainer;
                            LinearLayout noMediaContainer = (LinearLayout) ViewLookup.findChildViewById(root, R.id.noMediaContainer);
                            if (noMediaContainer != null) {
                                id = R.id.openWhatsApp;
                                TextView openWhatsApp = (TextView) ViewLookup.findChildViewById(root, R.id.openWhatsApp);
                                if (openWhatsApp != null) {
                                    id = R.id.rlDelete;
                                    RelativeLayout rlDelete = (RelativeLayout) ViewLookup.findChildViewById(root, R.id.rlDelete);
                                    if (rlDelete != null) {
                                        id = R.id.statusGuide;
                                        TextView statusGuide = (TextView) ViewLookup.findChildViewById(root, R.id.statusGuide);
                                        if (statusGuide != null) {
                                            id = R.id.swipeRefreshLayout;
                                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewLookup.findChildViewById(root, R.id.swipeRefreshLayout);
                                            if (swipeRefreshLayout != null) {
                                                this.binding = new FragmentStatusVideosBinding((RelativeLayout) root, checkAll, crossBtn, deleteImage, recyclerView, noMediaContainer, openWhatsApp, rlDelete, statusGuide, swipeRefreshLayout);
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if crossBtn is absent, id still holds R.id.crossBtn, and the message ends with
        // that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Requires the binding from onCreateView; it wires the cross, check-all and delete-image
     * buttons to listener classes built from this fragment and a kind number.
     */
    public final void setClickListeners() {
        FragmentStatusVideosBinding statusBinding = this.binding;
        Intrinsics.checkNotNull(statusBinding);
        statusBinding.crossBtn.setOnClickListener(new MultiClickListener(this, 4));
        statusBinding.checkAll.setOnClickListener(new SwitchClickListener(this, 5));
        statusBinding.deleteImage.setOnClickListener(new ViewClickListener(this, 5));
    }

    /**
     * Launching needs both that the package resolves and that it has a launch intent, otherwise
     * nothing starts silently.
     */
    public final void launchWhatsAppApp(String packageName) {
        PackageManager packageManager;
        // getActivity() is null when the fragment is detached, and checkNotNull then throws
        // instead of continuing.
        Context context = getActivity();
        if (context != null) {
            packageManager = context.getPackageManager();
        } else {
            packageManager = null;
        }
        Intrinsics.checkNotNull(packageManager);
        boolean installed = true;
        try {
            // Used only as an installation probe: NameNotFoundException means the package is
            // absent, and the toast below is shown.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException unused) {
            installed = false;
        }
        if (installed) {
            Intent launchIntentForPackage = requireActivity().getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntentForPackage != null) {
                startActivity(launchIntentForPackage);
                return;
            }
            return;
        }
        Toast.makeText(getActivity(), "Whats app not installed on your device", Toast.LENGTH_SHORT).show();
    }

    /**
     * Throws if called before onViewCreated has created the list.
     */
    public final ArrayList<DeletedFile> getVideos() {
        ArrayList<DeletedFile> videos = this.videos;
        if (videos != null) {
            return videos;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imagesArr");
        throw null;
    }

    /**
     * Empty selection: clears the check-all icon, hides the delete bar and resets the shared flags
     * to not selecting with a count of 0.
     */
    @Override
    public final void onNoneSelected() {
        FragmentStatusVideosBinding statusBinding = this.binding;
        Intrinsics.checkNotNull(statusBinding);
        statusBinding.checkAll.setImageResource(R.drawable.ic_baseline_check_box_outline_blank_24);
        statusBinding.rlDelete.setVisibility(View.GONE);
        StatusSaverActivity.isSelecting = false;
        StatusSaverActivity.selectedCount = 0;
        Log.e(this.TAG, "isArrayEmpty: ");
    }

    /**
     * Same reset as onNoneSelected, except the check-all icon is left as it is.
     */
    @Override
    public final void onSelectionEnded() {
        FragmentStatusVideosBinding statusBinding = this.binding;
        Intrinsics.checkNotNull(statusBinding);
        statusBinding.rlDelete.setVisibility(View.GONE);
        StatusSaverActivity.isSelecting = false;
        StatusSaverActivity.selectedCount = 0;
        Log.e(this.TAG, "hideShowLayouts: ");
    }

    /**
     * Partial selection shows the delete bar with an unticked check-all icon and publishes the
     * count; for example, 3 of 10 selected sets selectedCount to 3.
     */
    @Override
    public final void onSomeSelected(int count) {
        StatusSaverActivity.isSelecting = true;
        StatusSaverActivity.selectedCount = count;
        FragmentStatusVideosBinding statusBinding = this.binding;
        Intrinsics.checkNotNull(statusBinding);
        statusBinding.checkAll.setImageResource(R.drawable.ic_baseline_check_box_outline_blank_24);
        statusBinding.rlDelete.setVisibility(View.VISIBLE);
        Log.e(this.TAG, "isArrayOther: ");
    }

    /**
     * Full selection takes its count from the whole list, so it throws if called before the list
     * exists; with 10 videos, selectedCount becomes 10.
     */
    @Override
    public final void onAllSelected() {
        FragmentStatusVideosBinding statusBinding = this.binding;
        Intrinsics.checkNotNull(statusBinding);
        statusBinding.checkAll.setImageResource(R.drawable.ic_baseline_check_box_24);
        statusBinding.rlDelete.setVisibility(View.VISIBLE);
        StatusSaverActivity.isSelecting = true;
        StatusSaverActivity.selectedCount = getVideos().size();
        Log.e(this.TAG, "isArrayFilled: ");
    }

    /**
     * Clears the shared opening flag on every resume. A pending reload runs only once the model
     * exists, so a resume before onViewCreated leaves needsReload set.
     */
    @Override
    public final void onResume() {
        super.onResume();
        StatusSaverActivity.isOpening = false;
        Log.e(this.TAG, "onResume: ");
        if (this.needsReload && this.model != null) {
            StatusVideosViewModel statusVideosViewModel = this.model;
            if (statusVideosViewModel != null) {
                statusVideosViewModel.loadVideos(requireActivity());
                this.needsReload = false;
                Log.e(this.TAG, "onResume: Load ");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
        }
    }

    /**
     * Becoming visible reloads videos once the model exists; before onViewCreated the model is
     * still null and the hint triggers nothing.
     */
    @Override
    public final void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            StatusVideosViewModel statusVideosViewModel = this.model;
            if (statusVideosViewModel != null) {
                if (statusVideosViewModel != null) {
                    statusVideosViewModel.loadVideos(requireActivity());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
            }
        }
    }

    /**
     * Builds per-view state in a set order: prefs and dialog first, then the guide texts that read
     * the app name from prefs, then the list, adapter and model. All of it runs only while the
     * fragment is added and has an activity.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        try {
            if (isAdded() && getActivity() != null) {
                this.prefs = new AppPrefs(requireActivity());
                this.progressDialog = new ProgressDialog(requireContext());
                this.progressDialog.setMessage(requireContext().getResources().getString(R.string.loading_ad));
                ProgressDialog dialog = this.progressDialog;
                if (dialog != null) {
                    dialog.setCancelable(false);
                    FragmentStatusVideosBinding statusBinding = this.binding;
                    Intrinsics.checkNotNull(statusBinding);
                    TextView guideText = statusBinding.statusGuide;
                    AppPrefs appPrefs = this.prefs;
                    Intrinsics.checkNotNull(appPrefs);
                    // Both texts embed the stored app name; for example, a name X gives the button
                    // text "Go To X".
                    guideText.setText("You need to watch status on " + appPrefs.getAppName() + " and after that the statuses will be shown here!");
                    TextView openText = statusBinding.openWhatsApp;
                    appPrefs = this.prefs;
                    Intrinsics.checkNotNull(appPrefs);
                    openText.setText("Go To " + appPrefs.getAppName());
                    statusBinding.openWhatsApp.setOnClickListener(new MultiScreenClickListener(this, 5));
                    // A new empty list is made each time the view is created, so the size check
                    // below is true on this path and a first load always starts.
                    this.videos = new ArrayList<>();
                    this.adapter = new VideosAdapter(getVideos(), this);
                    // ViewModelProvider(this) scopes the model to the fragment, so the model
                    // outlives view recreation while the list and adapter above are rebuilt.
                    this.model = new ViewModelProvider(this).get(StatusVideosViewModel.class);
                    if (getVideos().size() == 0) {
                        // Observing with the view lifecycle owner stops delivery when the view is
                        // destroyed. The function-based observer forwards each value to
                        // VideosListCallback. The first load then runs on the main dispatcher in a
                        // scope not tied to the fragment.
                        StatusVideosViewModel statusVideosViewModel = this.model;
                        if (statusVideosViewModel != null) {
                            ((androidx.lifecycle.MutableLiveData) statusVideosViewModel.videos.getValue()).observe(getViewLifecycleOwner(), new LiveDataObserver(new VideosListCallback(this)));
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshCoroutine(this, null));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("model");
                            throw null;
                        }
                    }
                    // Pull-to-refresh uses MultiTask with kind 0, whose onRefresh reloads through
                    // the model.
                    statusBinding.swipeRefreshLayout.setOnRefreshListener(new MultiTask(this, 0));
                    setClickListeners();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                throw null;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
