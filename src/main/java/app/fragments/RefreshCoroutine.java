/*
 * Coroutine body that reloads the videos fragment's list by calling its model's loadVideos with
 * the host activity. It holds only the fragment, so create() and invoke() each build a fresh
 * instance bound to that fragment and the given continuation. invoke() runs invokeSuspend()
 * directly with Unit and returns Unit, because the body finishes without suspending. If the
 * fragment's model has not been assigned yet, the body throws Kotlin's uninitialized-property
 * exception instead of loading.
 */
package app.fragments;

import kotlin.ResultKt;

import com.app.recover.deleted.StatusVideosViewModel;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.app.recover.fragments.VideosFragment$onViewCreated$3", f = "VideosFragment.kt", l = {}, m = "invokeSuspend")
public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideosFragment fragment;

    public RefreshCoroutine(VideosFragment videosFragment, Continuation<? super RefreshCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = videosFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RefreshCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        RefreshCoroutine coroutine = new RefreshCoroutine(this.fragment, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        VideosFragment videosFragment = this.fragment;
        StatusVideosViewModel statusVideosViewModel = videosFragment.model;
        if (statusVideosViewModel != null) {
            // requireActivity() throws IllegalStateException if the fragment is no longer attached
            // when this body runs.
            statusVideosViewModel.loadVideos(videosFragment.requireActivity());
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("model");
        throw null;
    }
}
