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
import androidx.viewbinding.ViewBindings;

import com.app.recover.activities.StatusSaverActivity;
import app.recover.deleted.DeletedFile;
import com.app.recover.deleted.StatusVideosViewModel;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import app.recover.monitor.StatusListener;
import com.bumptech.glide.manager.b_2;

import app.gallery.VideosAdapter;
import app.purchase.AppPrefs;
import app.listeners.MultiClickListener;
import app.listeners.MultiScreenClickListener;
import app.listeners.SwitchClickListener;
import app.listeners.ViewClickListener;

import databinding.StatusBinding;

import ads.signals.CoroutineLauncher;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class VideosFragment extends Fragment implements StatusListener {
    public static final int REQUEST_CODE = 0;
    public VideosAdapter adapter;
    public StatusBinding binding;
    public ArrayList<DeletedFile> images;
    public StatusVideosViewModel model;
    public boolean needsReload;
    public ProgressDialog progressDialog;
    public AppPrefs statusHelper;
    public final String TAG = "VideosFragment";
    public boolean isLoaded;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        b_2.m(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_status_videos, viewGroup, false);
        int id = R.id.checkAll;
        ImageView checkAll = (ImageView) ViewBindings.findChildViewById(inflate, R.id.checkAll);
        if (checkAll != null) {
            id = R.id.crossBtn;
            ImageView crossBtn = (ImageView) ViewBindings.findChildViewById(inflate, R.id.crossBtn);
            if (crossBtn != null) {
                id = R.id.deleteImage;
                ImageView deleteImage = (ImageView) ViewBindings.findChildViewById(inflate, R.id.deleteImage);
                if (deleteImage != null) {
                    id = R.id.imagesRecycler;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.imagesRecycler);
                    if (recyclerView != null) {
                        id = R.id.ll_ads;
                        LinearLayout adsLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_ads);
                        if (adsLayout != null) {
                            id = R.id.noMediaContainer;
                            LinearLayout noMediaContainer = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.noMediaContainer);
                            if (noMediaContainer != null) {
                                id = R.id.openWhatsApp;
                                TextView openWhatsApp = (TextView) ViewBindings.findChildViewById(inflate, R.id.openWhatsApp);
                                if (openWhatsApp != null) {
                                    id = R.id.rlDelete;
                                    RelativeLayout rlDelete = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlDelete);
                                    if (rlDelete != null) {
                                        id = R.id.statusGuide;
                                        TextView statusGuide = (TextView) ViewBindings.findChildViewById(inflate, R.id.statusGuide);
                                        if (statusGuide != null) {
                                            id = R.id.swipeRefreshLayout;
                                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.swipeRefreshLayout);
                                            if (swipeRefreshLayout != null) {
                                                this.binding = new StatusBinding((RelativeLayout) inflate, checkAll, crossBtn, deleteImage, recyclerView, noMediaContainer, openWhatsApp, rlDelete, statusGuide, swipeRefreshLayout);
                                                return inflate;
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
        // Reached only when a required child view is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    public final void setClickListeners() {
        StatusBinding statusBinding = this.binding;
        b_2.j(statusBinding);
        statusBinding.crossBtn.setOnClickListener(new MultiClickListener(this, 4));
        statusBinding = this.binding;
        b_2.j(statusBinding);
        statusBinding.checkAll.setOnClickListener(new SwitchClickListener(this, 5));
        statusBinding = this.binding;
        b_2.j(statusBinding);
        statusBinding.deleteImage.setOnClickListener(new ViewClickListener(this, 5));
    }

    /**
     * str is a package name; launching needs both that the package resolves and that it has a
     * launch intent, otherwise nothing starts silently.
     */
    public final void launchWhatsAppApp(String str) {
        PackageManager packageManager;
        Context context = l();
        if (context != null) {
            packageManager = context.getPackageManager();
        } else {
            packageManager = null;
        }
        b_2.j(packageManager);
        boolean installed = true;
        try {
            // The lookup is used only as an installed check; NameNotFoundException means not
            // installed.
            packageManager.getPackageInfo(str, 1);
        } catch (PackageManager.NameNotFoundException unused) {
            installed = false;
        }
        if (installed) {
            Intent launchIntentForPackage = X().getPackageManager().getLaunchIntentForPackage(str);
            if (launchIntentForPackage != null) {
                startActivity(launchIntentForPackage);
                return;
            }
            return;
        }
        Toast.makeText(l(), "Whats app not installed on your device", 0).show();
    }

    /**
     * Throws if called before T has created the list.
     */
    public final ArrayList<DeletedFile> getImages() {
        ArrayList<DeletedFile> arrayList = this.images;
        if (arrayList != null) {
            return arrayList;
        }
        b_2.r("imagesArr");
        throw null;
    }

    @Override
    public final void onCancelled() {
        StatusBinding statusBinding = this.binding;
        b_2.j(statusBinding);
        statusBinding.checkAll.setImageResource(R.drawable.ic_baseline_check_box_outline_blank_24);
        statusBinding = this.binding;
        b_2.j(statusBinding);
        statusBinding.rlDelete.setVisibility(8);
        StatusSaverActivity.Companion companion = StatusSaverActivity.Companion;
        StatusSaverActivity.isBannerShown = false;
        StatusSaverActivity.adCounter = 0;
        Log.e(this.TAG, "isArrayEmpty: ");
    }

    @Override
    public final void onCompleted() {
        StatusBinding statusBinding = this.binding;
        b_2.j(statusBinding);
        statusBinding.rlDelete.setVisibility(8);
        StatusSaverActivity.Companion companion = StatusSaverActivity.Companion;
        StatusSaverActivity.isBannerShown = false;
        StatusSaverActivity.adCounter = 0;
        Log.e(this.TAG, "hideShowLayouts: ");
    }

    @Override
    public final void onProgress(int count) {
        StatusSaverActivity.Companion companion = StatusSaverActivity.Companion;
        StatusSaverActivity.isBannerShown = true;
        StatusSaverActivity.adCounter = count;
        StatusBinding statusBinding = this.binding;
        b_2.j(statusBinding);
        statusBinding.checkAll.setImageResource(R.drawable.ic_baseline_check_box_outline_blank_24);
        statusBinding = this.binding;
        b_2.j(statusBinding);
        statusBinding.rlDelete.setVisibility(0);
        Log.e(this.TAG, "isArrayOther: ");
    }

    @Override
    public final void onStarted() {
        StatusBinding statusBinding = this.binding;
        b_2.j(statusBinding);
        statusBinding.checkAll.setImageResource(R.drawable.ic_baseline_check_box_24);
        statusBinding = this.binding;
        b_2.j(statusBinding);
        statusBinding.rlDelete.setVisibility(0);
        StatusSaverActivity.Companion companion = StatusSaverActivity.Companion;
        StatusSaverActivity.isBannerShown = true;
        StatusSaverActivity.adCounter = getImages().size();
        Log.e(this.TAG, "isArrayFilled: ");
    }

    @Override
    public final void P() {
        W = true;
        StatusSaverActivity.Companion companion = StatusSaverActivity.Companion;
        StatusSaverActivity.isAdShown = false;
        Log.e(this.TAG, "onResume: ");
        if (this.needsReload && this.model != null) {
            StatusVideosViewModel statusVideosViewModel = this.model;
            if (statusVideosViewModel != null) {
                statusVideosViewModel.loadVideos(X());
                this.needsReload = false;
                Log.e(this.TAG, "onResume: Load ");
            } else {
                b_2.r("model");
                throw null;
            }
        }
    }

    @Override
    public final void g0(boolean visible) {
        super.g0(visible);
        if (visible) {
            StatusVideosViewModel statusVideosViewModel = this.model;
            if (statusVideosViewModel != null) {
                if (statusVideosViewModel != null) {
                    statusVideosViewModel.loadVideos(X());
                } else {
                    b_2.r("model");
                    throw null;
                }
            }
        }
    }

    @Override
    public final void T(View view) {
        b_2.m(view, "view");
        try {
            if (B() && l() != null) {
                this.statusHelper = new AppPrefs(X());
                this.progressDialog = new ProgressDialog(Y());
                this.progressDialog.setMessage(Y().getResources().getString(R.string.loading_ad));
                ProgressDialog dialog = this.progressDialog;
                if (dialog != null) {
                    dialog.setCancelable(false);
                    StatusBinding statusBinding = this.binding;
                    b_2.j(statusBinding);
                    TextView guideText = statusBinding.statusGuide;
                    AppPrefs appPrefs = this.statusHelper;
                    b_2.j(appPrefs);
                    guideText.setText("You need to watch status on " + appPrefs.getAppName() + " and after that the statuses will be shown here!");
                    statusBinding = this.binding;
                    b_2.j(statusBinding);
                    TextView openText = statusBinding.openWhatsApp;
                    appPrefs = this.statusHelper;
                    b_2.j(appPrefs);
                    openText.setText("Go To " + appPrefs.getAppName());
                    statusBinding = this.binding;
                    b_2.j(statusBinding);
                    statusBinding.openWhatsApp.setOnClickListener(new MultiScreenClickListener(this, 5));
                    // A fresh empty list is created on each call, so the size check below is
                    // always true here.
                    this.images = new ArrayList<>();
                    this.adapter = new VideosAdapter(getImages(), this);
                    this.model = new ViewModelProvider(this).get(StatusVideosViewModel.class);
                    if (getImages().size() == 0) {
                        StatusVideosViewModel statusVideosViewModel = this.model;
                        if (statusVideosViewModel != null) {
                            ((androidx.lifecycle.r_2) statusVideosViewModel.videos.getValue()).observe(y(), new LiveDataObserver(new VideosListCallback(this)));
                            CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher), null, new RefreshCoroutine(this, null), 3);
                        } else {
                            b_2.r("model");
                            throw null;
                        }
                    }
                    statusBinding = this.binding;
                    b_2.j(statusBinding);
                    // Kind 0 makes MultiTask act as the refresh listener for this fragment.
                    statusBinding.swipeRefreshLayout.setOnRefreshListener(new MultiTask(this, 0));
                    setClickListeners();
                    return;
                }
                b_2.r("progressDialog");
                throw null;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
