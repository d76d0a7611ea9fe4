/*
 * Builds a subscription offer screen. onCreate inflates the layout, checks that every required
 * view exists, wraps the views in an ActivityIapinsideBinding, then configures the screen from
 * remote flags read through Analytics. The flags choose which BillingManager product is shown and
 * how its price and trial text read. They also choose which close control or secondary text
 * appears, and which of three colour schemes is painted (green, black, or the light scheme in
 * applyLightTheme). Click listeners are attached last. Back press logs an event and leaves through
 * finishAndResetFlag, which also clears a shared flag on RecoverAppController.
 */
package com.app.recover.activities;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import kotlin.jvm.internal.Intrinsics;
import com.skyfishjy.library.RippleBackground;

import app.purchase.Analytics;
import app.purchase.AppPrefs;
import app.purchase.BillingManager;

import com.app.dispatch.BaseActivity;

import androidx.core.content.ContextCompat;

import androidx.core.widget.ImageViewCompat;

import app.listeners.MultiClickListener;
import app.listeners.ViewClickListener2;
import app.listeners.MultiScreenClickListener;
import app.listeners.ShowClickedBackListener;
import app.listeners.SwitchClickListener2;
import app.listeners.NavigationClickListener;
import app.listeners.MessagesClickListener;
import app.listeners.IndexedCallable;

import databinding.ActivityIapinsideBinding;
import app.views.ViewLookup;

/**
 * Holds the binding, preferences and chosen product as fields, so onCreate can fill them and later
 * methods can reach the same views. applyLightTheme reads viewBinding, so it can only run after
 * onCreate has assigned it. tintImage needs only an ImageView and this activity as the Context for
 * resolving colours.
 */
public final class IAPInsideActivity extends BaseActivity {

    public String logTag = "IAPInsideActivity";


    public static final int INITIAL_VALUE = 0;

    /**
     * Assigned once in onCreate, and only after every view lookup has succeeded; until then it is
     * null. Each access in this class rereads the field and, if it is null, throws
     * UninitializedPropertyAccessException through Intrinsics with the name "binding". So calling
     * applyLightTheme before onCreate fails that way rather than with a plain
     * NullPointerException.
     */
    public ActivityIapinsideBinding viewBinding;

    /**
     * Clears RecoverAppController.isLoadingAdShown before finishing, so leaving this screen by back
     * press or by any path that calls this method also resets that flag.
     */
    public final void finishAndResetFlag() {
        RecoverAppController.isLoadingAdShown = false;
        finish();
    }

    /**
     * Created in onCreate with this activity as its context. Later reads check it for null and
     * throw with the name "prefClass". It supplies isFirstUser for choosing the analytics event
     * and records the visit through markPremiumSeen.
     */
    public AppPrefs prefManager;
    /**
     * Chosen in onCreate from one of four static products on BillingManager, according to two
     * remote flags. The trial period, prices and offer count shown on screen are all read from
     * this one object, so changing the choice rules changes every price string together.
     */
    public com.android.billingclient.api.ProductDetails selectedProduct;

    /**
     * Runs the whole setup in a fixed order: view lookup and binding, content view, preferences
     * and billing connection, price texts, close and secondary controls, button animation, colour
     * scheme, analytics, then click listeners. All of this work sits inside the labelled block
     * missingId. Leaving the block by break skips everything and ends in the NullPointerException
     * at the bottom, while normal completion returns before reaching it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with a null parent and attachToRoot false returns the layout's root view
        // unattached. It becomes the window content only through setContentView further down,
        // after all lookups have passed.
        View view = getLayoutInflater().inflate(R.layout.activity_iapinside, null, false);
        int id;
        // Looks up every view of the layout; a missing one ends in the exception after this block.
        missingId:
        {
            // The id variable is set before each lookup so that, when a lookup returns null and
            // breaks out, it still holds the resource id of the absent view; the message built
            // after the block names that entry. Some views, such as this one, are only checked for
            // presence and are not kept for the binding.
            id = R.id.RL_table;
            if ((RelativeLayout) ViewLookup.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.Rl_upattributes;
            if ((LinearLayout) ViewLookup.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.basic;
            TextView basic = (TextView) ViewLookup.findChildViewById(view, id);
            if (basic == null) {
                break missingId;
            }
            id = R.id.btnSub;
            CardView btnSub = (CardView) ViewLookup.findChildViewById(view, id);
            if (btnSub == null) {
                break missingId;
            }
            id = R.id.content;
            RippleBackground content = (RippleBackground) ViewLookup.findChildViewById(view, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.crossBtn;
            ImageView crossBtn = (ImageView) ViewLookup.findChildViewById(view, id);
            if (crossBtn == null) {
                break missingId;
            }
            id = R.id.crossTwo;
            ImageView crossTwo = (ImageView) ViewLookup.findChildViewById(view, id);
            if (crossTwo == null) {
                break missingId;
            }
            id = R.id.icTickTop;
            ImageView icTickTop = (ImageView) ViewLookup.findChildViewById(view, id);
            if (icTickTop == null) {
                break missingId;
            }
            id = R.id.imgMedia;
            ImageView imgMedia = (ImageView) ViewLookup.findChildViewById(view, id);
            if (imgMedia == null) {
                break missingId;
            }
            id = R.id.imgMsg;
            ImageView imgMsg = (ImageView) ViewLookup.findChildViewById(view, id);
            if (imgMsg == null) {
                break missingId;
            }
            id = R.id.imgRemove;
            ImageView imgRemove = (ImageView) ViewLookup.findChildViewById(view, id);
            if (imgRemove == null) {
                break missingId;
            }
            id = R.id.imgUnlimited;
            ImageView imgUnlimited = (ImageView) ViewLookup.findChildViewById(view, id);
            if (imgUnlimited == null) {
                break missingId;
            }
            id = R.id.imgVIP;
            ImageView imgVIP = (ImageView) ViewLookup.findChildViewById(view, id);
            if (imgVIP == null) {
                break missingId;
            }
            id = R.id.layoutBottom;
            if ((LinearLayout) ViewLookup.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.layoutUnlimited;
            LinearLayout layoutUnlimited = (LinearLayout) ViewLookup.findChildViewById(view, id);
            if (layoutUnlimited == null) {
                break missingId;
            }
            id = R.id.llWeekly;
            if ((LinearLayout) ViewLookup.findChildViewById(view, id) == null) {
                break missingId;
            }
            // The inflated root itself is cast rather than looked up, so the layout's root element
            // must be a RelativeLayout or this line throws ClassCastException.
            RelativeLayout rootLayout = (RelativeLayout) view;
            id = R.id.mediaTickBasic;
            ImageView mediaTickBasic = (ImageView) ViewLookup.findChildViewById(view, id);
            if (mediaTickBasic == null) {
                break missingId;
            }
            id = R.id.mediaTickPrem;
            ImageView mediaTickPrem = (ImageView) ViewLookup.findChildViewById(view, id);
            if (mediaTickPrem == null) {
                break missingId;
            }
            id = R.id.msgTickBasic;
            ImageView msgTickBasic = (ImageView) ViewLookup.findChildViewById(view, id);
            if (msgTickBasic == null) {
                break missingId;
            }
            id = R.id.msgTickPrem;
            ImageView msgTickPrem = (ImageView) ViewLookup.findChildViewById(view, id);
            if (msgTickPrem == null) {
                break missingId;
            }
            id = R.id.premium;
            TextView premium = (TextView) ViewLookup.findChildViewById(view, id);
            if (premium == null) {
                break missingId;
            }
            id = R.id.privacyLink;
            TextView privacyLink = (TextView) ViewLookup.findChildViewById(view, id);
            if (privacyLink == null) {
                break missingId;
            }
            id = R.id.removeTickBasic;
            ImageView removeTickBasic = (ImageView) ViewLookup.findChildViewById(view, id);
            if (removeTickBasic == null) {
                break missingId;
            }
            id = R.id.removeTickPrem;
            ImageView removeTickPrem = (ImageView) ViewLookup.findChildViewById(view, id);
            if (removeTickPrem == null) {
                break missingId;
            }
            id = R.id.rlData;
            if ((LinearLayout) ViewLookup.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.shine;
            View shine = ViewLookup.findChildViewById(view, id);
            if (shine == null) {
                break missingId;
            }
            id = R.id.tableattributes;
            if ((RelativeLayout) ViewLookup.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.toolBar;
            if ((RelativeLayout) ViewLookup.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.tryLimited;
            TextView tryLimited = (TextView) ViewLookup.findChildViewById(view, id);
            if (tryLimited == null) {
                break missingId;
            }
            id = R.id.txtMedia;
            TextView txtMedia = (TextView) ViewLookup.findChildViewById(view, id);
            if (txtMedia == null) {
                break missingId;
            }
            id = R.id.txtMsg;
            TextView txtMsg = (TextView) ViewLookup.findChildViewById(view, id);
            if (txtMsg == null) {
                break missingId;
            }
            id = R.id.txtOffer;
            TextView txtOffer = (TextView) ViewLookup.findChildViewById(view, id);
            if (txtOffer == null) {
                break missingId;
            }
            id = R.id.txtRemove;
            TextView txtRemove = (TextView) ViewLookup.findChildViewById(view, id);
            if (txtRemove == null) {
                break missingId;
            }
            id = R.id.txtStart;
            TextView txtStart = (TextView) ViewLookup.findChildViewById(view, id);
            if (txtStart == null) {
                break missingId;
            }
            id = R.id.txtStartLikePro;
            TextView txtStartLikePro = (TextView) ViewLookup.findChildViewById(view, id);
            if (txtStartLikePro == null) {
                break missingId;
            }
            id = R.id.txtUnlimited;
            TextView txtUnlimited = (TextView) ViewLookup.findChildViewById(view, id);
            if (txtUnlimited == null) {
                break missingId;
            }
            id = R.id.txtVIP;
            TextView txtVIP = (TextView) ViewLookup.findChildViewById(view, id);
            if (txtVIP == null) {
                break missingId;
            }
            id = R.id.txtWeekly;
            TextView txtWeekly = (TextView) ViewLookup.findChildViewById(view, id);
            if (txtWeekly == null) {
                break missingId;
            }
            id = R.id.unLockAll;
            TextView unLockAll = (TextView) ViewLookup.findChildViewById(view, id);
            if (unLockAll == null) {
                break missingId;
            }
            id = R.id.unlimitedDash;
            ImageView unlimitedDash = (ImageView) ViewLookup.findChildViewById(view, id);
            if (unlimitedDash == null) {
                break missingId;
            }
            id = R.id.unlimitedTick;
            ImageView unlimitedTick = (ImageView) ViewLookup.findChildViewById(view, id);
            if (unlimitedTick == null) {
                break missingId;
            }
            id = R.id.vipTickBasic;
            ImageView vipTickBasic = (ImageView) ViewLookup.findChildViewById(view, id);
            if (vipTickBasic == null) {
                break missingId;
            }
            id = R.id.vipTickPrem;
            ImageView vipTickPrem = (ImageView) ViewLookup.findChildViewById(view, id);
            if (vipTickPrem == null) {
                break missingId;
            }
            // The constructor takes the views in a fixed positional order, so adding or removing a
            // view means changing both this argument list and the binding class. rootLayout
            // appears twice: once as the binding's root, and again as the rootLayout field that
            // the colour schemes paint.
            this.viewBinding = new ActivityIapinsideBinding(rootLayout, basic, btnSub, content, crossBtn, crossTwo,
                    icTickTop, imgMedia, imgMsg, imgRemove, imgUnlimited, imgVIP, layoutUnlimited, rootLayout,
                    mediaTickBasic, mediaTickPrem, msgTickBasic, msgTickPrem, premium, privacyLink, removeTickBasic,
                    removeTickPrem, shine, tryLimited, txtMedia, txtMsg, txtOffer, txtRemove, txtStart,
                    txtStartLikePro, txtUnlimited, txtVIP, txtWeekly, unLockAll, unlimitedDash, unlimitedTick,
                    vipTickBasic, vipTickPrem);
            // The content view is set only after the binding exists, so an absent view aborts
            // onCreate before anything is shown.
            setContentView(rootLayout);
            this.prefManager = new AppPrefs(this);
            // Nothing in this method waits for this connection. The price texts below are built
            // from whatever BillingManager's static product fields hold at this point.
            BillingManager billingManager = BillingManager.instance;
            billingManager.startConnection(this, false, IndexedCallable.INDEX_ZERO);
            // Reads both remote flags only to write them to the debug log. The branches below read
            // the flags again, so the logged values and the values actually used come from
            // separate calls.
            Log.d("asdaaaaaa", "Here" + Analytics.getRemoteBoolean("show_single_payment_offer") + "::" + Analytics.getRemoteBoolean("use_low_price_key"));
            ActivityIapinsideBinding binding;
            // Two remote flags pick the product. With show_single_payment_offer true,
            // use_low_price_key chooses yearlyProduct over monthlyProduct; with it false,
            // use_low_price_key chooses weeklyProduct over trialProduct. For example, single offer
            // off and low price on gives weeklyProduct. Only this single-offer path makes txtOffer
            // visible and always sets the button label.
            if (Analytics.getRemoteBoolean("show_single_payment_offer")) {
                binding = this.viewBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.txtStart.setText("START NOW");
                binding = this.viewBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.txtOffer.setVisibility(View.VISIBLE);
                com.android.billingclient.api.ProductDetails product = Analytics.getRemoteBoolean("use_low_price_key") ? BillingManager.yearlyProduct : BillingManager.monthlyProduct;
                this.selectedProduct = product;
                binding = this.viewBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The offer label uses price index 0 of the product, and the renewal sentence
                // below uses index 1, both formatted by BillingManager. The same product object
                // reaches both calls because selectedProduct was just set to it.
                binding.txtOffer.setText("Just " + billingManager.getFormattedPrice(0, product));
                binding = this.viewBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // If getTrialPeriod returned "3 days" and index 1 formatted as "$4.99", this reads
                // "After 3 days trial, renews at $4.99 billed every week."
                binding.txtWeekly.setText("After " + billingManager.getTrialPeriod(this.selectedProduct) + " trial, renews at " + billingManager.getFormattedPrice(1, this.selectedProduct) + " billed every week.");
            } else {
                binding = this.viewBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.txtOffer.setVisibility(View.GONE);
                // This path hides txtOffer with GONE, so it takes no space in the layout.
                com.android.billingclient.api.ProductDetails product = Analytics.getRemoteBoolean("use_low_price_key") ? BillingManager.weeklyProduct : BillingManager.trialProduct;
                this.selectedProduct = product;
                // The text depends on how many offers BillingManager counts for the product.
                // Exactly 2 gives the free-trial wording and button label, exactly 1 gives a plain
                // weekly price, and any other count, including 0, falls to a fixed literal. Only
                // the count-2 branch changes txtStart; the other two keep the button text from the
                // layout.
                if (billingManager.getOfferCount(product) == 2) {
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.txtStart.setText("START FREE TRIAL");
                    String weeklyText;
                    // sub_text_new picks between two sentence forms built from the same trial
                    // period and index-1 price. With "3 days" and "$4.99", this branch gives
                    // "After FREE 3 days Trial, renews at $4.99 billed every week ", including the
                    // trailing space.
                    if (Analytics.getRemoteBoolean("sub_text_new")) {
                        String trialPeriod = billingManager.getTrialPeriod(this.selectedProduct);
                        String formattedPrice = billingManager.getFormattedPrice(1, this.selectedProduct);
                        StringBuilder trialText = new StringBuilder();
                        trialText.append("After FREE ");
                        trialText.append(trialPeriod);
                        trialText.append(" Trial, renews at ");
                        trialText.append(formattedPrice);
                        weeklyText = trialText.append(" billed every week ").toString();
                    } else {
                        // With the same inputs this form puts the price first: "$4.99/Week after
                        // FREE 3 days trial".
                        StringBuilder priceText = new StringBuilder(billingManager.getFormattedPrice(1, this.selectedProduct) + "/Week after FREE " + billingManager.getTrialPeriod(this.selectedProduct));
                        weeklyText = priceText.append(" trial").toString();
                    }
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.txtWeekly.setText(weeklyText);
                } else if (billingManager.getOfferCount(this.selectedProduct) != 1) {
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.txtWeekly.setText("$ 3.99/Week");
                } else {
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // With a single offer, price index 0 is shown with "/Week" appended, for
                    // example "$4.99/Week".
                    binding.txtWeekly.setText(billingManager.getFormattedPrice(0, this.selectedProduct) + "/Week");
                }
            }
            // Every binding access from here on rereads viewBinding and checks it. On this path
            // the field was assigned above, so the checks pass and each statement acts on the same
            // views.
            binding = this.viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // LinkMovementMethod makes taps on link spans inside privacyLink's text open them;
            // without it such spans render but do not react.
            binding.privacyLink.setMovementMethod(LinkMovementMethod.getInstance());
            binding = this.viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // All three optional controls start INVISIBLE, which keeps their layout space. The
            // design switch below hands at most one of them to Analytics.showViewDelayed, and
            // nothing else in this method makes them visible again.
            binding.crossTwo.setVisibility(View.INVISIBLE);
            binding = this.viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.crossBtn.setVisibility(View.INVISIBLE);
            binding = this.viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.tryLimited.setVisibility(View.INVISIBLE);
            // IAP_Design_Control is compared by exact, case-sensitive string match, and any other
            // value, including an empty string, takes the default branch. A null value would make
            // the switch throw NullPointerException, because switching on a String calls its
            // hashCode.
            String designControl = Analytics.getRemoteString("IAP_Design_Control");
            switch (designControl) {
                // Right-hand close button only. tryLimited is set to GONE so it no longer reserves
                // space, unlike crossTwo, which stays INVISIBLE.
                case "cross_right": {
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView = binding.crossBtn;
                    Analytics.showViewDelayed(imageView);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.tryLimited.setVisibility(View.GONE);
                    break;
                }
                // Shows tryLimited with the ads wording. Both crosses stay invisible, so this text
                // is the only extra control.
                case "continue_ads": {
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.tryLimited.setText("OR CONTINUE WITH ADS");
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView = binding.tryLimited;
                    Analytics.showViewDelayed(textView);
                    break;
                }
                // Same as continue_ads, but with the limited-version wording.
                case "try_limited": {
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.tryLimited.setText("OR TRY LIMITED VERSION");
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView = binding.tryLimited;
                    Analytics.showViewDelayed(textView);
                    break;
                }
                // Mirror of cross_right, using crossTwo, the left-hand close button.
                case "cross_left": {
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView = binding.crossTwo;
                    Analytics.showViewDelayed(imageView);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.tryLimited.setVisibility(View.GONE);
                    break;
                }
                // Unknown values behave exactly like continue_ads, so the ads wording is the
                // fallback for any string not listed above.
                default: {
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.tryLimited.setText("OR CONTINUE WITH ADS");
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView = binding.tryLimited;
                    Analytics.showViewDelayed(textView);
                    break;
                }
            }
            binding = this.viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Collects the ripple container, the shine view and the subscribe card, so that
            // Analytics.applyButtonAnimation receives all three together with "activity" as a
            // fixed string argument.
            RippleBackground rippleBackground = binding.content;
            binding = this.viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View shineView = binding.shine;
            binding = this.viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CardView cardView = binding.btnSub;
            Analytics.applyButtonAnimation(this, "activity", rippleBackground, shineView, cardView);
            // iap_screens_bg selects the colour scheme by exact match: "green" and "black" are
            // painted inline, and any other value goes to applyLightTheme. All three schemes make
            // layoutUnlimited visible. The same null rule as for the design switch applies here.
            String bgColor = Analytics.getRemoteString("iap_screens_bg");
            ImageView imageView;
            switch (bgColor) {
                // Green scheme: colorPrimary background with white icons, ticks and feature texts.
                // The subscribe card turns white and its label turns colorPrimary, so the label
                // stays readable against the card.
                case "green":
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.layoutUnlimited.setVisibility(View.VISIBLE);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    imageView = binding.crossBtn;
                    // Only this scheme tints the two close icons, using ic_close_color. The black
                    // and light schemes leave them in their drawable's own colours.
                    tintImage(imageView, R.color.ic_close_color);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    imageView = binding.crossTwo;
                    tintImage(imageView, R.color.ic_close_color);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // icTickTop gets a white tick drawable here, whereas the other two schemes use
                    // ic_main_tick_prem.
                    binding.icTickTop.setImageResource(R.drawable.tick_top_white);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    imageView = binding.imgMsg;
                    tintImage(imageView, R.color.white);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    imageView = binding.msgTickPrem;
                    tintImage(imageView, R.color.white);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    imageView = binding.msgTickBasic;
                    tintImage(imageView, R.color.white);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.txtMsg.setTextColor(ContextCompat.getColor(this, R.color.white));
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.txtUnlimited.setTextColor(ContextCompat.getColor(this, R.color.white));
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    imageView = binding.imgUnlimited;
                    tintImage(imageView, R.color.white);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    imageView = binding.unlimitedTick;
                    tintImage(imageView, R.color.white);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    imageView = binding.unlimitedDash;
                    tintImage(imageView, R.color.white);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    imageView = binding.imgMedia;
                    tintImage(imageView, R.color.white);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    imageView = binding.mediaTickPrem;
                    tintImage(imageView, R.color.white);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    imageView = binding.mediaTickBasic;
                    tintImage(imageView, R.color.white);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.txtMedia.setTextColor(ContextCompat.getColor(this, R.color.white));
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    imageView = binding.imgRemove;
                    tintImage(imageView, R.color.white);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.txtRemove.setTextColor(ContextCompat.getColor(this, R.color.white));
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    imageView = binding.removeTickPrem;
                    tintImage(imageView, R.color.white);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    imageView = binding.removeTickBasic;
                    tintImage(imageView, R.color.white);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    imageView = binding.imgVIP;
                    tintImage(imageView, R.color.white);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.txtVIP.setTextColor(ContextCompat.getColor(this, R.color.white));
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    imageView = binding.vipTickPrem;
                    tintImage(imageView, R.color.white);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    imageView = binding.vipTickBasic;
                    tintImage(imageView, R.color.white);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.btnSub.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.tryLimited.setTextColor(ContextCompat.getColor(this, R.color.white));
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.txtStart.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.premium.setTextColor(ContextCompat.getColor(this, R.color.white));
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.basic.setTextColor(ContextCompat.getColor(this, R.color.white));
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.unLockAll.setTextColor(ContextCompat.getColor(this, R.color.white));
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.txtStartLikePro.setTextColor(ContextCompat.getColor(this, R.color.white));
                    break;
                // Black scheme: black background, colorPrimary icons and ticks, white texts, and a
                // colorPrimary subscribe card with a white label. It differs from applyLightTheme
                // mainly in the background colour and in using white rather than black or gray
                // text.
                case "black":
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.layoutUnlimited.setVisibility(View.VISIBLE);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.icTickTop.setImageResource(R.drawable.ic_main_tick_prem);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    imageView = binding.imgMsg;
                    tintImage(imageView, R.color.colorPrimary);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    imageView = binding.msgTickPrem;
                    tintImage(imageView, R.color.colorPrimary);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    imageView = binding.msgTickBasic;
                    tintImage(imageView, R.color.colorPrimary);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.txtMsg.setTextColor(ContextCompat.getColor(this, R.color.white));
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.txtUnlimited.setTextColor(ContextCompat.getColor(this, R.color.white));
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    imageView = binding.imgUnlimited;
                    tintImage(imageView, R.color.colorPrimary);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    imageView = binding.unlimitedTick;
                    tintImage(imageView, R.color.colorPrimary);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    imageView = binding.unlimitedDash;
                    tintImage(imageView, R.color.colorPrimary);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    imageView = binding.imgMedia;
                    tintImage(imageView, R.color.colorPrimary);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    imageView = binding.mediaTickPrem;
                    tintImage(imageView, R.color.colorPrimary);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    imageView = binding.mediaTickBasic;
                    tintImage(imageView, R.color.colorPrimary);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.txtMedia.setTextColor(ContextCompat.getColor(this, R.color.white));
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    imageView = binding.imgRemove;
                    tintImage(imageView, R.color.colorPrimary);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.txtRemove.setTextColor(ContextCompat.getColor(this, R.color.white));
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    imageView = binding.removeTickPrem;
                    tintImage(imageView, R.color.colorPrimary);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    imageView = binding.removeTickBasic;
                    tintImage(imageView, R.color.colorPrimary);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    imageView = binding.imgVIP;
                    tintImage(imageView, R.color.colorPrimary);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.txtVIP.setTextColor(ContextCompat.getColor(this, R.color.white));
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    imageView = binding.vipTickPrem;
                    tintImage(imageView, R.color.colorPrimary);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    imageView = binding.vipTickBasic;
                    tintImage(imageView, R.color.colorPrimary);
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.btnSub.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.tryLimited.setTextColor(ContextCompat.getColor(this, R.color.white));
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.txtStart.setTextColor(ContextCompat.getColor(this, R.color.white));
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.premium.setTextColor(ContextCompat.getColor(this, R.color.white));
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.basic.setTextColor(ContextCompat.getColor(this, R.color.white));
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.unLockAll.setTextColor(ContextCompat.getColor(this, R.color.white));
                    binding = this.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.txtStartLikePro.setTextColor(ContextCompat.getColor(this, R.color.white));
                    break;
                // Any other value, including the empty string, uses the light scheme.
                default:
                    applyLightTheme();
                    break;
            }
            binding = this.viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.tryLimited.setOnClickListener(new MessagesClickListener(this, 0));
            binding = this.viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.crossTwo.setOnClickListener(new ShowClickedBackListener(this, 0));
            binding = this.viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.crossBtn.setOnClickListener(new ViewClickListener2(this, 0));
            // prefManager is read through a local and null-checked with the name "prefClass". It
            // was assigned near the top of this block, so the check passes here.
            AppPrefs appPrefs = this.prefManager;
            if (appPrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefClass");
                throw null;
            }
            // Both events are logged before markPremiumSeen runs, so isFirstUser sees the
            // preference state from before this visit is recorded.
            Analytics.logEvent(this, !appPrefs.isFirstUser() ? "IAP_Inside_First" : "IAP_Inside_Next");
            Analytics.logEvent(this, "EX_inside_premium_screen_show");
            appPrefs = this.prefManager;
            if (appPrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefClass");
                throw null;
            }
            // Records the visit in preferences only after the screen is fully configured and the
            // events are logged.
            appPrefs.markPremiumSeen();
            binding = this.viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // setOnClickListener holds one listener per view, so the listener set last on each of
            // tryLimited, crossTwo and crossBtn is the one that handles its clicks.
            binding.tryLimited.setOnClickListener(new SwitchClickListener2(this, 0));
            binding = this.viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.crossTwo.setOnClickListener(new MultiScreenClickListener(this, 0));
            binding = this.viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.crossBtn.setOnClickListener(new NavigationClickListener(this, 0));
            binding = this.viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The subscribe card gets MultiClickListener with 1 as its second argument, while
            // every other listener in this method receives 0.
            binding.btnSub.setOnClickListener(new MultiClickListener(this, 1));
            return;
        }
        // Reached only through break missingId. id still holds the last id tried, so if
        // R.id.crossBtn were the absent view, the message would end with that entry's full
        // resource name as returned by getResourceName.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Paints the default scheme: white background, black feature and secondary texts, gray
     * premium, basic and unLockAll labels, colorPrimary icons and ticks, and a colorPrimary
     * subscribe card with a white label. It reads viewBinding, so called before onCreate assigns
     * it, the first check throws UninitializedPropertyAccessException. It changes only colours,
     * one drawable and layoutUnlimited's visibility, not texts or listeners.
     */
    public final void applyLightTheme() {
        ActivityIapinsideBinding binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.layoutUnlimited.setVisibility(View.VISIBLE);
        binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.icTickTop.setImageResource(R.drawable.ic_main_tick_prem);
        binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView = binding.imgMsg;
        tintImage(imageView, R.color.colorPrimary);
        binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        imageView = binding.msgTickPrem;
        tintImage(imageView, R.color.colorPrimary);
        binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        imageView = binding.msgTickBasic;
        tintImage(imageView, R.color.colorPrimary);
        binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.txtMsg.setTextColor(ContextCompat.getColor(this, R.color.black));
        binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        imageView = binding.imgMedia;
        tintImage(imageView, R.color.colorPrimary);
        binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        imageView = binding.mediaTickPrem;
        tintImage(imageView, R.color.colorPrimary);
        binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        imageView = binding.mediaTickBasic;
        tintImage(imageView, R.color.colorPrimary);
        binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.txtMedia.setTextColor(ContextCompat.getColor(this, R.color.black));
        binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.txtUnlimited.setTextColor(ContextCompat.getColor(this, R.color.black));
        binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        imageView = binding.imgUnlimited;
        tintImage(imageView, R.color.colorPrimary);
        binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        imageView = binding.unlimitedTick;
        tintImage(imageView, R.color.colorPrimary);
        binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        imageView = binding.unlimitedDash;
        tintImage(imageView, R.color.colorPrimary);
        binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        imageView = binding.imgRemove;
        tintImage(imageView, R.color.colorPrimary);
        binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.txtRemove.setTextColor(ContextCompat.getColor(this, R.color.black));
        binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        imageView = binding.removeTickPrem;
        tintImage(imageView, R.color.colorPrimary);
        binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        imageView = binding.removeTickBasic;
        tintImage(imageView, R.color.colorPrimary);
        binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        imageView = binding.imgVIP;
        tintImage(imageView, R.color.colorPrimary);
        binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.txtVIP.setTextColor(ContextCompat.getColor(this, R.color.black));
        binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        imageView = binding.vipTickPrem;
        tintImage(imageView, R.color.colorPrimary);
        binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        imageView = binding.vipTickBasic;
        tintImage(imageView, R.color.colorPrimary);
        binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Card and label colours match the black scheme; this scheme differs from it in background
        // and text colours only.
        binding.btnSub.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.txtStart.setTextColor(ContextCompat.getColor(this, R.color.white));
        binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.tryLimited.setTextColor(ContextCompat.getColor(this, R.color.black));
        binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Header labels are gray only in this scheme; green and black set them to white.
        binding.premium.setTextColor(ContextCompat.getColor(this, R.color.gray));
        binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.basic.setTextColor(ContextCompat.getColor(this, R.color.gray));
        binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.unLockAll.setTextColor(ContextCompat.getColor(this, R.color.gray));
        binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.txtStartLikePro.setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    /**
     * Resolves colorRes with ContextCompat against this activity and applies it as a single-colour
     * tint list, so every state of the image gets the same tint. colorRes must be a colour
     * resource id; an unknown id makes getColor throw Resources.NotFoundException. ImageViewCompat
     * applies the tint on older API levels as well.
     */
    public final void tintImage(ImageView imageView, int colorRes) {
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(ContextCompat.getColor(this, colorRes)));
    }

    /**
     * Logs the back event first, then leaves through finishAndResetFlag instead of
     * super.onBackPressed. So the shared loading flag is cleared on every back press, and the
     * activity closes through finish().
     */
    @Override
    public final void onBackPressed() {
        Analytics.logEvent(this, "EX_inside_premium_screen_back");
        finishAndResetFlag();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
