package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.user.Chat;
import com.android.billingclient.api.ProductDetails;
import com.app.recover.activities.DeletedContainerActivity;
import com.app.recover.activities.MainActivity;
import com.app.recover.activities.SaveMediaActivity;
import kotlin.jvm.internal.Intrinsics;
import databinding.FragmentMessagesBinding;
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
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                BillingManager billingManager = BillingManager.instance;
                ProductDetails product = BillingManager.monthlyProduct;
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
                Intrinsics.checkNotNullParameter(saveMediaActivity, "this$0");
                saveMediaActivity.finish();
                return;
            case 2:
                DeletedChildFragment deletedChildFragment = (DeletedChildFragment) obj;
                Intrinsics.checkNotNullParameter(deletedChildFragment, "this$0");
                // isPaused blocks repeat taps while the confirm dialog is up; the dialog's buttons
                // are expected to clear it.
                if (!deletedChildFragment.isPaused) {
                    deletedChildFragment.isPaused = true;
                    if (deletedChildFragment.isArrayFilled) {
                        try {
                            Context n = deletedChildFragment.getContext();
                            // With no context no dialog is shown and pause stays true.
                            if (n != null) {
                                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(n);
                                builder.setTitle("Delete Media");
                                builder.setCancelable(false);
                                builder.setMessage("Are you sure you want to delete?");
                                builder.setPositiveButton(android.R.string.yes, new DeleteSelectedClickListener(deletedChildFragment));
                                builder.setNegativeButton(android.R.string.no, new DismissClickListener(deletedChildFragment));
                                builder.setIcon(android.R.drawable.ic_delete);
                                builder.show();
                            }
                            return;
                        } catch (RuntimeException e) {
                            // On failure pause is reset so the button works again.
                            deletedChildFragment.isPaused = false;
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        // With no selection pause is reset at once, as no dialog will clear it.
                        deletedChildFragment.isPaused = false;
                        Toast.makeText(deletedChildFragment.requireContext(), "Please Select First!", 1).show();
                        return;
                    }
                } else {
                    return;
                }
            default:
                MessagesFragment messagesFragment = (MessagesFragment) obj;
                int i5 = MessagesFragment.NO_POSITION;
                Intrinsics.checkNotNullParameter(messagesFragment, "this$0");
                try {
                    messagesFragment.hasSelection = false;
                    messagesFragment.isAllChecked = false;
                    int index = 0;
                    // A null chatArr ends the loop and throws via the call below, which the catch
                    // logs.
                    while (true) {
                        ArrayList<Chat> arrayList = messagesFragment.chats;
                        if (arrayList == null) {
                            break;
                        }
                        if (index < arrayList.size()) {
                            ArrayList<Chat> arrayList2 = messagesFragment.chats;
                            if (arrayList2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("chatArr");
                                throw null;
                            }
                            arrayList2.get(index).isSelected = false;
                            index++;
                            continue;
                        }
                        RecyclerView.Adapter recoveredChatsAdapter = messagesFragment.chatsAdapter;
                        if (recoveredChatsAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("recoveredChatsAdapter");
                            throw null;
                        }
                        recoveredChatsAdapter.notifyDataSetChanged();
                        FragmentMessagesBinding chatsBinding = messagesFragment.binding;
                        Intrinsics.checkNotNull(chatsBinding);
                        chatsBinding.rlDelete.setVisibility(View.GONE);
                        // Also resets the container's back-press state, so the interstitial logic
                        // starts fresh after leaving selection.
                        DeletedContainerActivity.isInterstitialShown = false;
                        DeletedContainerActivity.backPressCount = 0;
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("chatArr");
                    throw null;
                } catch (NullPointerException e2) {
                    e2.printStackTrace();
                }
                return;
        }
    }
}
