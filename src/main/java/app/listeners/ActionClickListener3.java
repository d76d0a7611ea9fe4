package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.recyclerview.widget.RecyclerView;

import chats.Chat;
import com.android.billingclient.api.d_2;
import com.app.recover.activities.DeletedContainerActivity;
import com.app.recover.activities.MainActivity;
import com.app.recover.activities.SaveMediaActivity;
import com.bumptech.glide.manager.b_2;
import databinding.ChatsViewBinding;
import app.fragments.DeleteSelectedClickListener;
import app.fragments.DeletedChildFragment;
import app.fragments.DismissClickListener;
import app.fragments.MessagesFragment;
import app.purchase.BillingManager;

import java.util.ArrayList;

/**
 * Click listener; getter_type picks the handler and context must match that case's cast.
 */
public final class ActionClickListener3 implements View.OnClickListener {

    // Selects which of the click handlers below runs.
    public final int getter_type;
    public final Object context;

    public ActionClickListener3(Object obj, int i) {
        this.getter_type = i;
        this.context = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.getter_type;
        Object obj = this.context;
        switch (i) {
            case 0:
                MainActivity mainActivity = (MainActivity) obj;
                int i2 = MainActivity.DEFAULT_FLAG;
                b_2.m(mainActivity, "this$0");
                BillingManager billingManager = BillingManager.INSTANCE;
                d_2 product = BillingManager.monthlyProduct;
                // A null product means product details were never loaded, so no purchase flow
                // starts.
                if (product == null) {
                    Toast.makeText(mainActivity, "Please check your Internet Connection and Restart the Application", 1).show();
                    return;
                } else {
                    billingManager.launchPurchaseFlow(mainActivity, product);
                    return;
                }
            case 1:
                SaveMediaActivity saveMediaActivity = (SaveMediaActivity) obj;
                int i3 = SaveMediaActivity.DEFAULT_INDEX;
                b_2.m(saveMediaActivity, "this$0");
                saveMediaActivity.finish();
                return;
            case 2:
                DeletedChildFragment deletedChildFragment = (DeletedChildFragment) obj;
                b_2.m(deletedChildFragment, "this$0");
                // pause blocks repeat taps while the confirm dialog is up; the dialog's buttons
                // are expected to clear it.
                if (!deletedChildFragment.pause) {
                    deletedChildFragment.pause = true;
                    if (deletedChildFragment.isArrayFilled) {
                        try {
                            Context n = deletedChildFragment.n();
                            // With no context no dialog is shown and pause stays true.
                            if (n != null) {
                                androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(n);
                                AlertController.b_2 params = builder.a;
                                params.e = "Delete Media";
                                params.l = false;
                                params.g = "Are you sure you want to delete?";
                                builder.d(android.R.string.yes, new DeleteSelectedClickListener(deletedChildFragment));
                                builder.c(android.R.string.no, new DismissClickListener(deletedChildFragment));
                                builder.b(android.R.drawable.ic_delete);
                                builder.e();
                            }
                            return;
                        } catch (RuntimeException e) {
                            // On failure pause is reset so the button works again.
                            deletedChildFragment.pause = false;
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        // With no selection pause is reset at once, as no dialog will clear it.
                        deletedChildFragment.pause = false;
                        Toast.makeText(deletedChildFragment.Y(), "Please Select First!", 1).show();
                        return;
                    }
                } else {
                    return;
                }
            default:
                MessagesFragment messagesFragment = (MessagesFragment) obj;
                int i5 = MessagesFragment.NO_POSITION;
                b_2.m(messagesFragment, "this$0");
                try {
                    messagesFragment.hasSelection = false;
                    messagesFragment.isAllChecked = false;
                    int index = 0;
                    // A null chatArr ends the loop and throws via the call below, which the catch
                    // logs.
                    while (true) {
                        ArrayList<Chat> arrayList = messagesFragment.chatArr;
                        if (arrayList == null) {
                            break;
                        }
                        if (index < arrayList.size()) {
                            ArrayList<Chat> arrayList2 = messagesFragment.chatArr;
                            if (arrayList2 == null) {
                                b_2.r("chatArr");
                                throw null;
                            }
                            arrayList2.get(index).selected = false;
                            index++;
                            continue;
                        }
                        RecyclerView.e_2 recoveredChatsAdapter = messagesFragment.recoveredChatsAdapter;
                        if (recoveredChatsAdapter == null) {
                            b_2.r("recoveredChatsAdapter");
                            throw null;
                        }
                        recoveredChatsAdapter.d();
                        ChatsViewBinding chatsBinding = messagesFragment.binding;
                        b_2.j(chatsBinding);
                        chatsBinding.selectionBar.setVisibility(View.GONE);
                        // Also resets the container's back-press state, so the interstitial logic
                        // starts fresh after leaving selection.
                        DeletedContainerActivity.interstitialShown = false;
                        DeletedContainerActivity.backPressCount = 0;
                        return;
                    }
                    b_2.r("chatArr");
                    throw null;
                } catch (NullPointerException e2) {
                    e2.printStackTrace();
                }
                return;
        }
    }
}
