/*
 * Handles broadcasts whose action is NOTIFICATION_LISTENER_INTENT by handing the intent to a
 * ReceiveJob coroutine, along with a fresh ChatRepository and MessageRepository. Broadcasts with
 * any other action are ignored.
 */
package com.app.recover.classes;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import data.MessageRepository;
import data.ChatRepository;

public final class NotificationBroadCastReceiverClass extends BroadcastReceiver {
    @SuppressLint("SimpleDateFormat")
    @Override
    public final void onReceive(Context context, final Intent intent) {
        // A null intent throws NullPointerException here, while the action compare that follows is
        // null-safe.
        kotlin.jvm.internal.Intrinsics.checkNotNull(intent);
        if (kotlin.jvm.internal.Intrinsics.areEqual(intent.getAction(), "NOTIFICATION_LISTENER_INTENT")) {

            // A new scope is made for each broadcast. CoroutineScope adds its own Job, which
            // ReceiveJob cancels if saving fails.
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());

            final ChatRepository chatRepo = new ChatRepository(context);
            final MessageRepository messageRepo = new MessageRepository(context);
            // The empty context makes the coroutine inherit the scope's Default dispatcher, and
            // onReceive returns without waiting for it.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiveJob(intent, chatRepo, messageRepo, scope,
                    null));
        }
    }
}
