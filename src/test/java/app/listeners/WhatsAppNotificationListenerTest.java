package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;

import com.app.recover.database.AppDatabase;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The messenger's notifications become chats and messages; a deleted one keeps its text. */
@RunWith(RobolectricTestRunner.class)
public class WhatsAppNotificationListenerTest {
    /**
     * One listener per test; listen() replaces it, and post() and the concurrency test deliver to
     * it directly.
     */
    private static WhatsAppNotificationListener listener;

    /**
     * The system binds the listener, in a fresh process: no receiver of an earlier test left on the
     * process-wide LocalBroadcastManager, the database this test's and not an earlier one's.
     */
    public static void listen() throws ReflectiveOperationException {
        // LocalBroadcastManager keeps its process-wide singleton in this field. Clearing it drops
        // receivers registered by earlier tests, and the next getInstance builds a fresh one.
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        // Closed before being dropped so the earlier database releases its connections. The next
        // getInstance opens one for this test's application.
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
        }
        AppDatabase.instance = null;
        // create() runs the service's onCreate before any notification reaches it.
        listener = Robolectric.buildService(WhatsAppNotificationListener.class).create().get();
    }

    /**
     * The messenger posts a message (tag null: its summary); waits until a message is stored, or
     * (tries 10) half a second for one that is to be dropped.
     */
    public static void post(String pkg, String tag, String title, String text, int tries) {
        // The count before posting is the baseline: waiting ends as soon as one more message row
        // exists.
        int before = rows("SELECT id FROM Messages").size();
        listener.onNotificationPosted(notification(pkg, tag, title, text));
        // Each try idles the main looper and then sleeps 50 ms of real time. 200 tries wait up to
        // about 10 s; 10 tries give about half a second to a notification that must store nothing.
        for (int i = 0; i < tries && rows("SELECT id FROM Messages").size() == before; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(50);
        }
    }

    private static StatusBarNotification notification(String pkg, String tag, String title, String text) {
        // The 8x8 large icon gives the listener a picture to save as the chat's avatar, which the
        // tests check is a file.
        Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "chats")
                .setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle(title).setContentText(text)
                .setLargeIcon(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)).build();
        // Package name and tag are the inputs the listener sorts on. Id 1 and this process's uid
        // and user are fixed.
        return new StatusBarNotification(pkg, pkg, 1, tag, Process.myUid(), 0, n, Process.myUserHandle(), null,
                System.currentTimeMillis());
    }

    public static void post(String title, String text) {
        post("com.whatsapp", title + "@s.whatsapp.net", title, text, 200);
    }

    /** Rows of a query on the app's database, as "column|column". */
    public static List<String> rows(String sql, Object... args) {
        List<String> rows = new ArrayList<>();
        // Uses the same singleton database the listener writes. Try-with-resources closes the
        // cursor even if a read fails.
        try (Cursor c = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper()
                .getReadableDatabase().query(sql, args)) {
            while (c.moveToNext()) {
                String[] row = new String[c.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    // A NULL column comes back as null and is joined as the text "null".
                    row[i] = c.getString(i);
                }
                rows.add(String.join("|", row));
            }
        }
        return rows;
    }

    private static List<String> messages() {
        // The "Demo Chat" users exist before any post, so their messages are left out. ORDER BY
        // m.id lists messages in storing order.
        return rows("SELECT u.userName, u.whatsAppType, m.message, m.deletedMedia FROM Messages m"
                + " JOIN User u ON u.uid = m.userId WHERE u.userName <> ? ORDER BY m.id", "Demo Chat");
    }

    @Before
    public void reset() throws ReflectiveOperationException {
        listen();
    }

    @Test
    public void messagesBecomeChatsAndADeletedMessageKeepsItsText() {
        post("Alice", "Hi there");
        post("Bob", "Lunch at noon?");
        post("Alice", "My new address is 5 Elm St");
        post("Alice", "This message was deleted");
        post("com.example.mail", "x", "Carol", "Your parcel is on its way", 10);
        // The two "Demo Chat" users come first. The mail app's notification adds no user.
        assertEquals(List.of("Demo Chat", "Demo Chat", "Alice", "Bob"), rows("SELECT userName FROM User ORDER BY uid"));
        // The deletion is stored as a second copy of Alice's previous message with deletedMedia 1,
        // not as the "deleted" text.
        assertEquals(List.of("Alice|WhatsApp|Hi there|0", "Bob|WhatsApp|Lunch at noon?|0",
                "Alice|WhatsApp|My new address is 5 Elm St|0", "Alice|WhatsApp|My new address is 5 Elm St|1"), messages());
        String avatar = rows("SELECT userDp FROM User WHERE userName = ?", "Bob").get(0);
        assertTrue(avatar, new File(avatar).isFile());
    }

    @Test
    public void noiseIsDroppedAndAGroupMessageNamesItsSender() {
        post("Alice", "Hi there");
        // Only the first "Hi there" is kept. The repeat, the calls, the service notice and the
        // summary (null tag) each store nothing.
        post("com.whatsapp", "x", "Alice", "Hi there", 10);
        post("com.whatsapp", "x", "Grace", "Incoming voice call", 10);
        post("com.whatsapp", "x", "Alice", "Missed voice call", 10);
        post("com.whatsapp", "x", "WhatsApp", "Checking for new messages", 10);
        post("com.whatsapp", null, "Alice", "2 new messages", 10);
        // The w4b package marks the Business app. A "Group: Sender" title files the message under
        // the group, with the sender in bold ahead of the text.
        post("com.whatsapp.w4b", "x", "Family: Dan", "See you at 6", 200);
        assertEquals(List.of("Alice|WhatsApp|Hi there|0",
                "Family|WhatsAppBusiness|<b>Dan: </b> <br> See you at 6|0"), messages());
    }

    @Test
    public void aGroupDeletionIsCaughtAndACountedTitleKeepsItsChat() {
        post("com.whatsapp", "x", "Family: Dan", "See you at 6", 200);
        post("com.whatsapp", "x", "Family: Dan", "This message was deleted", 200);
        // The " (2 messages)" count is cut from the title, so the chat stays "Yousef".
        post("com.whatsapp", "x", "Yousef (2 messages)", "Are you there?", 200);
        assertEquals(List.of("Family|WhatsApp|<b>Dan: </b> <br> See you at 6|0",
                "Family|WhatsApp|<b>Dan: </b> <br> See you at 6|1", "Yousef|WhatsApp|Are you there?|0"), messages());
    }

    @Test
    public void chatsPostedTogetherEachKeepTheirOwnPicture() {
        List<StatusBarNotification> posted = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            posted.add(notification("com.whatsapp", "x", "Chat " + i, "Hello " + i));
        }
        // All ten arrive before the looper runs once, so their handling overlaps. Each avatar must
        // still carry its own chat's name.
        posted.forEach(listener::onNotificationPosted);
        // Up to 400 tries of 50 ms, about 20 s, for all ten rows.
        for (int i = 0; i < 400 && messages().size() < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(50);
        }
        for (int i = 0; i < 10; i++) {
            String avatar = rows("SELECT userDp FROM User WHERE userName = ?", "Chat " + i).get(0);
            assertTrue(avatar, avatar.endsWith("/Chat " + i + ".png"));
        }
    }
}
