package databinding;

import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

/** View binding of fragment_deleted. */
public final class FragmentDeletedBinding {
    public final RelativeLayout root;
    public final DeletedLayoutBinding deletedLayout;
    public final ViewPager viewPager;

    /**
     * deletedLayout is the nested binding of the included tab row, not a View. It is stored as
     * passed.
     */
    public FragmentDeletedBinding(RelativeLayout root, DeletedLayoutBinding deletedLayout, ViewPager viewPager) {
        this.root = root;
        this.deletedLayout = deletedLayout;
        this.viewPager = viewPager;
    }
}
