package com.app.recover.activities;

import static app.listeners.WhatsAppNotificationListenerTest.post;
import static app.listeners.WhatsAppNotificationListenerTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.fragments.DeletedParentFragment;
import app.fragments.MessagesFragment;
import app.listeners.WhatsAppNotificationListenerTest;
import app.recover.deleted.PathViewModel;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import messagelist.MessageListAdapter.MessageViewHolder;

import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The recovered chats list (search, select, delete) and a conversation. */
@RunWith(RobolectricTestRunner.class)
public class RecoveredChatsTest {
    private MessagesFragment fragment;

    @Before
    public void reset() throws ReflectiveOperationException {
        RecoverAppController.adConfig = null;
        // Two Alice posts and one Bob post give two chats. With the built-in "Demo Chat" that
        // makes three.
        WhatsAppNotificationListenerTest.listen();
        post("Alice", "Hi there");
        post("Bob", "Lunch at noon?");
        post("Alice", "See you");
        DeletedContainerActivity activity = Robolectric.buildActivity(DeletedContainerActivity.class,
                new Intent().putExtra("WHATSAPP_TYPE", "WhatsApp")).setup().get();
        // The fragment is picked out of the container activity's fragments. If several match, the
        // last one wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessagesFragment) {
                fragment = (MessagesFragment) f;
            }
        }
        // The chats load off the main thread, so the test waits for all three.
        await(() -> fragment.chats.size() == 3);
    }

    /** The main looper runs; the database's own threads get real time as well. */
    private static void pause() {
        shadowOf(Looper.getMainLooper()).idle();
        // SystemClock.sleep only moves Robolectric's clock. parkNanos gives the database threads
        // 20 ms of real time.
        SystemClock.sleep(20);
        LockSupport.parkNanos(20_000_000L);
    }

    private static void await(BooleanSupplier done) {
        // At most 500 rounds of at least 20 ms real time each, about 10 s, before the final assert
        // fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            pause();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private List<String> shown() {
        // filteredChats is the list after the search filter, in shown order.
        return fragment.chatsAdapter.filteredChats.stream().map(chat -> chat.userName).collect(Collectors.toList());
    }

    private View row(String name) {
        // The name must be in the shown list and laid out. Otherwise indexOf gives -1 and no view
        // holder is found.
        return fragment.binding.imagesRecycler.findViewHolderForAdapterPosition(shown().indexOf(name)).itemView;
    }

    /** Opens the chat from the list and waits for its one day of messages. */
    private RecoveredActivity openConversation(String name) {
        row(name).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RecoveredActivity conversation = Robolectric.buildActivity(RecoveredActivity.class, open).setup().get();
        RecyclerView days = conversation.binding.imagesRecycler;
        // All posts fall on one day, so the day list has a single row holding the messages.
        await(() -> days.getAdapter() != null && days.getAdapter().getItemCount() == 1);
        return conversation;
    }

    private static RecyclerView messagesOf(RecoveredActivity conversation) {
        return conversation.binding.imagesRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.messagesRecycler);
    }

    private void confirmDelete() {
        fragment.binding.deleteImage.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chatsCanBeSearchedSelectedAndDeletedButTheDemoChatStays() {
        assertEquals(List.of("Alice", "Bob", "Demo Chat"), shown());
        // "BO" matches Bob, so the search ignores case.
        fragment.binding.searchHere.setText("BO");
        await(() -> shown().equals(List.of("Bob")));
        fragment.binding.searchHere.setText("");
        await(() -> shown().size() == 3);

        fragment.binding.deleteImage.performClick();
        assertEquals("Please Select First!", ShadowToast.getTextOfLatestToast());
        row("Alice").performLongClick();
        assertEquals(View.VISIBLE, fragment.binding.rlDelete.getVisibility());
        // In selection mode a tap toggles a chat and opens nothing.
        row("Bob").performClick();
        row("Bob").performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        confirmDelete();
        String sql = "SELECT userName FROM User WHERE whatsAppType = ? ORDER BY uid";
        // The remaining rows come back ordered by uid, so Demo Chat comes before Bob.
        assertEquals(List.of("Demo Chat", "Bob"), rows(sql, "WhatsApp"));

        await(() -> shown().size() == 2);
        // Check-all selects Bob and Demo Chat. Bob is deleted, and Demo Chat stays with a toast.
        fragment.binding.checkAll.performClick();
        confirmDelete();
        assertEquals("Demo Chat Can't be deleted!", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Demo Chat"), rows(sql, "WhatsApp"));
    }

    @Test
    public void theListFollowsTheChosenAppAndEmptiesWithIt() {
        new ViewModelProvider(fragment.requireActivity()).get(PathViewModel.class).setPathResult("WhatsAppBusiness");
        await(() -> shown().equals(List.of("Demo Chat")));
        // Deleted through the DAO, so the list empties without a tap and the empty view shows.
        fragment.insertDataRepository.database.userDao().deleteByNameAndType("Demo Chat", "WhatsAppBusiness");
        await(() -> fragment.binding.noMedia.getVisibility() == View.VISIBLE);
        assertEquals(0, fragment.binding.imagesRecycler.getChildCount());

        // A chat of the app shown before changes; no list of that app is put up.
        RecyclerView.Adapter<?> emptyList = fragment.binding.imagesRecycler.getAdapter();
        // Carol is posted for WhatsApp while WhatsAppBusiness is shown. For about 100 rounds the
        // empty list must not be replaced.
        post("Carol", "Hello");
        for (int i = 0; i < 100 && fragment.binding.imagesRecycler.getAdapter() == emptyList; i++) {
            pause();
        }
        assertSame(emptyList, fragment.binding.imagesRecycler.getAdapter());
    }

    @Test
    public void aConversationOpensAndOneMessageCanBeDeleted() {
        RecoveredActivity conversation = openConversation("Alice");
        RecyclerView messages = messagesOf(conversation);
        MessageViewHolder first = (MessageViewHolder) messages.findViewHolderForAdapterPosition(0);
        assertEquals("Alice", conversation.binding.userName.getText().toString());
        // Alice's two texts, "Hi there" and "See you", are the messages shown.
        assertEquals(2, messages.getAdapter().getItemCount());
        assertEquals("Hi there", first.messageText.getText().toString());

        // A long click shows the delete icon. A plain tap hides it again before the real delete.
        first.messageLayout.performLongClick();
        assertEquals(View.VISIBLE, first.deleteIcon.getVisibility());
        first.messageLayout.performClick();
        assertEquals(View.GONE, first.deleteIcon.getVisibility());
        first.messageLayout.performLongClick();
        first.deleteIcon.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("See you"), rows("SELECT m.message FROM Messages m JOIN User u ON u.uid = m.userId"
                + " WHERE u.userName = ?", "Alice"));
    }

    @Test
    public void aRowReboundFromTheRecoveredMarkerLosesItsRed() {
        RecyclerView messages = messagesOf(openConversation("Demo Chat"));
        MessageViewHolder marked = (MessageViewHolder) messages.findViewHolderForAdapterPosition(1);
        assertTrue(marked.messageText.getText().toString().contains("recovered on Recovery App"));
        // Opaque red marks the recovered notice at position 1.
        assertEquals(0xFFD32F2F, marked.messageText.getCurrentTextColor());
        // Scrolled away and back, the row's view shows the welcome message.
        messages.getAdapter().bindViewHolder(marked, 0);
        assertEquals("Welcome to Recover Deleted Messages", marked.messageText.getText().toString());
        assertEquals(0xFF000000, marked.messageText.getCurrentTextColor());
    }

    @Test
    public void aMediaMessageOpensItsTab() {
        post("Alice", "\uD83C\uDFA5 Video");
        post("Alice", "\uD83C\uDFA4 Voice message");
        post("Alice", "\uD83D\uDCF7 Photo");
        RecyclerView messages = messagesOf(openConversation("Alice"));
        // the video, the voice note and the photo follow the two texts
        int[] tabs = {1, 2, 0};
        for (int i = 0; i < tabs.length; i++) {
            ((MessageViewHolder) messages.findViewHolderForAdapterPosition(2 + i)).messageLayout.performClick();
            Intent media = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(ShowClickedActivity.class.getName(), media.getComponent().getClassName());
            ShowClickedActivity shown = Robolectric.buildActivity(ShowClickedActivity.class, media).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            DeletedParentFragment parent = (DeletedParentFragment) shown.getSupportFragmentManager().findFragmentById(R.id.frameForFragments);
            assertEquals(tabs[i], parent.binding.viewPager.getCurrentItem());
        }
    }
}
