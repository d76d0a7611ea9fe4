package app.registry;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

/**
 * Empty initAd, declared final, so subclasses cannot override it.
 */
public abstract class BaseAdLoader extends BaseAdListener implements AdInitializer {
    @Override
    public final void initAd(Context context, GlideBuilder adSettings) {
    }
}
