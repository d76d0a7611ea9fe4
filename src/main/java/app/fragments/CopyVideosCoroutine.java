package app.fragments;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.recover.deleted.DeletedFile;

import com.app.recover.storage.SafFileCopier;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * Saves the selected video statuses into the status-saver folder, off the main thread, then ends
 * the selection on the main thread.
 */
@DebugMetadata(c = "com.app.recover.fragments.VideosFragment$initDelete$3$1$1", f = "VideosFragment.kt", l = {}, m = "invokeSuspend")
public final class CopyVideosCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideosFragment fragment;
    // Counts the videos visited.
    public final Ref.IntRef processedCount;

    public CopyVideosCoroutine(VideosFragment videosFragment, Ref.IntRef processedCount, Continuation<? super CopyVideosCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = videosFragment;
        this.processedCount = processedCount;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start gets a new instance sharing the same fragment and counter.
        return (Continuation<Unit>) (Continuation) new CopyVideosCoroutine(this.fragment, this.processedCount, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The body never suspends, so running it directly and returning Unit completes the call.
        CopyVideosCoroutine coroutine = new CopyVideosCoroutine(this.fragment, this.processedCount, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // requireContext throws IllegalStateException when the fragment is detached, before any
        // copy starts.
        Context context = fragment.requireContext();
        // Any type other than "WhatsApp" saves into the Business folder.
        String type = "WhatsApp".equals(fragment.prefs.getWhatsAppType()) ? "WhatsApp" : "Business";
        for (DeletedFile video : fragment.getVideos()) {
            // Counted for every video, selected or not, e.g. 5 videos with 2 selected leaves it at
            // 5.
            processedCount.element++;
            if (video.isSelected) {
                try {
                    // A failed copy is printed and skipped, so the remaining selections are still
                    // tried.
                    SafFileCopier.Companion.copyFile(context, video.path, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Posted once after the loop whatever the copies' outcome; the toast and the click need
        // the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            Toast.makeText(context, "File Saved", Toast.LENGTH_SHORT).show();
            // The cancel button clears the selection.
            fragment.binding.crossBtn.performClick();
        });
        return Unit.INSTANCE;
    }
}
