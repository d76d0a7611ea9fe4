package app.registry;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Deprecated callback for loading with a Glide instance and its registry.
 */
@Deprecated
public interface AdLoadListener {
    void loadAd(Context context, Glide adRequest, Registry baseActivity);
}
