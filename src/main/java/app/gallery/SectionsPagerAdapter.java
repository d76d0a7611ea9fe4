/*
 * Supplies five category pages, each a new DeletedChildFragment told its category by a 1-based
 * section number, with tab titles taken from SectionTitles at the same index.
 */
package app.gallery;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.fragments.DeletedChildFragment;

public final class SectionsPagerAdapter extends FragmentPagerAdapter {

    public final Context context;

    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new DeletedChildFragment();
        Bundle args = new Bundle();
        // Position 0 becomes section 1, whose tab is titled with R.string.images, and position 4
        // becomes section 5.
        args.putInt("section_number", position + 1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.context.getResources().getString(SectionTitles.sectionTitles[position]);
    }

    @Override
    public int getCount() {
        // This count must not exceed the five entries in SectionTitles, or getPageTitle would
        // index past the array.
        return 5;
    }

}
