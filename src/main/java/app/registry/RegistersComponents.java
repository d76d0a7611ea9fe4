package app.registry;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Deprecated callback for registering components with a Glide instance and its registry.
 */
@Deprecated
public interface RegistersComponents {
    /**
     * Implemented by LibraryGlideModule, whose final version registers nothing.
     */
    void registerComponents(Context context, Glide glide, Registry registry);
}
