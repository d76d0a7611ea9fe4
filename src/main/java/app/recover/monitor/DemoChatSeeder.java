package app.recover.monitor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import b2.s;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DemoChatSeeder extends s.b_2 {

    public Context context;

    public DemoChatSeeder(Context context) {
        com.bumptech.glide.manager.b_2.m(context, "context");
        this.context = context;
    }

    // Inserts demo chat rows for WhatsApp and WhatsApp Business
    @Override // b2.s.b_2
    public final void a(f2.b_2 db) {
        Calendar calendar = Calendar.getInstance();
        DateFormat day = new SimpleDateFormat("MMMM dd, yyyy");
        DateFormat time = new SimpleDateFormat("HH:mm aaa");
        String dateText = day.format(calendar.getTime());
        String timeText = time.format(calendar.getTime());
        long timeStamp = System.currentTimeMillis();
        Context context = this.context;
        // reads the compat class's static field before fetching the drawable
        Object lock = g0.a_2.a;
        Drawable drawable = g0.a_2.a_3.b(context, R.drawable.ic_launcher_round);
        com.bumptech.glide.manager.b_2.j(drawable);
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
            com.bumptech.glide.manager.b_2.l(bitmap, "receivedDrawable.bitmap");
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth() <= 0 ? 1 : drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight() <= 0 ? 1 : drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            com.bumptech.glide.manager.b_2.l(bitmap, "createBitmap(\n          \u2026g.ARGB_8888\n            )");
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        bitmap.recycle();
        com.bumptech.glide.manager.b_2.l(byteArray, "byteReturn");
        g2.c_2 database = (g2.c_2) db;
        database.l("INSERT INTO user (userName, message,msgDate,msgTime,timeStamp,isDeleted,whatsAppType,userDp,isSelected) VALUES ('Demo Chat', 'This message was recovered on Recovery App','" + ((Object) dateText) + "','" + ((Object) timeText) + "','" + timeStamp + "', 1,'WhatsApp','" + byteArray + "',0)");
        database.l("INSERT INTO user (userName, message,msgDate,msgTime,timeStamp,isDeleted,whatsAppType,userDp,isSelected) VALUES ('Demo Chat', 'This message was recovered on Recovery App','" + ((Object) dateText) + "','" + ((Object) timeText) + "','" + timeStamp + "', 1,'WhatsAppBusiness','" + byteArray + "',0)");
        database.l("INSERT INTO Messages (userId, message,timeStamp,dateOnly,timeOnly,AppType,deletedMedia,selectedMedia) VALUES (1, 'Welcome to Recover Deleted Messages','" + timeStamp + "','" + ((Object) dateText) + "','" + ((Object) timeText) + "', 'WhatsApp',0,0)");
        database.l("INSERT INTO Messages (userId, message,timeStamp,dateOnly,timeOnly,AppType,deletedMedia,selectedMedia) VALUES (2, 'Welcome to Recover Deleted Messages','" + timeStamp + "','" + ((Object) dateText) + "','" + ((Object) timeText) + "', 'WhatsAppBusiness',0,0)");
        long recoveredTimeStamp = System.currentTimeMillis();
        database.l("INSERT INTO Messages (userId, message,timeStamp,dateOnly,timeOnly,AppType,deletedMedia,selectedMedia) VALUES (1, 'This message was recovered on Recovery App','" + recoveredTimeStamp + "','" + ((Object) dateText) + "','" + ((Object) timeText) + "', 'WhatsApp',1,0)");
        database.l("INSERT INTO Messages (userId, message,timeStamp,dateOnly,timeOnly,AppType,deletedMedia,selectedMedia) VALUES (2, 'This message was recovered on Recovery App','" + recoveredTimeStamp + "','" + ((Object) dateText) + "','" + ((Object) timeText) + "', 'WhatsAppBusiness',1,0)");
    }
}
