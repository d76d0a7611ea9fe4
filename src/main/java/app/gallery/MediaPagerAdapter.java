/*
 * Supplies the pages of a fragment pager: position 0 gives a new images fragment, 1 videos, 2 the
 * gallery, and the page count is whatever the constructor was given.
 */
package app.gallery;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.fragments.GalleryFragment;
import app.fragments.ImagesFragment;
import app.fragments.VideosFragment;

public final class MediaPagerAdapter extends FragmentPagerAdapter {
    public int count;

    public MediaPagerAdapter(FragmentManager supportFragmentManager, int count) {
        super(supportFragmentManager);
        this.count = count;
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final Fragment getItem(int position) {
        if (position == 0) return new ImagesFragment();
        else if (position == 1) return new VideosFragment();
        else if (position == 2) return new GalleryFragment();
        // Any other position, reachable only when count is above 3, gets another images fragment.
        return new ImagesFragment();
    }
}
