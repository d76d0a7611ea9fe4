/*
 * Hosts the deleted-items screen: onCreate inflates the layout, resolves the three views the
 * binding needs, shows the layout and places a DeletedParentFragment in its frame. If any of those
 * views is missing, it throws a NullPointerException naming the first absent ID instead of showing
 * the screen.
 */
package com.app.recover.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;

import app.fragments.DeletedParentFragment;

import com.app.dispatch.BaseActivity;

import databinding.ActivityShowClickedBinding;

import app.listeners.ShowClickedBackListener;

import app.views.ViewLookup;

public final class ShowClickedActivity extends BaseActivity {
    public ActivityShowClickedBinding binding;
    public static final int DEFAULT_INDEX = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, so the view appears only through
        // setContentView below.
        View root = getLayoutInflater().inflate(R.layout.activity_show_clicked, null, false);
        // Bind the layout's views by hand, failing on the first one that is missing
        int missingId = R.id.frameForFragments;
        FrameLayout frameForFragments = (FrameLayout) ViewLookup.findChildViewById(root, R.id.frameForFragments);
        if (frameForFragments != null) {
            ImageView imgBack = (ImageView) ViewLookup.findChildViewById(root, R.id.imgBack);
            if (imgBack != null) {
                RelativeLayout rl = (RelativeLayout) ViewLookup.findChildViewById(root, R.id.rl);
                if (rl != null) {
                    // The layout's root must itself be a RelativeLayout, or this cast fails.
                    RelativeLayout rootLayout = (RelativeLayout) root;
                    binding = new ActivityShowClickedBinding(rootLayout, frameForFragments, imgBack, rl);
                    setContentView(rootLayout);
                    FragmentManager fragmentManager = getSupportFragmentManager();

                    FragmentTransaction transaction = fragmentManager.beginTransaction();

                    // replace removes whatever fragment the frame holds before adding the new one;
                    // commit schedules the change rather than running it at once.
                    transaction.replace(R.id.frameForFragments, new DeletedParentFragment(), null);

                    transaction.commit();

                    binding.imgBack.setOnClickListener(new ShowClickedBackListener(this,2));
                    return;
                }
                // Reached when the frame and back arrow were found but rl was not; if the frame is
                // missing, missingId keeps its initial value. For example, a layout lacking only
                // imgBack yields a message ending in that view's resource name.
                missingId = R.id.rl;
            } else {
                missingId = R.id.imgBack;
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }




}
