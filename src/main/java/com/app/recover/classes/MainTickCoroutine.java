/*
 * Defines the coroutine body that runs on the main dispatcher for each timer tick. It only logs,
 * has no suspension point and finishes with Unit.
 */
package com.app.recover.classes;

import android.util.Log;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;


@DebugMetadata(c = "com.app.recover.classes.FileObserverService$Timer$timer$1$1", f = "FileObserverService.kt", l = {}, m = "invokeSuspend")
public final class MainTickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {


    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance through create, then runs its body at once with Unit
        // as the resumed value.
        return ((MainTickCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public MainTickCoroutine(Continuation<? super MainTickCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation create(Object scope, Continuation<?> continuation) {
        return new MainTickCoroutine((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed value carries a failure; a normal start passes Unit and goes on
        // to log.
        ResultKt.throwOnFailure(result);
        Log.d("FileObserverService", "Main thread - tick");
        return Unit.INSTANCE;
    }
}
