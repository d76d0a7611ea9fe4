package app.gallery;

import android.graphics.drawable.Drawable;

import load.LoadSource;

import request.LoadListener;

import target.LoadTarget;

// Thumbnail load listener that only checks its arguments
public final class ThumbnailLoadListener implements LoadListener<Drawable> {
    @Override
    public final void onLoadFailed(Object model, LoadTarget target) {
        com.bumptech.glide.manager.b_2.m(model, "model");
        com.bumptech.glide.manager.b_2.m(target, "target");
    }

    @Override
    public final void onResourceReady(Object resource, Object model, LoadTarget target, LoadSource dataSource) {
        com.bumptech.glide.manager.b_2.m(model, "model");
        com.bumptech.glide.manager.b_2.m(target, "target");
        com.bumptech.glide.manager.b_2.m(dataSource, "dataSource");
    }
}
