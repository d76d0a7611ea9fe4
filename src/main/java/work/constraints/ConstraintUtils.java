/*
 * Helpers for constraint-tracked work: a prefixed log tag, plus two calls that complete a
 * SettableFuture with a failure or a retry result.
 */
package work.constraints;

import kotlin.jvm.internal.Intrinsics;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.Logger;

public final class ConstraintUtils {

    public static final String TAG;

    static {
        // tagWithPrefix adds WorkManager's shared logging prefix to the short name.
        String tag = Logger.tagWithPrefix("ConstraintTrkngWrkr");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
        TAG = tag;
    }

    /**
     * Returns what SettableFuture.set returns, false when the future is already complete or
     * cancelled, so only the first outcome set takes effect.
     */
    public static final boolean setFailed(SettableFuture future) {
        return future.set(new androidx.work.ListenableWorker.Result.Failure());
    }

    public static final boolean setRetry(SettableFuture future) {
        return future.set(new androidx.work.ListenableWorker.Result.Retry());
    }
}
