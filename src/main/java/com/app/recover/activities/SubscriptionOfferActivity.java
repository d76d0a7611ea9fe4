/*
 * Shows a subscription offer whose layout, texts and buttons depend on the remote string
 * "offer_screen_type". onCreate inflates one of two layouts, checks that every required child view
 * is present, and stores a binding. It then calls setupOfferViews, which fills in prices from
 * BillingManager and attaches the click listeners, and finally opens a billing connection. Only
 * one of the two binding fields is assigned per screen, and setupOfferViews chooses which one to
 * read from the same offerType. navigateAfterOffer decides the next screen from the configured
 * plan and then closes this one.
 */
package com.app.recover.activities;

import databinding.ActivitySubscriptuionLifeTimeOfferBinding;
import databinding.ActivitySubscriptionOfferBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.dispatch.BaseActivity;
import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener2;
import app.listeners.ClickDispatcher;
import listeners.SubscriptionClickListener;
import app.listeners.SubscriptionOfferClickListener;
import app.listeners.SubscriptionOfferTask;
import app.listeners.ViewClickListener;
import app.purchase.Analytics;
import app.purchase.BillingManager;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import kotlin.jvm.internal.Intrinsics;
import com.skyfishjy.library.RippleBackground;

import app.views.ViewLookup;

import ir.samanjafari.easycountdowntimer.EasyCountDownTextview;

public final class SubscriptionOfferActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Empty until onCreate reads remote config, and the empty string matches none of the three
     * offer types that setupOfferViews handles.
     */
    public String offerType = "";
    /**
     * Assigned only for "fifty_off" and "low_price"; in every other case the lifetime binding
     * below is assigned instead.
     */
    public ActivitySubscriptionOfferBinding subscriptionBinding;
    public ActivitySubscriptuionLifeTimeOfferBinding lifetimeBinding;

    /**
     * Must run after onCreate has assigned the binding for the current offerType. Otherwise the
     * null checks throw UninitializedPropertyAccessException. An offerType other than the three
     * handled ones leaves the views untouched.
     */
    public final void setupOfferViews() {
        String type = this.offerType;
        // Read once and shared by every branch. Each branch calls getFormattedPrice on it, so the
        // instance has to be set before this method runs.
        BillingManager billingManagerInstance = BillingManager.instance;
        if (Intrinsics.areEqual(type, "fifty_off")) {
            // The field is null-checked again before each use. The property name in each exception
            // differs from the Java field name.
            if (subscriptionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindingSubscription");
                throw null;
            }
            subscriptionBinding.offerTagline.setText("Try Same Features at 70% Off");
            if (subscriptionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindingSubscription");
                throw null;
            }
            // The struck-through price comes from monthlyProduct with argument 1. For example, if
            // getFormattedPrice returned "$4.99", the text would read "$4.99/Week".
            subscriptionBinding.actualPrice.setText(billingManagerInstance.getFormattedPrice(1, BillingManager.monthlyProduct) + "/Week");
            if (subscriptionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindingSubscription");
                throw null;
            }
            // The discounted price uses weeklyProduct with argument 0, so the two prices can come
            // from different products and arguments.
            subscriptionBinding.discountPrice.setText(billingManagerInstance.getFormattedPrice(0, BillingManager.weeklyProduct) + "/week");
            if (subscriptionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindingSubscription");
                throw null;
            }
            subscriptionBinding.termsOfService.setText("Subscription will auto-renew. Cancel Any Time.");
            if (subscriptionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindingSubscription");
                throw null;
            }
            // The subscribe button and the close button get different listener classes, each given
            // this activity and a code number.
            subscriptionBinding.btnSub.setOnClickListener(new ViewClickListener(this, 3));
            if (subscriptionBinding != null) {
                subscriptionBinding.crossBtn.setOnClickListener(new SubscriptionClickListener(this, 1));
                // Returns straight away so the later type checks are skipped.
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bindingSubscription");
                throw null;
            }
        } else if (Intrinsics.areEqual(type, "low_price")) {
            if (subscriptionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindingSubscription");
                throw null;
            }
            subscriptionBinding.offerTagline.setText("Get 70% off for the 1st purchase");
            if (subscriptionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindingSubscription");
                throw null;
            }
            subscriptionBinding.actualPrice.setText(billingManagerInstance.getFormattedPrice(1, BillingManager.monthlyProduct) + "/Week");
            if (subscriptionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindingSubscription");
                throw null;
            }
            subscriptionBinding.discountPrice.setText(billingManagerInstance.getFormattedPrice(0, BillingManager.lifetimeProduct) + "/week");
            if (subscriptionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindingSubscription");
                throw null;
            }
            // Builds the renewal line from lifetimeProduct with argument 1. For example, "$2.99"
            // gives "After 7 days, auto-renews at $2.99 billed every week. Cancel Any Time."
            subscriptionBinding.termsOfService.setText("After 7 days, auto-renews at " + billingManagerInstance.getFormattedPrice(1, BillingManager.lifetimeProduct) + " billed every week. Cancel Any Time.");
            if (subscriptionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindingSubscription");
                throw null;
            }
            // This branch wires different listener classes to the same two buttons than
            // "fifty_off" does.
            subscriptionBinding.btnSub.setOnClickListener(new SubscriptionOfferClickListener(this));
            if (subscriptionBinding != null) {
                subscriptionBinding.crossBtn.setOnClickListener(new ActionClickListener(this, 3));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bindingSubscription");
                throw null;
            }
        } else if (Intrinsics.areEqual(type, "one_time")) {
            if (lifetimeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindingLifeTime");
                throw null;
            }
            lifetimeBinding.actualPrice.setText(billingManagerInstance.getFormattedPrice(1, BillingManager.monthlyProduct) + "/Week");
            if (lifetimeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindingLifeTime");
                throw null;
            }
            // For example, a promoProduct price of "$9.99" produces "Only $9.99 for the Lifetime
            // Premium Access!".
            lifetimeBinding.discountPrice.setText("Only " + billingManagerInstance.getFormattedPrice(1, BillingManager.promoProduct) + " for the Lifetime Premium Access!");
            if (lifetimeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindingLifeTime");
                throw null;
            }
            lifetimeBinding.btnSub.setOnClickListener(new ActionClickListener2(this, 3));
            if (lifetimeBinding != null) {
                // This is the last branch, so no return is needed after wiring the close button.
                lifetimeBinding.crossBtn.setOnClickListener(new ClickDispatcher(this, 4));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bindingLifeTime");
                throw null;
            }
        }
    }

    // Continues to the next screen of the flow chosen by the configured plan.
    public final void navigateAfterOffer() {
        // Plan values map as follows: 1 opens DisclaimerActivity; 4 or 8 opens
        // PermissionsActivity; 2 or 3 opens LanguageSelectionActivity; 7 opens MainActivity; any
        // other value opens PermissionsActivity.
        long plan = RecoverAppController.subscriptionPlan;
        if (plan != 1) {
            // The flag starts true and is cleared below unless the plan is 2 or 3. For example,
            // plan 3 keeps it true and opens language selection, while plan 7 clears it and falls
            // through to MainActivity.
            boolean languagePlan = true;
            if (plan == 4 || plan == 8) {
                Intent intent = new Intent(this, PermissionsActivity.class);
                startActivity(intent);
            } else {
                if (plan != 2 && plan != 3) {
                    languagePlan = false;
                }
                if (languagePlan) {
                    Intent intent = new Intent(this, LanguageSelectionActivity.class);
                    startActivity(intent);
                } else if (plan == 7) {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, PermissionsActivity.class);
                    startActivity(intent);
                }
            }
        } else {
            Intent intent = new Intent(this, DisclaimerActivity.class);
            startActivity(intent);
        }
        // Runs after whichever activity was started, so pressing back on the next screen does not
        // return to this offer.
        finishAfterTransition();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ConstraintLayout constraintLayout;
        super.onCreate(bundle);
        // The type is read once per creation, and it decides both the layout and the texts set
        // later.
        this.offerType = Analytics.getRemoteString("offer_screen_type");
        BillingManager billingManagerInstance = BillingManager.instance;
        // Only these two types use the subscription layout. "one_time", an empty string and any
        // other value fall through to the lifetime layout below.
        if (Intrinsics.areEqual(this.offerType, "fifty_off") || Intrinsics.areEqual(this.offerType, "low_price")) {
            View view = getLayoutInflater().inflate(R.layout.activity_subscription_offer, null, false);
            // missingId follows the lookup being checked, so the exception names the first
            // required view that is absent. For example, a missing crossBtn leaves it at
            // R.id.crossBtn.
            int missingId = R.id.actual_price;
            TextView actualPrice = (TextView) ViewLookup.findChildViewById(view, R.id.actual_price);
            if (actualPrice != null) {
                missingId = R.id.btnSub;
                CardView btnSub = (CardView) ViewLookup.findChildViewById(view, R.id.btnSub);
                if (btnSub != null) {
                    // Views such as content, countdown_layout, both images, materialCardView,
                    // monthly and txtStart are only checked for presence and are not kept in the
                    // binding.
                    if (((RippleBackground) ViewLookup.findChildViewById(view, R.id.content)) != null) {
                        if (((LinearLayout) ViewLookup.findChildViewById(view, R.id.countdown_layout)) != null) {
                            missingId = R.id.crossBtn;
                            ImageView crossBtn = (ImageView) ViewLookup.findChildViewById(view, R.id.crossBtn);
                            if (crossBtn != null) {
                                missingId = R.id.discount_price;
                                TextView discountPrice = (TextView) ViewLookup.findChildViewById(view, R.id.discount_price);
                                if (discountPrice != null) {
                                    if (((ImageView) ViewLookup.findChildViewById(view, R.id.imageView2)) != null) {
                                        if (((ImageView) ViewLookup.findChildViewById(view, R.id.imageView3)) != null) {
                                            if (((RelativeLayout) ViewLookup.findChildViewById(view, R.id.materialCardView)) != null) {
                                                missingId = R.id.monthly;
                                                if (((TextView) ViewLookup.findChildViewById(view, R.id.monthly)) != null) {
                                                    missingId = R.id.offerTagline;
                                                    TextView offerTagline = (TextView) ViewLookup.findChildViewById(view, R.id.offerTagline);
                                                    if (offerTagline != null) {
                                                        missingId = R.id.shine;
                                                        View shine = ViewLookup.findChildViewById(view, R.id.shine);
                                                        if (shine != null) {
                                                            missingId = R.id.termsOfService;
                                                            TextView termsOfService = (TextView) ViewLookup.findChildViewById(view, R.id.termsOfService);
                                                            if (termsOfService != null) {
                                                                if (((TextView) ViewLookup.findChildViewById(view, R.id.txtStart)) != null) {
                                                                    // The binding holds the root and seven child views.
                                                                    // It must be assigned before setupOfferViews, which
                                                                    // reads it.
                                                                    this.subscriptionBinding = new ActivitySubscriptionOfferBinding((ConstraintLayout) view, actualPrice, btnSub, crossBtn, discountPrice, offerTagline, shine, termsOfService);
                                                                    constraintLayout = (ConstraintLayout) view;
                                                                    setContentView(constraintLayout);
                                                                    // Two events are logged: a general creation event
                                                                    // and one whose name carries the offer type, for
                                                                    // example "SubscriptionOfferActivity_low_price".
                                                                    Analytics.logEvent(this, "SubscriptionOfferActivity_onCreate");
                                                                    Analytics.logEvent(this, "SubscriptionOfferActivity_" + this.offerType);
                                                                    setupOfferViews();
                                                                    // The billing connection starts only after the views
                                                                    // are filled and the listeners attached, and the
                                                                    // task is given this activity.
                                                                    billingManagerInstance.startConnection(this, false, new SubscriptionOfferTask(this));
                                                                    // Returning here skips the lifetime inflation and
                                                                    // the exception that follow.
                                                                    return;
                                                                }
                                                                // Reached only when txtStart is absent, which falls
                                                                // through to the exception.
                                                                missingId = R.id.txtStart;
                                                            }
                                                        } else {
                                                            missingId = R.id.shine;
                                                        }
                                                    }
                                                }
                                            } else {
                                                missingId = R.id.materialCardView;
                                            }
                                        } else {
                                            missingId = R.id.imageView3;
                                        }
                                    } else {
                                        missingId = R.id.imageView2;
                                    }
                                }
                            }
                        } else {
                            missingId = R.id.countdown_layout;
                        }
                    } else {
                        missingId = R.id.content;
                    }
                }
            }
            // Reached only when a lookup failed. getResourceName turns the stored id into its full
            // resource name, of the form package:id/entry, for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // Here countdown_layout must be an EasyCountDownTextview rather than a LinearLayout, and
        // l12, textView and textView2 are required in place of materialCardView, monthly and
        // offerTagline.
        View view = getLayoutInflater().inflate(R.layout.activity_subscriptuion_life_time_offer, null, false);
        int missingId = R.id.actual_price;
        TextView actualPrice = (TextView) ViewLookup.findChildViewById(view, R.id.actual_price);
        if (actualPrice != null) {
            missingId = R.id.btnSub;
            CardView btnSub = (CardView) ViewLookup.findChildViewById(view, R.id.btnSub);
            if (btnSub != null) {
                if (((RippleBackground) ViewLookup.findChildViewById(view, R.id.content)) != null) {
                    if (((EasyCountDownTextview) ViewLookup.findChildViewById(view, R.id.countdown_layout)) != null) {
                        missingId = R.id.crossBtn;
                        ImageView crossBtn = (ImageView) ViewLookup.findChildViewById(view, R.id.crossBtn);
                        if (crossBtn != null) {
                            missingId = R.id.discount_price;
                            TextView discountPrice = (TextView) ViewLookup.findChildViewById(view, R.id.discount_price);
                            if (discountPrice != null) {
                                if (((ImageView) ViewLookup.findChildViewById(view, R.id.imageView2)) != null) {
                                    if (((ImageView) ViewLookup.findChildViewById(view, R.id.imageView3)) != null) {
                                        // missingId is set before the l12 lookup, so a missing l12
                                        // is reported under its own id.
                                        missingId = R.id.l12;
                                        if (((LinearLayout) ViewLookup.findChildViewById(view, R.id.l12)) != null) {
                                            missingId = R.id.shine;
                                            View shine = ViewLookup.findChildViewById(view, R.id.shine);
                                            if (shine != null) {
                                                if (((TextView) ViewLookup.findChildViewById(view, R.id.textView)) != null) {
                                                    if (((TextView) ViewLookup.findChildViewById(view, R.id.textView2)) != null) {
                                                        if (((TextView) ViewLookup.findChildViewById(view, R.id.txtStart)) != null) {
                                                            // This binding holds the root and only five child
                                                            // views; there is no tagline or terms view.
                                                            this.lifetimeBinding = new ActivitySubscriptuionLifeTimeOfferBinding((ConstraintLayout) view, actualPrice, btnSub, crossBtn, discountPrice, shine);
                                                            constraintLayout = (ConstraintLayout) view;
                                                            setContentView(constraintLayout);
                                                            Analytics.logEvent(this, "SubscriptionOfferActivity_onCreate");
                                                            Analytics.logEvent(this, "SubscriptionOfferActivity_" + this.offerType);
                                                            // setupOfferViews fills these views only for
                                                            // "one_time"; any other value reaching this path
                                                            // shows the layout unchanged.
                                                            setupOfferViews();
                                                            billingManagerInstance.startConnection(this, false, new SubscriptionOfferTask(this));
                                                            return;
                                                        }
                                                        missingId = R.id.txtStart;
                                                    } else {
                                                        missingId = R.id.textView2;
                                                    }
                                                } else {
                                                    missingId = R.id.textView;
                                                }
                                            } else {
                                                missingId = R.id.shine;
                                            }
                                        }
                                    } else {
                                        missingId = R.id.imageView3;
                                    }
                                } else {
                                    missingId = R.id.imageView2;
                                }
                            }
                        }
                    } else {
                        missingId = R.id.countdown_layout;
                    }
                } else {
                    missingId = R.id.content;
                }
            }
        }
        // Reached only when a lookup on the lifetime layout failed, naming the view recorded in
        // missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The event is logged after the default back handling has run.
        Analytics.logEvent(this, "SubscriptionOfferActivity_onBackPress");
    }
}
