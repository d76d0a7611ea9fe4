/*
 * Coroutine body that hands work to a CopyVideosCoroutine on the IO dispatcher, passing the videos
 * fragment and a fresh integer counter. As in the refresh coroutine, create() and invoke() build a
 * new instance for the same fragment, and invoke() runs the body at once with Unit. The body
 * returns as soon as the launch is issued, without waiting for the launched coroutine, so callers
 * see it complete before that work has done anything.
 */
package app.fragments;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "com.app.recover.fragments.VideosFragment$initDelete$3$1", f = "VideosFragment.kt", l = {}, m = "invokeSuspend")
public final class SaveVideosCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideosFragment fragment;

    public SaveVideosCoroutine(VideosFragment videosFragment, Continuation<? super SaveVideosCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = videosFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveVideosCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SaveVideosCoroutine coroutine = new SaveVideosCoroutine(this.fragment, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any launch happens.
        ResultKt.throwOnFailure(result);
        // Shared counter passed into the copy coroutine.
        Ref.IntRef processedCount = new Ref.IntRef();
        // Runs on the IO scope, independent of this coroutine's lifetime.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CopyVideosCoroutine(this.fragment, processedCount, null));
        // The counter starts at 0, and no reference to it is kept here after returning, so only
        // the launched coroutine can read or change it.
        return Unit.INSTANCE;
    }
}
