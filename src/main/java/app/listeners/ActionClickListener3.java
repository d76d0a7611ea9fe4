/*
 * Routes a view click to one of four handlers chosen by kind. Kind 0 starts a purchase of the
 * monthly product from MainActivity, kind 1 closes a SaveMediaActivity, kind 2 asks a
 * DeletedChildFragment to confirm deleting its selection, and every other kind clears all chat
 * selections in a MessagesFragment. Each handler reads and writes fields of its target directly.
 * The last handler also resets the static selection state held on DeletedContainerActivity.
 */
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
 * Click listener; kind picks the handler and target must match that case's cast.
 */
public final class ActionClickListener3 implements View.OnClickListener {

    // Selects which of the click handlers below runs.
    public final int kind;
    /**
     * Cast to the handler's type only when onClick runs, so a wrong type is not caught at
     * construction.
     */
    public final Object target;

    public ActionClickListener3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                // Fails with an exception when target is null, before any other step.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                BillingManager billingManager = BillingManager.instance;
                ProductDetails product = BillingManager.monthlyProduct;
                // When the static monthlyProduct is null, the click shows a long toast instead of
                // starting a purchase flow.
                if (product == null) {
                    Toast.makeText(mainActivity, "Please check your Internet Connection and Restart the Application", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // Hands the activity and the product to the billing manager instance, which
                    // runs the purchase flow from that activity.
                    billingManager.launchPurchaseFlow(mainActivity, product);
                    return;
                }
            case 1:
                SaveMediaActivity saveMediaActivity = (SaveMediaActivity) target;
                Intrinsics.checkNotNullParameter(saveMediaActivity, "this$0");
                // Closing the activity is the whole action; nothing is saved here.
                saveMediaActivity.finish();
                return;
            case 2:
                DeletedChildFragment deletedChildFragment = (DeletedChildFragment) target;
                Intrinsics.checkNotNullParameter(deletedChildFragment, "this$0");
                // isPaused blocks repeat taps while the confirm dialog is up; the dialog's buttons
                // are expected to clear it.
                if (!deletedChildFragment.isPaused) {
                    deletedChildFragment.isPaused = true;
                    // With nothing selected, the flag is released at once and a toast asks the
                    // user to select first, so no dialog appears.
                    if (deletedChildFragment.isArrayFilled) {
                        try {
                            Context context = deletedChildFragment.getContext();
                            // With a null context, no dialog is built and isPaused is left set.
                            if (context != null) {
                                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
                                builder.setTitle("Delete Media");
                                // Not cancelable, so the dialog closes only through its two
                                // buttons, and each button listener gets this fragment to act on.
                                builder.setCancelable(false);
                                builder.setMessage("Are you sure you want to delete?");
                                builder.setPositiveButton(android.R.string.yes, new DeleteSelectedClickListener(deletedChildFragment));
                                builder.setNegativeButton(android.R.string.no, new DismissClickListener(deletedChildFragment));
                                builder.setIcon(android.R.drawable.ic_delete);
                                builder.show();
                            }
                            return;
                        } catch (RuntimeException e) {
                            deletedChildFragment.isPaused = false;
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        deletedChildFragment.isPaused = false;
                        // requireContext throws IllegalStateException when the fragment is not
                        // attached to a context.
                        Toast.makeText(deletedChildFragment.requireContext(), "Please Select First!", Toast.LENGTH_LONG).show();
                        return;
                    }
                } else {
                    return;
                }
            default:
                // Reached for any kind other than 0, 1 or 2.
                MessagesFragment messagesFragment = (MessagesFragment) target;
                Intrinsics.checkNotNullParameter(messagesFragment, "this$0");
                try {
                    // Both flags are cleared first, so they stay cleared even when a later step
                    // throws.
                    messagesFragment.hasSelection = false;
                    messagesFragment.isAllChecked = false;
                    int index = 0;
                    // Walks chats by index, unmarking each chat and reading the field again on
                    // every pass. A null list falls through to the throw after the loop, an
                    // UninitializedPropertyAccessException named chatArr, which the
                    // NullPointerException catch below does not handle.
                    while (true) {
                        ArrayList<Chat> chats = messagesFragment.chats;
                        if (chats == null) {
                            break;
                        }
                        if (index < chats.size()) {
                            ArrayList<Chat> chatList = messagesFragment.chats;
                            if (chatList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("chatArr");
                                throw null;
                            }
                            chatList.get(index).isSelected = false;
                            index++;
                            continue;
                        }
                        // The adapter is told to redraw only after every chat is unmarked; a null
                        // adapter throws UninitializedPropertyAccessException.
                        RecyclerView.Adapter recoveredChatsAdapter = messagesFragment.chatsAdapter;
                        if (recoveredChatsAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("recoveredChatsAdapter");
                            throw null;
                        }
                        recoveredChatsAdapter.notifyDataSetChanged();
                        // A null binding makes checkNotNull throw a NullPointerException, which
                        // the catch below logs.
                        FragmentMessagesBinding chatsBinding = messagesFragment.binding;
                        Intrinsics.checkNotNull(chatsBinding);
                        chatsBinding.rlDelete.setVisibility(View.GONE);
                        // The static selection state is reset last, so any earlier throw leaves it
                        // unchanged.
                        DeletedContainerActivity.isSelecting = false;
                        DeletedContainerActivity.selectedCount = 0;
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("chatArr");
                    throw null;
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
