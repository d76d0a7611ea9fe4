package app.registry;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Empty registerComponents, declared final, so subclasses cannot override it.
 */
public abstract class LibraryGlideModule implements RegistersComponents {
    /**
     * Registers nothing, and being final, no subclass can add components here.
     */
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
