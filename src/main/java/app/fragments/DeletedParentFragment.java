/*
 * Builds the screen that hosts the deleted-media pages: a ViewPager fed by a SectionsPagerAdapter,
 * plus a bottom bar of five tabs. The tabs are images, videos, voice, audio and documents, and
 * each has an icon, a label and a clickable row. onCreateView inflates the layout, looks up every
 * required view by id and stores the pager and tab views in a FragmentDeletedBinding; it fails at
 * once if any view is absent. onViewCreated then sets up the adapter, a page-change listener and a
 * click listener for each row, styles the images tab as selected, and may jump to a page requested
 * through RecoverAppController's static fields. resetTabIcons returns all tabs to their unselected
 * look.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import databinding.DeletedLayoutBinding;
import databinding.FragmentDeletedBinding;
import app.gallery.SectionsPagerAdapter;
import app.listeners.MultiScreenClickListener;
import app.listeners.NavigationClickListener;
import app.listeners.ShowClickedBackListener;
import app.listeners.SwitchClickListener2;
import app.listeners.ViewClickListener2;
import app.views.ViewLookup;

public final class DeletedParentFragment extends Fragment {
    public static final int defaultPage = 0;
    /**
     * Set only when onCreateView has found every required view. onViewCreated and resetTabIcons
     * read it through checkNotNull, which throws NullPointerException while it is null.
     */
    public FragmentDeletedBinding binding;
    public final String tag = "ParentFrag";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_deleted, container, false);
        // missingId, missingTabId and missingPageId each hold the id being looked up at that
        // moment. Whichever lookup returns null leaves its id in the variable that the matching
        // throw below turns into a resource name.
        int missingId = R.id.adsContainer;
        LinearLayout adsContainer = (LinearLayout) ViewLookup.findChildViewById(view, R.id.adsContainer);
        if (adsContainer != null) {
            missingId = R.id.deletedLayout;
            // The tab views are searched inside deletedLayout rather than the root, which is why
            // the throw for them uses deletedLayout's resources.
            View deletedLayout = ViewLookup.findChildViewById(view, R.id.deletedLayout);
            if (deletedLayout != null) {
                int missingTabId = R.id.idAudio;
                ImageView audioIcon = (ImageView) ViewLookup.findChildViewById(deletedLayout, R.id.idAudio);
                if (audioIcon != null) {
                    missingTabId = R.id.idDocuments;
                    ImageView documentsIcon = (ImageView) ViewLookup.findChildViewById(deletedLayout, R.id.idDocuments);
                    if (documentsIcon != null) {
                        missingTabId = R.id.idImg;
                        ImageView imagesIcon = (ImageView) ViewLookup.findChildViewById(deletedLayout, R.id.idImg);
                        if (imagesIcon != null) {
                            missingTabId = R.id.idTxtAudio;
                            TextView audioLabel = (TextView) ViewLookup.findChildViewById(deletedLayout, R.id.idTxtAudio);
                            if (audioLabel != null) {
                                missingTabId = R.id.idTxtDocuments;
                                TextView documentsLabel = (TextView) ViewLookup.findChildViewById(deletedLayout, R.id.idTxtDocuments);
                                if (documentsLabel != null) {
                                    missingTabId = R.id.idTxtImg;
                                    TextView imagesLabel = (TextView) ViewLookup.findChildViewById(deletedLayout, R.id.idTxtImg);
                                    if (imagesLabel != null) {
                                        missingTabId = R.id.idTxtVideo;
                                        TextView videoLabel = (TextView) ViewLookup.findChildViewById(deletedLayout, R.id.idTxtVideo);
                                        if (videoLabel != null) {
                                            missingTabId = R.id.idTxtVoice;
                                            TextView voiceLabel = (TextView) ViewLookup.findChildViewById(deletedLayout, R.id.idTxtVoice);
                                            if (voiceLabel != null) {
                                                missingTabId = R.id.idVideo;
                                                ImageView videoIcon = (ImageView) ViewLookup.findChildViewById(deletedLayout, R.id.idVideo);
                                                if (videoIcon != null) {
                                                    missingTabId = R.id.idVoice;
                                                    ImageView voiceIcon = (ImageView) ViewLookup.findChildViewById(deletedLayout, R.id.idVoice);
                                                    if (voiceIcon != null) {
                                                        missingTabId = R.id.layoutBottom;
                                                        // layoutBottom must exist but is not kept in any
                                                        // binding.
                                                        if (((LinearLayout) ViewLookup.findChildViewById(deletedLayout, R.id.layoutBottom)) != null) {
                                                            missingTabId = R.id.llAudio;
                                                            LinearLayout audioRow = (LinearLayout) ViewLookup.findChildViewById(deletedLayout, R.id.llAudio);
                                                            if (audioRow != null) {
                                                                missingTabId = R.id.llDocuments;
                                                                LinearLayout documentsRow = (LinearLayout) ViewLookup.findChildViewById(deletedLayout, R.id.llDocuments);
                                                                if (documentsRow != null) {
                                                                    missingTabId = R.id.llImages;
                                                                    LinearLayout imagesRow = (LinearLayout) ViewLookup.findChildViewById(deletedLayout, R.id.llImages);
                                                                    if (imagesRow != null) {
                                                                        missingTabId = R.id.llVideos;
                                                                        LinearLayout videosRow = (LinearLayout) ViewLookup.findChildViewById(deletedLayout, R.id.llVideos);
                                                                        if (videosRow != null) {
                                                                            missingTabId = R.id.llVoice;
                                                                            LinearLayout voiceRow = (LinearLayout) ViewLookup.findChildViewById(deletedLayout, R.id.llVoice);
                                                                            if (voiceRow != null) {
                                                                                LinearLayout rootLayout = (LinearLayout) deletedLayout;
                                                                                // Arguments follow the alphabetical order of the
                                                                                // view ids, idAudio through idVoice and then llAudio
                                                                                // through llVoice; the constructor must be called
                                                                                // with them in this same order.
                                                                                DeletedLayoutBinding deletedLayoutBinding = new DeletedLayoutBinding(audioIcon, documentsIcon, imagesIcon, audioLabel, documentsLabel, imagesLabel, videoLabel, voiceLabel, videoIcon, voiceIcon, audioRow, documentsRow, imagesRow, videosRow, voiceRow);
                                                                                int missingPageId = R.id.googleTemplate;
                                                                                // googleTemplate, lrLoading, progress_bar and rlAds
                                                                                // must all exist but are not stored; only the root,
                                                                                // the tab binding and viewPager go into
                                                                                // FragmentDeletedBinding.
                                                                                if (((TemplateView) ViewLookup.findChildViewById(view, R.id.googleTemplate)) != null) {
                                                                                    missingPageId = R.id.lrLoading;
                                                                                    if (((RelativeLayout) ViewLookup.findChildViewById(view, R.id.lrLoading)) != null) {
                                                                                        missingPageId = R.id.progress_bar;
                                                                                        if (((ProgressBar) ViewLookup.findChildViewById(view, R.id.progress_bar)) != null) {
                                                                                            missingPageId = R.id.rlAds;
                                                                                            if (((RelativeLayout) ViewLookup.findChildViewById(view, R.id.rlAds)) != null) {
                                                                                                missingPageId = R.id.viewPager;
                                                                                                ViewPager viewPager = (ViewPager) ViewLookup.findChildViewById(view, R.id.viewPager);
                                                                                                if (viewPager != null) {
                                                                                                    // The inflated root is cast to RelativeLayout, so
                                                                                                    // the layout's root element must be one.
                                                                                                    this.binding = new FragmentDeletedBinding((RelativeLayout) view, deletedLayoutBinding, viewPager);
                                                                                                    return view;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                                // Reached when any of the outer-layout views from
                                                                                // googleTemplate to viewPager is absent; missingPageId holds
                                                                                // the last id tried.
                                                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingPageId)));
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
                // Reached when deletedLayout exists but one of its tab views, from idAudio to
                // llVoice, is absent.
                throw new NullPointerException("Missing required view with ID: ".concat(deletedLayout.getResources().getResourceName(missingTabId)));
            }
        }
        // Reached when adsContainer or deletedLayout itself is missing from the inflated view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Keeps the soft keyboard hidden when the window gains focus. This setting is on the
        // activity's window, so it stays in force after this fragment is gone.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Context context = requireContext();
        // The child fragment manager makes the pager's page fragments children of this fragment,
        // so their lifecycle follows this one's.
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(context, childFragmentManager);
        FragmentDeletedBinding binding = this.binding;
        // Throws NullPointerException if onCreateView did not reach the point of setting binding.
        Intrinsics.checkNotNull(binding);
        binding.viewPager.setAdapter(sectionsPagerAdapter);
        binding.viewPager.addOnPageChangeListener(new PageChangeListener(this));
        // Only the images tab is styled as selected here. The other four keep the look the layout
        // gives them until resetTabIcons or another call changes them.
        binding.deletedLayout.idImg.setImageResource(R.drawable.ic_images_selected);
        binding.deletedLayout.idTxtImg.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        binding.deletedLayout.llImages.setOnClickListener(new ShowClickedBackListener(this, 3));
        binding.deletedLayout.llVideos.setOnClickListener(new ViewClickListener2(this, 1));
        binding.deletedLayout.llVoice.setOnClickListener(new SwitchClickListener2(this, 2));
        binding.deletedLayout.llAudio.setOnClickListener(new MultiScreenClickListener(this, 4));
        binding.deletedLayout.llDocuments.setOnClickListener(new NavigationClickListener(this, 4));
        // Jump to a requested page once, then reset the request
        if (RecoverAppController.openMediaTab) {
            // mediaTabIndex must be a valid page index of the adapter.
            binding.viewPager.setCurrentItem(RecoverAppController.mediaTabIndex);
            // Only the index is cleared; openMediaTab keeps its value. While it stays true, a
            // later onViewCreated moves the pager to page 0.
            RecoverAppController.mediaTabIndex = 0;
        }
    }

    /**
     * Sets all five icons to their unselected drawables and all five labels to
     * text_color_unselected, and highlights none. A caller switching tabs must style the new tab
     * after this call, or this call undoes it.
     */
    public void resetTabIcons() {
        FragmentDeletedBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.deletedLayout.idImg.setImageResource(R.drawable.ic_image_unselected);
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // method must only run while it is.
        binding.deletedLayout.idTxtImg.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_unselected));
        binding.deletedLayout.idVideo.setImageResource(R.drawable.ic_video_unselected);
        binding.deletedLayout.idTxtVideo.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_unselected));
        binding.deletedLayout.idAudio.setImageResource(R.drawable.ic_audio_unselected);
        binding.deletedLayout.idTxtAudio.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_unselected));
        binding.deletedLayout.idVoice.setImageResource(R.drawable.ic_voice_unselected);
        binding.deletedLayout.idTxtVoice.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_unselected));
        binding.deletedLayout.idDocuments.setImageResource(R.drawable.ic_doc_unselected);
        binding.deletedLayout.idTxtDocuments.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_unselected));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) scopes the instance to this fragment. It is created on the first
        // onCreate, and the same instance is returned after a configuration change until the
        // fragment is finally destroyed. The local reference is not kept.
        DeletedParentViewModel deletedParentViewModel = new ViewModelProvider(this).get(DeletedParentViewModel.class);
    }
}
