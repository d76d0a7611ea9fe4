package app.registry;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

/**
 * Empty applyOptions, declared final, so subclasses cannot override it.
 */
public abstract class AppGlideModule extends LibraryGlideModule implements AppliesOptions {
    /**
     * Final and empty, so neither this class nor a subclass sets any builder options.
     */
    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
    }
}
