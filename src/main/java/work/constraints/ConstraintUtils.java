package work.constraints;

import com.bumptech.glide.manager.b_2;
import futures.ListenableFuture;
import logging.Logger;

/**
 * Helpers that complete a worker future with a fixed result object.
 */
public final class ConstraintUtils {

    public static final String TAG;

    static {
        String tag = Logger.tagWithPrefix("ConstraintTrkngWrkr");
        b_2.l(tag, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
        TAG = tag;
    }

    /**
     * Returns whatever set reports, so a future that is already completed is left as it is.
     */
    public static final boolean isFailure(ListenableFuture listenableFuture) {
        return listenableFuture.set(new androidx.work.c_2.a_2.a_3());
    }

    public static final boolean isSuccess(ListenableFuture listenableFuture) {
        return listenableFuture.set(new androidx.work.c_2.a_2.b_2());
    }
}
