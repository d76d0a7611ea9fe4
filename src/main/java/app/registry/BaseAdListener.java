package app.registry;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Empty loadAd, declared final, so subclasses cannot override it.
 */
public abstract class BaseAdListener implements AdLoadListener {
    @Override
    public final void loadAd(Context context, Glide adRequest, Registry baseActivity) {
    }
}
