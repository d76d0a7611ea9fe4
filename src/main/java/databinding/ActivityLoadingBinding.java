package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/** View binding of activity_loading. */
public final class ActivityLoadingBinding {
    /**
     * Named rootView here rather than root. The constructor does no lookup, so callers supply
     * every view.
     */
    public final FrameLayout rootView;
    public final FrameLayout frameBannerContainer;
    public final View img;
    public final RelativeLayout layoutAdLoading;
    /**
     * layoutENd and img are plain View, so any view type fits them.
     */
    public final View layoutENd;
    public final ImageView loadingImg;
    public final LinearProgressIndicator progressBar;
    public final TextView tvLoading;

    public ActivityLoadingBinding(FrameLayout rootView, FrameLayout frameBannerContainer, View img,
            RelativeLayout layoutAdLoading, View layoutENd, ImageView loadingImg,
            LinearProgressIndicator progressBar, TextView tvLoading) {
        this.rootView = rootView;
        this.frameBannerContainer = frameBannerContainer;
        this.img = img;
        this.layoutAdLoading = layoutAdLoading;
        this.layoutENd = layoutENd;
        this.loadingImg = loadingImg;
        this.progressBar = progressBar;
        this.tvLoading = tvLoading;
    }
}
