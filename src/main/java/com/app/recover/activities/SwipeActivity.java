/*
 * Shows the swipe layout and attaches a ViewActionClickListener, given this activity and code 1,
 * to its skip card. The lookup casts btnSkip to CardView.
 */
package com.app.recover.activities;

import android.os.Bundle;

import androidx.cardview.widget.CardView;

import com.app.dispatch.BaseActivity;
import app.listeners.ViewActionClickListener;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;

public final class SwipeActivity extends BaseActivity {
    public static final int INIT_FLAG = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout has to be set before the findViewById call that follows, otherwise btnSkip is
        // not found and attaching the listener throws.
        setContentView(R.layout.activity_swipe);
        ((CardView) findViewById(R.id.btnSkip)).setOnClickListener(new ViewActionClickListener(this, 1));
    }
}
