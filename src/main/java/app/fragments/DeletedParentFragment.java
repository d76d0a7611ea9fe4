package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.app.recover.activities.RecoverAppController;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.ads.nativetemplates.TemplateView;

import androidx.core.content.ContextCompat;
import app.databinding.DeletedLayoutBinding;
import app.databinding.TabsViewBinding;
import app.gallery.SectionsPagerAdapter;
import app.listeners.MultiScreenClickListener;
import app.listeners.NavigationClickListener;
import app.listeners.ShowClickedBackListener;
import app.listeners.SwitchClickListener2;
import app.listeners.ViewClickListener2;
import app.views.ViewLookup;

/**
 * Hosts the deleted-files pager and the bottom row of category tabs that switch its pages.
 */
public final class DeletedParentFragment extends Fragment {
    /**
     * Page index the pager starts on; the image tab is drawn as selected in view setup to match
     * it.
     */
    public static final int defaultPage = 0;
    public TabsViewBinding binding;
    public final String tag = "ParentFrag";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Each lookup below sets the id holder before reading the view, so a missing view throws
        // naming exactly the id that failed.
        View view = inflater.inflate(R.layout.fragment_deleted, container, false);
        int i = R.id.adsContainer;
        LinearLayout linearLayout = (LinearLayout) ViewLookup.findChildViewById(view, R.id.adsContainer);
        if (linearLayout != null) {
            i = R.id.deletedLayout;
            View deletedLayout = ViewLookup.findChildViewById(view, R.id.deletedLayout);
            if (deletedLayout != null) {
                int i2 = R.id.idAudio;
                ImageView imageView = (ImageView) ViewLookup.findChildViewById(deletedLayout, R.id.idAudio);
                if (imageView != null) {
                    i2 = R.id.idDocuments;
                    ImageView imageView2 = (ImageView) ViewLookup.findChildViewById(deletedLayout, R.id.idDocuments);
                    if (imageView2 != null) {
                        i2 = R.id.idImg;
                        ImageView imageView3 = (ImageView) ViewLookup.findChildViewById(deletedLayout, R.id.idImg);
                        if (imageView3 != null) {
                            i2 = R.id.idTxtAudio;
                            TextView textView = (TextView) ViewLookup.findChildViewById(deletedLayout, R.id.idTxtAudio);
                            if (textView != null) {
                                i2 = R.id.idTxtDocuments;
                                TextView textView2 = (TextView) ViewLookup.findChildViewById(deletedLayout, R.id.idTxtDocuments);
                                if (textView2 != null) {
                                    i2 = R.id.idTxtImg;
                                    TextView textView3 = (TextView) ViewLookup.findChildViewById(deletedLayout, R.id.idTxtImg);
                                    if (textView3 != null) {
                                        i2 = R.id.idTxtVideo;
                                        TextView textView4 = (TextView) ViewLookup.findChildViewById(deletedLayout, R.id.idTxtVideo);
                                        if (textView4 != null) {
                                            i2 = R.id.idTxtVoice;
                                            TextView textView5 = (TextView) ViewLookup.findChildViewById(deletedLayout, R.id.idTxtVoice);
                                            if (textView5 != null) {
                                                i2 = R.id.idVideo;
                                                ImageView imageView4 = (ImageView) ViewLookup.findChildViewById(deletedLayout, R.id.idVideo);
                                                if (imageView4 != null) {
                                                    i2 = R.id.idVoice;
                                                    ImageView imageView5 = (ImageView) ViewLookup.findChildViewById(deletedLayout, R.id.idVoice);
                                                    if (imageView5 != null) {
                                                        i2 = R.id.layoutBottom;
                                                        if (((LinearLayout) ViewLookup.findChildViewById(deletedLayout, R.id.layoutBottom)) != null) {
                                                            i2 = R.id.llAudio;
                                                            LinearLayout linearLayout3 = (LinearLayout) ViewLookup.findChildViewById(deletedLayout, R.id.llAudio);
                                                            if (linearLayout3 != null) {
                                                                i2 = R.id.llDocuments;
                                                                LinearLayout linearLayout4 = (LinearLayout) ViewLookup.findChildViewById(deletedLayout, R.id.llDocuments);
                                                                if (linearLayout4 != null) {
                                                                    i2 = R.id.llImages;
                                                                    LinearLayout linearLayout5 = (LinearLayout) ViewLookup.findChildViewById(deletedLayout, R.id.llImages);
                                                                    if (linearLayout5 != null) {
                                                                        i2 = R.id.llVideos;
                                                                        LinearLayout linearLayout6 = (LinearLayout) ViewLookup.findChildViewById(deletedLayout, R.id.llVideos);
                                                                        if (linearLayout6 != null) {
                                                                            i2 = R.id.llVoice;
                                                                            LinearLayout linearLayout7 = (LinearLayout) ViewLookup.findChildViewById(deletedLayout, R.id.llVoice);
                                                                            if (linearLayout7 != null) {
                                                                                // The included layout's root is cast to
                                                                                // LinearLayout; a different root type in the layout
                                                                                // file would throw ClassCastException here.
                                                                                LinearLayout rootLayout = (LinearLayout) deletedLayout;
                                                                                DeletedLayoutBinding deletedLayoutBinding = new DeletedLayoutBinding(imageView, imageView2, imageView3, textView, textView2, textView3, textView4, textView5, imageView4, imageView5, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7);
                                                                                int i3 = R.id.googleTemplate;
                                                                                // googleTemplate, lrLoading, progress_bar and rlAds
                                                                                // are only checked for presence and are not kept in
                                                                                // the binding.
                                                                                if (((TemplateView) ViewLookup.findChildViewById(view, R.id.googleTemplate)) != null) {
                                                                                    i3 = R.id.lrLoading;
                                                                                    if (((RelativeLayout) ViewLookup.findChildViewById(view, R.id.lrLoading)) != null) {
                                                                                        i3 = R.id.progress_bar;
                                                                                        if (((ProgressBar) ViewLookup.findChildViewById(view, R.id.progress_bar)) != null) {
                                                                                            i3 = R.id.rlAds;
                                                                                            if (((RelativeLayout) ViewLookup.findChildViewById(view, R.id.rlAds)) != null) {
                                                                                                i3 = R.id.viewPager;
                                                                                                ViewPager viewPager = (ViewPager) ViewLookup.findChildViewById(view, R.id.viewPager);
                                                                                                if (viewPager != null) {
                                                                                                    // The binding is stored only after every required
                                                                                                    // view was found, so a non-null binding always has
                                                                                                    // all fields set.
                                                                                                    this.binding = new TabsViewBinding((RelativeLayout) view, deletedLayoutBinding, viewPager);
                                                                                                    return view;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                                // Reached when any of the outer-layout views from
                                                                                // googleTemplate to viewPager is absent; i3 holds
                                                                                // the last id tried.
                                                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i3)));
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any icon, label or row inside deletedLayout is absent; the name is
                // resolved through deletedLayout's resources.
                throw new NullPointerException("Missing required view with ID: ".concat(deletedLayout.getResources().getResourceName(i2)));
            }
        }
        // Reached when adsContainer or deletedLayout itself is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Mode 3 is passed straight to setSoftInputMode for the host window.
        requireActivity().getWindow().setSoftInputMode(3);
        Context context = requireContext();
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // The child fragment manager is passed so the pager's page fragments are owned by this
        // fragment, not the activity.
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(context, childFragmentManager);
        TabsViewBinding tabsViewBinding = this.binding;
        Intrinsics.checkNotNull(tabsViewBinding);
        tabsViewBinding.viewPager.setAdapter(sectionsPagerAdapter);
        TabsViewBinding tabsViewBinding2 = this.binding;
        Intrinsics.checkNotNull(tabsViewBinding2);
        // Registered after the adapter is set so page changes reach PageChangeListener from the
        // first swipe.
        tabsViewBinding2.viewPager.addOnPageChangeListener(new PageChangeListener(this));
        TabsViewBinding tabsViewBinding3 = this.binding;
        Intrinsics.checkNotNull(tabsViewBinding3);
        // Marks the image tab selected at start, matching the pager's first page.
        tabsViewBinding3.deletedLayout.idImg.setImageResource(R.drawable.ic_images_selected);
        TabsViewBinding tabsViewBinding4 = this.binding;
        Intrinsics.checkNotNull(tabsViewBinding4);
        tabsViewBinding4.deletedLayout.idTxtImg.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        TabsViewBinding tabsViewBinding5 = this.binding;
        Intrinsics.checkNotNull(tabsViewBinding5);
        // Each row gets its own listener type; the integer argument is passed through unchanged
        // and two rows both pass 4.
        tabsViewBinding5.deletedLayout.llImages.setOnClickListener(new ShowClickedBackListener(this, 3));
        TabsViewBinding tabsViewBinding6 = this.binding;
        Intrinsics.checkNotNull(tabsViewBinding6);
        tabsViewBinding6.deletedLayout.llVideos.setOnClickListener(new ViewClickListener2(this, 1));
        TabsViewBinding tabsViewBinding7 = this.binding;
        Intrinsics.checkNotNull(tabsViewBinding7);
        tabsViewBinding7.deletedLayout.llVoice.setOnClickListener(new SwitchClickListener2(this, 2));
        TabsViewBinding tabsViewBinding8 = this.binding;
        Intrinsics.checkNotNull(tabsViewBinding8);
        tabsViewBinding8.deletedLayout.llAudio.setOnClickListener(new MultiScreenClickListener(this, 4));
        TabsViewBinding tabsViewBinding9 = this.binding;
        Intrinsics.checkNotNull(tabsViewBinding9);
        tabsViewBinding9.deletedLayout.llDocuments.setOnClickListener(new NavigationClickListener(this, 4));
        RecoverAppController.StateHolder stateHolder = RecoverAppController.stateHolder;
        // Jump to a requested page once, then reset the request
        if (RecoverAppController.openMediaTab) {
            TabsViewBinding tabsViewBinding10 = this.binding;
            Intrinsics.checkNotNull(tabsViewBinding10);
            // mediaTabIndex must be a valid page index of the adapter.
            tabsViewBinding10.viewPager.setCurrentItem(RecoverAppController.mediaTabIndex);
            RecoverAppController.mediaTabIndex = 0;
        }
    }

    /**
     * Sets every tab icon and label to the unselected look; a caller then marks the current tab
     * selected.
     */
    public void resetTabIcons() {
        TabsViewBinding tabsViewBinding = this.binding;
        Intrinsics.checkNotNull(tabsViewBinding);
        tabsViewBinding.deletedLayout.idImg.setImageResource(R.drawable.ic_image_unselected);
        TabsViewBinding tabsViewBinding2 = this.binding;
        Intrinsics.checkNotNull(tabsViewBinding2);
        tabsViewBinding2.deletedLayout.idTxtImg.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_unselected));
        TabsViewBinding tabsViewBinding3 = this.binding;
        Intrinsics.checkNotNull(tabsViewBinding3);
        tabsViewBinding3.deletedLayout.idVideo.setImageResource(R.drawable.ic_video_unselected);
        TabsViewBinding tabsViewBinding4 = this.binding;
        Intrinsics.checkNotNull(tabsViewBinding4);
        tabsViewBinding4.deletedLayout.idTxtVideo.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_unselected));
        TabsViewBinding tabsViewBinding5 = this.binding;
        Intrinsics.checkNotNull(tabsViewBinding5);
        tabsViewBinding5.deletedLayout.idAudio.setImageResource(R.drawable.ic_audio_unselected);
        TabsViewBinding tabsViewBinding6 = this.binding;
        Intrinsics.checkNotNull(tabsViewBinding6);
        tabsViewBinding6.deletedLayout.idTxtAudio.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_unselected));
        TabsViewBinding tabsViewBinding7 = this.binding;
        Intrinsics.checkNotNull(tabsViewBinding7);
        tabsViewBinding7.deletedLayout.idVoice.setImageResource(R.drawable.ic_voice_unselected);
        TabsViewBinding tabsViewBinding8 = this.binding;
        Intrinsics.checkNotNull(tabsViewBinding8);
        tabsViewBinding8.deletedLayout.idTxtVoice.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_unselected));
        TabsViewBinding tabsViewBinding9 = this.binding;
        Intrinsics.checkNotNull(tabsViewBinding9);
        tabsViewBinding9.deletedLayout.idDocuments.setImageResource(R.drawable.ic_doc_unselected);
        TabsViewBinding tabsViewBinding10 = this.binding;
        Intrinsics.checkNotNull(tabsViewBinding10);
        tabsViewBinding10.deletedLayout.idTxtDocuments.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_unselected));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeletedParentViewModel deletedParentViewModel = new ViewModelProvider(this).get(DeletedParentViewModel.class);
    }
}
