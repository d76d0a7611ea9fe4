package app.registry;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

/**
 * Callback for setting options on a GlideBuilder before Glide is built.
 */
public interface AdInitializer {
    void initAd(Context context, GlideBuilder adSettings);
}
