package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stand-in for TemplateView from Google's native-ads templates (the "nativetemplates" sample
 * module, never published): a FrameLayout that shows the native ad's headline.
 */
public class TemplateView extends FrameLayout {

    private final TextView headlineView;
    private NativeAd nativeAd;

    public TemplateView(Context context) {
        this(context, null);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headlineView = new TextView(context);
        addView(headlineView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    /**
     * Headline only; the real template also fills body, icon, media.
     */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        headlineView.setText(nativeAd != null ? nativeAd.getHeadline() : null);
    }
}
