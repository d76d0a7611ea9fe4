package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Comparator lambda wrapped by ComparatorAdapter in MediaScanTask to sort folder listings.
 */
public final class LastModifiedComparator extends Lambda implements Function2 {
    public static final LastModifiedComparator INSTANCE = new LastModifiedComparator();

    // Orders files by last modification time, newest first
    @Override
    public final Object invoke(Object first, Object second) {
        File f1 = (File) first;
        File f2 = (File) second;
        Intrinsics.checkNotNullParameter(f1, "f1");
        Intrinsics.checkNotNullParameter(f2, "f2");
        // The arguments are reversed, so a file modified at 2000 ms sorts before one modified at
        // 1000 ms. Equal times compare as 0.
        int order = Intrinsics.compare(f2.lastModified(), f1.lastModified());
        return order;
    }

    public LastModifiedComparator() {
        super(2);
    }
}
