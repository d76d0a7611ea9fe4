package app.registry;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

/**
 * Callback for setting options on a GlideBuilder before Glide is built.
 */
public interface AppliesOptions {
    /**
     * Implementations change the builder in place; nothing is returned.
     */
    void applyOptions(Context context, GlideBuilder builder);
}
