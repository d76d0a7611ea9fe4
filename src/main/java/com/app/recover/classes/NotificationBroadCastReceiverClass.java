package com.app.recover.classes;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ads.signals.w32;

import uc.a0_2;
import uc.b0_2;
import uc.o0_2;

import data.FileRepository;
import data.InsertDataRepository;

public final class NotificationBroadCastReceiverClass extends BroadcastReceiver {
    @SuppressLint("SimpleDateFormat")
    @Override
    public final void onReceive(Context context, final Intent intent) {
        com.bumptech.glide.manager.b_2.j(intent);
        if (com.bumptech.glide.manager.b_2.i(intent.getAction(), "NOTIFICATION_LISTENER_INTENT")) {

            // A new scope per broadcast, so one failing message cancels only its own work.
            a0_2 scope = b0_2.a(o0_2.b);

            final InsertDataRepository insertRepo = new InsertDataRepository(context);
            final FileRepository fileRepo = new FileRepository(context);
            // The repositories are created here and passed into ReceiveJob, which does the
            // database writes away from onReceive.
            w32.d(scope, null, new ReceiveJob(intent, insertRepo, fileRepo, scope,
                    null), 3);
        }
    }
}
