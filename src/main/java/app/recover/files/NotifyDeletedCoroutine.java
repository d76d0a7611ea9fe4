/*
 * A suspend-lambda object that carries the context and the label. launch obtains a fresh instance
 * through create, bound to the job's continuation, and runs invokeSuspend on a Default dispatcher
 * thread. The body has no suspension point, so the notice is posted in a single step.
 */
package app.recover.files;

import android.content.Context;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.jvm.internal.Ref.ObjectRef;

import app.recover.monitor.FileUtils;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine body that runs FileUtils.notifyDeleted for the label chosen by FileEventObserver, with
 * "WhatsApp" as the source.
 */
@DebugMetadata(
        c = "com.app.recover.newutils.HelperForFiles$getFileObserver$1$onEvent$2",
        f = "HelperForFiles.kt",
        l = {},
        m = "invokeSuspend"
)
public final class NotifyDeletedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    // Read through element when the body runs, so it gives the value the observer set before
    // launching.
    public final ObjectRef<String> label;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke builds its own instance, runs the body directly and returns Unit whatever the
        // body yields.
        NotifyDeletedCoroutine coroutine = new NotifyDeletedCoroutine(context, label, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resume value carries a failure, before any notice is posted.
        ResultKt.throwOnFailure(result);
        FileUtils.notifyDeleted(context, label.element, "WhatsApp");
        return Unit.INSTANCE;
    }

    public NotifyDeletedCoroutine(Context context, ObjectRef<String> label, Continuation<? super NotifyDeletedCoroutine> completion) {
        super(2, (Continuation) completion);
        this.context = context;
        this.label = label;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new NotifyDeletedCoroutine(context, label, (Continuation) completion);
    }
}
