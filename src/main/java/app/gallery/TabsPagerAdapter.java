/*
 * Supplies two top-level tabs, a MessagesFragment at position 0 and a DeletedParentFragment at
 * position 1, each created fresh when the pager asks for it.
 */
package app.gallery;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.fragments.DeletedParentFragment;
import app.fragments.MessagesFragment;

public final class TabsPagerAdapter extends FragmentPagerAdapter {

    public final int pageCount;

    public TabsPagerAdapter(FragmentManager fm) {
        super(fm);
        this.pageCount = 2;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new MessagesFragment();
            case 1:
                return new DeletedParentFragment();
            default:
                // Any other position falls back to MessagesFragment, although with pageCount 2 the
                // pager only asks for 0 and 1.
                return new MessagesFragment();
        }
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }

}
