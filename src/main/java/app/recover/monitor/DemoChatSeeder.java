/*
 * Room database callback that seeds the database when it is first created, with one demo
 * conversation for WhatsApp and one for WhatsAppBusiness. Every row is stamped with the current
 * date, time and millisecond timestamp. The launcher icon is rendered into a PNG byte array for
 * the user picture. Two user rows and four Messages rows are then written with raw SQL. The
 * Context given to the constructor is used only to load that icon.
 */
package app.recover.monitor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.room.RoomDatabase;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DemoChatSeeder extends RoomDatabase.Callback {

    public Context context;

    public DemoChatSeeder(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    // Inserts demo chat rows for WhatsApp and WhatsApp Business
    @Override // androidx.room.RoomDatabase.Callback
    public final void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        Calendar calendar = Calendar.getInstance();
        // The date reads as full month name, two-digit day and four-digit year; the time uses a
        // 12-hour clock with an AM/PM marker, both in the default locale and time zone.
        DateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy");
        DateFormat timeFormat = new SimpleDateFormat("hh:mm aaa");
        String dateText = dateFormat.format(calendar.getTime());
        String timeText = timeFormat.format(calendar.getTime());
        long timeStamp = System.currentTimeMillis();
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_launcher_round);
        kotlin.jvm.internal.Intrinsics.checkNotNull(drawable);
        Bitmap bitmap;
        // A BitmapDrawable already holds a bitmap; any other drawable is drawn onto a new ARGB
        // bitmap of its intrinsic size.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmap, "receivedDrawable.bitmap");
        } else {
            // Drawables with no intrinsic size report zero or a negative value, so each dimension
            // falls back to 1 pixel, which keeps createBitmap from rejecting it.
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth() <= 0 ? 1 : drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight() <= 0 ? 1 : drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(\n          \u2026g.ARGB_8888\n            )");
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // The bitmap is recycled only after compress has copied its pixels into the byte array.
        bitmap.recycle();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(byteArray, "byteReturn");
        // Both user rows have isDeleted 1 and isSelected 0 and differ only in whatsAppType.
        db.execSQL("INSERT INTO user (userName, message,msgDate,msgTime,timeStamp,isDeleted,whatsAppType,userDp,isSelected) VALUES ('Demo Chat', 'This message was recovered on Recovery App','" + dateText + "','" + timeText + "','" + timeStamp + "', 1,'WhatsApp','" + byteArray + "',0)");
        db.execSQL("INSERT INTO user (userName, message,msgDate,msgTime,timeStamp,isDeleted,whatsAppType,userDp,isSelected) VALUES ('Demo Chat', 'This message was recovered on Recovery App','" + dateText + "','" + timeText + "','" + timeStamp + "', 1,'WhatsAppBusiness','" + byteArray + "',0)");
        // Rows with userId 1 carry AppType WhatsApp and rows with userId 2 carry WhatsAppBusiness,
        // matching the order of the two user inserts above; these welcome rows have deletedMedia
        // 0.
        db.execSQL("INSERT INTO Messages (userId, message,timeStamp,dateOnly,timeOnly,AppType,deletedMedia,selectedMedia) VALUES (1, 'Welcome to Recover Deleted Messages','" + timeStamp + "','" + dateText + "','" + timeText + "', 'WhatsApp',0,0)");
        db.execSQL("INSERT INTO Messages (userId, message,timeStamp,dateOnly,timeOnly,AppType,deletedMedia,selectedMedia) VALUES (2, 'Welcome to Recover Deleted Messages','" + timeStamp + "','" + dateText + "','" + timeText + "', 'WhatsAppBusiness',0,0)");
        // Read again so the recovered rows get a timestamp no earlier than the welcome rows, which
        // keeps them last when sorted by timeStamp.
        long recoveredTimeStamp = System.currentTimeMillis();
        db.execSQL("INSERT INTO Messages (userId, message,timeStamp,dateOnly,timeOnly,AppType,deletedMedia,selectedMedia) VALUES (1, 'This message was recovered on Recovery App','" + recoveredTimeStamp + "','" + dateText + "','" + timeText + "', 'WhatsApp',1,0)");
        db.execSQL("INSERT INTO Messages (userId, message,timeStamp,dateOnly,timeOnly,AppType,deletedMedia,selectedMedia) VALUES (2, 'This message was recovered on Recovery App','" + recoveredTimeStamp + "','" + dateText + "','" + timeText + "', 'WhatsAppBusiness',1,0)");
    }
}
