/*
 * Compares two File objects by modification time as a two-argument Kotlin function. MediaScanTask
 * sorts a folder listing with it.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LastModifiedComparator extends Lambda implements Function2 {
    public static final LastModifiedComparator INSTANCE = new LastModifiedComparator();

    // Orders files by last modification time, newest first
    @Override
    public final Object invoke(Object first, Object second) {
        File firstFile = (File) first;
        File secondFile = (File) second;
        Intrinsics.checkNotNullParameter(firstFile, "f1");
        Intrinsics.checkNotNullParameter(secondFile, "f2");
        // The arguments are swapped so the newer file sorts first: times 200 and 100 give
        // compare(100, 200) = -1, which puts the 200 file ahead.
        int order = Intrinsics.compare(secondFile.lastModified(), firstFile.lastModified());
        return order;
    }

    public LastModifiedComparator() {
        super(2);
    }
}
