/*
 * Observer that GalleryFragment registers on the gallery LiveData. Each new list is copied into
 * the fragment's imagesArr, and then the grid is rebuilt.
 */
package app.fragments;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.gallery.ImageAdapter;
import app.recover.deleted.DeletedFile;

import java.util.List;

public final class ImagesListUpdater implements Observer<List<DeletedFile>> {
	public final GalleryFragment fragment;

	public ImagesListUpdater(GalleryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(List<DeletedFile> files) {
		final int spanCount = 2;
		// A new two-column vertical staggered layout is built on every change.
		final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);

		Log.e(fragment.TAG, "inIt: " + files.size());
		// Clearing and refilling keeps the list instance the fragment and its adapter hold, rather
		// than replacing it.
		this.fragment.imagesArr.clear();
		this.fragment.imagesArr.addAll(files);

		try {
			fragment.binding.imagesRecycler.setLayoutManager(layoutManager);
			// An empty list only shows the no-media view, and no new adapter is made.
			if (fragment.imagesArr.size() == 0) {
				fragment.binding.noMediaContainer.setVisibility(View.VISIBLE);
			} else {
				fragment.imagesAdapter = new ImageAdapter(fragment.imagesArr, fragment);
				fragment.binding.imagesRecycler.setAdapter(fragment.imagesAdapter);
				fragment.binding.noMediaContainer.setVisibility(View.GONE);
			}

			// Stops the pull-to-refresh spinner whether or not the list is empty.
			fragment.binding.getRoot().setRefreshing(false);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}
}
