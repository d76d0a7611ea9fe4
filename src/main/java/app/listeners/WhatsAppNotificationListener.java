/*
 * Listens to posted notifications and keeps only those from WhatsApp and WhatsApp Business. Each
 * one becomes a chat title, message text, sender icon path and deleted flag, sent as a local
 * NOTIFICATION_LISTENER_INTENT broadcast. onNotificationPosted starts a thread per notification
 * with a DispatchTask, and the static, synchronized process does the work. process saves the large
 * icon, launches MediaScanTask for media messages, and filters titles and texts with isIgnored and
 * containsAny. It uses lastTexts to drop repeats and to report a chat's previous text as deleted.
 * onCreate must run first so that lastTexts and the receiver exist.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.FileObserver;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.app.recover.classes.NotificationBroadCastReceiverClass;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Ref.ObjectRef;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlinx.coroutines.CoroutineScope;

import kotlin.text.StringsKt;

import app.recover.tasks.DispatchTask;

@SuppressLint("NewApi")
public final class WhatsAppNotificationListener extends NotificationListenerService {
    /**
     * Registered in onCreate for this service's own broadcast action and unregistered in
     * onDestroy.
     */
    public NotificationBroadCastReceiverClass receiver;
    /**
     * IO-dispatched scope for MediaScanTask. A MediaScanTask that fails to start its media observer
     * ends only itself.
     */
    public final CoroutineScope scope;
    /**
     * Fragments that isIgnored looks for anywhere in a chat title, ignoring case; the constructor
     * fills this list.
     */
    public ArrayList<String> ignoredTexts;
    /**
     * Fragments of call, backup and summary texts; process drops a message whose text contains any
     * of them, ignoring case.
     */
    public ArrayList<String> garbageTexts;
    /**
     * Static and overwritten on every WhatsApp notification, so it reflects whichever package
     * posted last. The media watchers choose the WhatsApp or Business folder by their own path.
     */
    public static boolean isWhatsApp = true;
    /**
     * Absolute path of the last saved sender icon, or null when the last save failed. It carries
     * over between notifications.
     */
    public String userDp;
    public final String logTag = "Noti_";
    /**
     * Last stored text for each chat title, including any sender prefix. It is created in onCreate
     * and read and written only inside process.
     */
    public HashMap<String, String> lastTexts;
    /**
     * HelperForFiles' folder observers by watched subfolder, held here so they keep running;
     * MediaScanTask adds one per media folder.
     */
    public final ConcurrentHashMap<String, FileObserver> mediaObservers = new ConcurrentHashMap();

    @Override
    public final void onNotificationPosted(final StatusBarNotification sbn) {
        Intrinsics.checkNotNullParameter(sbn, "sbn");
        Log.e(this.logTag, "Notifications Posted");
        // Parsing and saving files run off the main thread. Each notification gets its own thread;
        // process() is synchronized, so the threads take lastTexts and userDp one at a time.
        new Thread(
                new DispatchTask(sbn, this, 4)
        ).start();
    }

    // Reads a WhatsApp notification and broadcasts its chat title and text
    public static synchronized void process(final StatusBarNotification sbn, final WhatsAppNotificationListener listener) {
        // The outer catch stops any RuntimeException from leaving the worker thread; it is only
        // printed.
        try {
            String appPkg = sbn.getPackageName();
            // Notifications from every other app are ignored without logging.
            if (Intrinsics.areEqual(appPkg, "com.whatsapp") || Intrinsics.areEqual(appPkg, "com.whatsapp.w4b")) {
                Notification notification = sbn.getNotification();
                // This is set before the key filter, so even a skipped notification changes the
                // flag.
                isWhatsApp = Intrinsics.areEqual(appPkg, "com.whatsapp");
                String notificationKey = sbn.getKey();
                Intrinsics.checkNotNullExpressionValue(notificationKey, "statusBarNotification.key");

                // Platform keys have the form user|package|id|tag|uid. Keys for user 0,
                // notification id 1 and a null tag are skipped entirely, for both packages.
                if (!StringsKt.startsWith(notificationKey, "0|com.whatsapp|1|null", false)
                        && !StringsKt.startsWith(notificationKey, "0|com.whatsapp.w4b|1|null", false)) {
                    try {
                        ObjectRef<String> textRef = new ObjectRef<String>();
                        Bundle extras = notification.extras;

                        String title;
                        try {
                            title = extras.getString(Notification.EXTRA_TITLE);
                            // String.valueOf turns a missing text into the four-letter string
                            // "null", so on this path textRef.element is never null.
                            String text = String.valueOf(extras.getCharSequence(Notification.EXTRA_TEXT));
                            textRef.element = text;
                            String tag = listener.logTag;
                            String message = "Text Received  : " + text;
                            Log.e(tag, message);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            // When extras is null, title and text are both null here. The later
                            // checkNotNull on the text then throws, and processing ends in the
                            // catch.
                            title = null;
                            textRef.element = null;
                        }

                        // API 23 and later read the large icon as an Icon; older versions read the
                        // largeIcon Bitmap field.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            Icon icon = sbn.getNotification().getLargeIcon();
                            if (icon != null) {
                                // loadDrawable can return null; checkNotNull then throws, and the
                                // catch below ends processing of this notification.
                                Drawable drawable = icon.loadDrawable(listener);
                                Intrinsics.checkNotNull(drawable);
                                // The icon file is named after the raw title, before the count or
                                // sender is stripped, so "Family: Ann" gives "Family: Ann.png".
                                listener.userDp = listener.saveDrawable(title, drawable);
                            }
                        } else {
                            try {
                                Bitmap largeIconBitmap = sbn.getNotification().largeIcon;
                                if (largeIconBitmap != null) {
                                    listener.userDp = listener.saveBitmap(String.valueOf(title), largeIconBitmap);
                                }
                            } catch (RuntimeException runtimeException) {
                                runtimeException.printStackTrace();
                            }
                        }

                        // The raw text without any sender prefix; the deletion check further down
                        // compares this value.
                        String receivedText = textRef.element;
                        Intrinsics.checkNotNull(receivedText);

                        // The single | evaluates every contains call, and any one match launches
                        // the media task. Sticker text launches it as well.
                        if (StringsKt.contains(receivedText, "\ud83d\udcc4", false)
                                | StringsKt.contains(textRef.element, "\ud83c\udfa5 Video", false)
                                | StringsKt.contains(textRef.element, "\ud83d\udcf7 Photo", false)
                                | StringsKt.contains(textRef.element, "\ud83c\udfb5 Audio", false)
                                | StringsKt.contains(textRef.element, "\ud83c\udfa4 Voice message", false)
                                | StringsKt.contains(textRef.element, "\ud83d\udc9f Sticker", false)) {
                            // The returned Job is not kept, so parsing continues without waiting
                            // for the scan.
                            BuildersKt.launch(listener.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MediaScanTask(textRef, listener, appPkg, "com.whatsapp", null));
                        }

                        if (title != null && textRef.element != null) {
                            // isIgnored also returns true for a null title, but the check above
                            // already excludes that case.
                            if (!listener.isIgnored(title)) {
                                boolean isDeleted;
                                boolean isWhatsAppBusiness = true;
                                String senderPrefix;
                                // Only plural counts take this branch: "Ann (4 messages)" does,
                                // while "Ann (1 message)" does not contain "messages)" and falls
                                // to the colon check below.
                                if (StringsKt.contains(title, "messages)", false)) {
                                    // Title with a message count, e.g. "<chat> (4 messages): <sender>"
                                    String sender = title.substring(StringsKt.indexOf(title, ":", 0, false) + 2);
                                    Intrinsics.checkNotNullExpressionValue(sender, "this as java.lang.String).substring(startIndex)");
                                    // A one-to-one title such as "Ann (4 messages)" has no sender.
                                    senderPrefix = StringsKt.contains(title, ":", false) ? sender + ": " : "";
                                    // The chat name runs up to the first '(', so "Family (4
                                    // messages): Ann" gives "Family " before trimming. A name that
                                    // itself contains '(' is cut at that earlier bracket.
                                    String chatName = title.substring(0, StringsKt.indexOf(title, "(", 0, false));
                                    Intrinsics.checkNotNullExpressionValue(chatName, "this as java.lang.String…ing(startIndex, endIndex)");
                                    // Trim surrounding whitespace
                                    int start = 0;
                                    int end = chatName.length() - 1;
                                    boolean startFound = false;

                                    boolean isWhitespace;
                                    // Characters at or below code 32 are trimmed, first from the
                                    // front and then from the back. For " Family ", start stops at
                                    // 1 and end drops from 7 to 6, giving "Family". A name made
                                    // only of spaces leaves start past end and yields an empty
                                    // string.
                                    while (start <= end) {
                                        int index;
                                        if (startFound) {
                                            index = end;
                                        } else {
                                            index = start;
                                        }

                                        if (Intrinsics.compare(chatName.charAt(index), 32) <= 0) {
                                            isWhitespace = true;
                                        } else {
                                            isWhitespace = false;
                                        }

                                        if (!startFound) {
                                            if (!isWhitespace) {
                                                startFound = true;
                                            } else {
                                                start++;
                                            }
                                        } else {
                                            if (!isWhitespace) {
                                                break;
                                            }

                                            end--;
                                        }
                                    }

                                    String trimmedName = chatName.subSequence(start, end + 1).toString();
                                    // The sender prefix found above is kept unless the trimmed
                                    // name still contains a colon, in which case the block below
                                    // replaces it.
                                    title = trimmedName;
                                } else {
                                    senderPrefix = "";
                                }

                                Intrinsics.checkNotNull(title);
                                // Runs after the count strip as well, so a title like "Family:
                                // Ann" becomes chat "Family" with prefix "Ann: ". A second colon in
                                // a name splits at the first one.
                                if (StringsKt.contains(title, ":", false)) {
                                    // Adding 2 skips the colon and one more character, so "Family:
                                    // Ann" yields "Ann".
                                    String sender = title.substring(StringsKt.indexOf(title, ":", 0, false) + 2);
                                    Intrinsics.checkNotNullExpressionValue(sender, "this as java.lang.String).substring(startIndex)");
                                    senderPrefix = sender + ": ";
                                    isDeleted = false;
                                    String chatName = title.substring(0, StringsKt.indexOf(title, ":", 0, false));
                                    Intrinsics.checkNotNullExpressionValue(chatName, "this as java.lang.String…ing(startIndex, endIndex)");
                                    // Trim surrounding whitespace
                                    int start = 0;
                                    int end = chatName.length() - 1;
                                    boolean startFound = false;

                                    boolean isWhitespace;
                                    // Same trim as above, applied to the part before the first
                                    // colon.
                                    while (start <= end) {

                                        int index;
                                        if (startFound) {
                                            index = end;
                                        } else {
                                            index = start;
                                        }

                                        if (Intrinsics.compare(chatName.charAt(index), 32) <= 0) {
                                            isWhitespace = true;
                                        } else {
                                            isWhitespace = false;
                                        }

                                        if (!startFound) {
                                            if (!isWhitespace) {
                                                startFound = true;
                                            } else {
                                                start++;
                                            }
                                        } else {
                                            if (!isWhitespace) {
                                                break;
                                            }

                                            end--;
                                        }
                                    }

                                    title = chatName.subSequence(start, end + 1).toString();
                                } else {
                                    isDeleted = false;
                                }

                                String whatsAppType;
                                String text;
                                // A message with a sender gets the prefix in bold HTML followed by
                                // a line break and the text; a message without a sender keeps its
                                // plain text.
                                if (!Intrinsics.areEqual(senderPrefix, "")) {
                                    text = "<b>" + senderPrefix + "</b> <br> " + textRef.element;
                                } else {
                                    text = textRef.element;
                                }

                                // From here the holder carries the prefixed text, and lastTexts
                                // stores and compares that form.
                                textRef.element = text;

                                HashMap<String, String> lastTextFromMap = listener.lastTexts;

                                // lastTexts is only created in onCreate. Intrinsics.throwUninitializedPropertyAccessException throws when it is
                                // still null.
                                if (listener.lastTexts == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("hashMap");
                                }

                                String messageText;
                                String iconPath;
                                // A chat seen before goes through the repeat and deletion checks;
                                // a new chat only passes the filters and is stored.
                                if (lastTextFromMap.containsKey(title)) {

                                    lastTextFromMap = listener.lastTexts;

                                    if (listener.lastTexts == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("hashMap");
                                    }

                                    messageText = lastTextFromMap.get(title);
                                    if (messageText == null) {
                                        return;
                                    }

                                    // The comparison uses the prefixed text, so a notification
                                    // reposted with the same sender and words is broadcast only
                                    // once.
                                    if (Intrinsics.areEqual(messageText, textRef.element)) {
                                        String tag = listener.logTag;
                                        String sameText = "Same Text no need" + textRef.element;
                                        Log.e(tag, sameText);
                                        return;
                                    }

                                    // Call, backup and summary texts are dropped, as for an
                                    // unseen chat.
                                    if (listener.isIgnored(title) || listener.containsAny(textRef.element, listener.garbageTexts)) {
                                        String tag = listener.logTag;
                                        Log.e(tag, "Garbage Text");
                                        return;
                                    }

                                    // The deletion notice's text is compared as received, before
                                    // any sender prefix. messageText still holds the previous
                                    // stored text, which is what gets broadcast as deleted, and
                                    // lastTexts is left unchanged.
                                    if (Intrinsics.areEqual(receivedText, "This message was deleted")) {
                                        // Report the last stored text of this chat as the deleted one
                                        if (Intrinsics.areEqual(appPkg, "com.whatsapp.w4b")) {
                                            // Both branches set isDeleted to true:
                                            // isWhatsAppBusiness still holds its initial true
                                            // here.
                                            iconPath = listener.userDp;
                                            whatsAppType = "WhatsAppBusiness";
                                            isDeleted = isWhatsAppBusiness;
                                        } else {
                                            iconPath = listener.userDp;
                                            whatsAppType = "WhatsApp";
                                            isDeleted = true;
                                        }
                                    } else {
                                        lastTextFromMap = listener.lastTexts;
                                        if (listener.lastTexts == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("hashMap");
                                        }

                                        // Replaces the chat's stored text, so the next deletion
                                        // notice for this chat reports this message.
                                        lastTextFromMap.put(title, textRef.element);
                                        // For a normal message from either package, isDeleted ends
                                        // false; only the deletion branch above sets it true.
                                        if (Intrinsics.areEqual(appPkg, "com.whatsapp.w4b")) {
                                            messageText = textRef.element;
                                            iconPath = listener.userDp;
                                            isWhatsAppBusiness = false;
                                            whatsAppType = "WhatsAppBusiness";
                                            isDeleted = isWhatsAppBusiness;
                                        } else {
                                            messageText = textRef.element;
                                            iconPath = listener.userDp;
                                            whatsAppType = "WhatsApp";
                                        }
                                    }
                                } else {
                                    // A new chat's deletion notice is not treated specially. If it
                                    // passes the filters, it is stored and broadcast as an
                                    // ordinary message with isDeleted false.
                                    if (listener.isIgnored(title) || listener.containsAny(textRef.element, listener.garbageTexts)) {
                                        return;
                                    }

                                    lastTextFromMap = listener.lastTexts;
                                    if (listener.lastTexts == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("hashMap");
                                    }

                                    lastTextFromMap.put(title, textRef.element);
                                    if (!Intrinsics.areEqual(appPkg, "com.whatsapp.w4b")) {
                                        messageText = textRef.element;
                                        iconPath = listener.userDp;
                                        whatsAppType = "WhatsApp";
                                    } else {
                                        messageText = textRef.element;
                                        iconPath = listener.userDp;
                                        isWhatsAppBusiness = false;
                                        whatsAppType = "WhatsAppBusiness";
                                        isDeleted = isWhatsAppBusiness;
                                    }
                                }

                                // iconPath is the icon saved for this notification, or the last one
                                // saved when it had none.
                                listener.sendNotificationIntent(title, messageText, isDeleted, whatsAppType, iconPath);
                            }
                        }

                    } catch (RuntimeException runtimeException) {
                        // The inner catch covers parsing and broadcasting; a failure is printed
                        // and the notification is dropped.
                        runtimeException.printStackTrace();
                    }
                }
            }
        } catch (RuntimeException runtimeException) {
            runtimeException.printStackTrace();
        }
    }

    @Override
    public final void onNotificationRemoved(final StatusBarNotification sbn, final RankingMap rankingMap, final int reason) {
        Intrinsics.checkNotNullParameter(sbn, "sbn");
        Intrinsics.checkNotNullParameter(rankingMap, "rankingMap");
        // The platform's default implementation chains down to the one-argument overload, which
        // only logs the removal.
        super.onNotificationRemoved(sbn, rankingMap, reason);
    }

    @Override
    public final void onNotificationRemoved(final StatusBarNotification sbn) {
        Intrinsics.checkNotNullParameter(sbn, "sbn");
        Log.e("Listeners_", "Notifications Remove" + sbn);
    }

    public final String saveBitmap(String title, Bitmap notificationLargeIconBitmap) {
        // Icons go under the app-specific external UsersDP folder. getExternalFilesDir returns
        // null when that storage is unavailable, and checkNotNull then throws to the caller,
        // outside the try below.
        File usersDpDir = getApplicationContext().getExternalFilesDir("/UsersDP");
        Intrinsics.checkNotNull(usersDpDir);
        String path = usersDpDir.getAbsolutePath();
        File savePath = new File(path);
        // The result of mkdirs is not checked. If the folder is still missing, opening the stream
        // fails and null is returned.
        if (!savePath.exists()) {
            savePath.mkdirs();
        }

        // The title becomes the file name, so each chat title has one icon file, and a later
        // notification overwrites it.
        String fileName = title + ".png";
        File file = new File(savePath, fileName);
        String savedPath;
        FileOutputStream out;
        try {
            // Names that resolve outside the folder, such as a title containing "../", fail this
            // canonical-path check and return null without writing.
            String basePath = savePath.getCanonicalPath() + File.separator;
            if (!file.getCanonicalPath().startsWith(basePath)) {
                return null;
            }
            out = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value 100 has no effect for this format.
                notificationLargeIconBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            } finally {
                // finally closes the stream even when compress or flush throws.
                out.close();
            }
            savedPath = file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure yields null, which process stores as userDp.
            savedPath = null;
        }

        return savedPath;
    }

    public final void sendNotificationIntent(String title, String text, boolean isDeleted, String whatsAppType, String userDp) {
        try {
            // The action matches the filter registered in onCreate, so the receiver held by this
            // service gets the broadcast.
            Intent intent = new Intent("NOTIFICATION_LISTENER_INTENT");
            intent.putExtra("package", whatsAppType);
            intent.putExtra("title", title);
            intent.putExtra("text", text);
            intent.putExtra("userDp", userDp);
            intent.putExtra("isDeleted", isDeleted);
            // LocalBroadcastManager delivers only to receivers registered in this app process.
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        } catch (RuntimeException e) {
            Log.e(this.logTag, "Exception  FunData " + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Case-insensitive literal search. quote() disables
     * regex metacharacters, so "Calling…" matches as typed. An empty list returns false and a null
     * list throws.
     */
    public final boolean containsAny(String text, ArrayList<String> list) {
        Intrinsics.checkNotNull(list);

        // Returns at the first element found anywhere in the text; the order of the list changes
        // only how many patterns are compiled.
        for (String element : list) {
            Pattern pattern = Pattern.compile(Pattern.quote(element), Pattern.CASE_INSENSITIVE);
            // find() matches anywhere, so "new messages" also hits "3 new messages".
            if (pattern.matcher(text).find()) {
                return true;
            }
        }
        return false;
    }

    public final String saveDrawable(String title, Drawable receivedDrawable) {
        Bitmap bitmap;
        // A BitmapDrawable's own bitmap is used directly; any other drawable is drawn onto a new
        // ARGB_8888 bitmap.
        if (receivedDrawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) receivedDrawable).getBitmap();
            Intrinsics.checkNotNullExpressionValue(bitmap, "receivedDrawable.bitmap");
        } else {
            int intrinsicWidth = receivedDrawable.getIntrinsicWidth();
            // A drawable with no intrinsic size reports -1 and gets a 1-pixel side, because
            // createBitmap rejects sizes of zero or less.
            int width = intrinsicWidth <= 0 ? 1 : intrinsicWidth;
            int intrinsicHeight = receivedDrawable.getIntrinsicHeight();
            bitmap = Bitmap.createBitmap(
                    width,
                    intrinsicHeight > 0 ? intrinsicHeight : 1,
                    Bitmap.Config.ARGB_8888
            );
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(\n          \u2026g.ARGB_8888\n            )");
            Canvas canvas = new Canvas(bitmap);
            // The bounds span the whole canvas, so the drawable fills it; a 96 by 96 vector is
            // drawn at 96 by 96 pixels.
            receivedDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            receivedDrawable.draw(canvas);
        }

        // String.valueOf turns a null title into "null", so that icon is saved as null.png.
        String savedPath = this.saveBitmap(String.valueOf(title), bitmap);

        // Recycled right after saving. No reference to bitmap is kept beyond this call.
        bitmap.recycle();
        return savedPath;
    }

    public final boolean isIgnored(String title) {
        // A null title counts as ignored, so callers drop it.
        if (title == null) {
            return true;
        } else {
            ArrayList<String> ignoredTexts = this.ignoredTexts;
            // "You" is matched as the whole title, so a name such as "Young" is kept.
            return StringsKt.equals(title, "You", true) || this.containsAny(title, ignoredTexts);
        }
    }

    public WhatsAppNotificationListener() {
        super();
        this.ignoredTexts = new ArrayList();
        this.garbageTexts = new ArrayList();
        // Dispatchers.IO runs the work. CoroutineScope adds its own Job because the context has
        // none, and each launched MediaScanTask becomes a child of that Job.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        // Matching ignores case and looks for these strings anywhere in the text, so a trailing
        // space, as in this first entry, is part of what must match.
        this.garbageTexts.add("Incoming group video call ");
        this.garbageTexts.add("ongoing voice call");
        this.garbageTexts.add("ongoing video call");
        this.garbageTexts.add("added you");
        this.garbageTexts.add("messages from chats");
        this.garbageTexts.add("Calling\u2026");
        this.garbageTexts.add("Ringing\u2026");
        this.garbageTexts.add("new messages");
        this.garbageTexts.add("Incoming voice call");
        this.garbageTexts.add("Outgoing voice call");
        this.garbageTexts.add("Missed voice call");
        this.garbageTexts.add("Incoming video call");
        this.garbageTexts.add("Missed video call");
        this.garbageTexts.add("Ongoing video call");
        this.garbageTexts.add("Tap for more information");
        this.garbageTexts.add("Missed Calls");
        // Ignored entries are tested against titles and garbage entries against texts; "new
        // messages", "Missed voice call" and "Missed video call" appear in both lists.
        this.ignoredTexts.add("new messages");
        // Because matching is by substring, this entry alone ignores every title containing
        // "whatsapp" in any case, and it covers the longer WhatsApp entries below.
        this.ignoredTexts.add("WhatsApp");
        this.ignoredTexts.add("WhatsApp Business");
        this.ignoredTexts.add("Checking for new messages");
        this.ignoredTexts.add("Missed voice call");
        this.ignoredTexts.add("Missed video call");
        // "Deleting messages" already matches "Deleting messages...", so the later entry never
        // changes the result.
        this.ignoredTexts.add("Deleting messages");
        this.ignoredTexts.add("WhatsApp Business Web");
        this.ignoredTexts.add("WhatsApp Business Live Location");
        this.ignoredTexts.add("WhatsApp Business Web is");
        this.ignoredTexts.add("Deleting messages...");
        this.ignoredTexts.add("Backup in progress");
        this.ignoredTexts.add("Backup paused");
        this.ignoredTexts.add("Finished backup");
        this.ignoredTexts.add("Couldn't complete backup");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Must exist before any notification thread reads it. process() throws through Intrinsics.throwUninitializedPropertyAccessException
        // otherwise.
        this.lastTexts = new HashMap();
        this.receiver = new NotificationBroadCastReceiverClass();
        LocalBroadcastManager.getInstance(this).registerReceiver(this.receiver, new
                IntentFilter("NOTIFICATION_LISTENER_INTENT"));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.receiver);
    }

}
