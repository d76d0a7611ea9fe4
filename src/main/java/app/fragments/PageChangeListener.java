/*
 * Keeps DeletedParentFragment's tab row in step with its ViewPager. When a page is selected, it
 * hides the soft keyboard and performs a click on that page's tab view, so the tab's own click
 * handling runs as if the user had tapped it.
 */
package app.fragments;

import android.util.Log;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import databinding.FragmentDeletedBinding;

public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    /**
     * Parent fragment whose binding holds the tab views and whose tag is used for logging.
     */
    public final DeletedParentFragment fragment;

    // Clicks the tab that belongs to the selected page.
    @Override
    public final void onPageSelected(int position) {
        Log.e(this.fragment.tag, "onPageSelected:   " + position);
        // SOFT_INPUT_STATE_ALWAYS_HIDDEN keeps the keyboard hidden when the window takes focus
        // after the page change.
        fragment.requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        FragmentDeletedBinding binding;
        // Positions 0 to 4 map to images, videos, voice, documents and audio; any other position
        // clicks nothing.
        switch (position) {
            case 0:
                binding = this.fragment.binding;
                assert binding != null;

                binding.deletedLayout.llImages.performClick();
                break;
            case 1:

                binding = this.fragment.binding;
                assert binding != null;

                binding.deletedLayout.llVideos.performClick();
                break;
            case 2:

                binding = this.fragment.binding;
                assert binding != null;

                binding.deletedLayout.llVoice.performClick();
                break;
            case 3:

                binding = this.fragment.binding;
                assert binding != null;

                binding.deletedLayout.llDocuments.performClick();
                break;
            case 4:

                binding = this.fragment.binding;
                assert binding != null;

                binding.deletedLayout.llAudio.performClick();
        }

    }

    public PageChangeListener(DeletedParentFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
