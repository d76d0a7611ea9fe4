package app.listeners;

import com.bumptech.glide.manager.b_2;

import java.io.File;

import functions.BiFunction;
import runtime.Lambda;

/**
 * Comparator lambda wrapped by ComparatorAdapter in MediaScanTask to sort folder listings.
 */
public final class LastModifiedComparator extends Lambda implements BiFunction {
    public static final LastModifiedComparator INSTANCE = new LastModifiedComparator();

    // Orders files by last modification time, newest first
    @Override
    public final Object invoke(Object first, Object second) {
        File f1 = (File) first;
        File f2 = (File) second;
        b_2.m(f1, "f1");
        b_2.m(f2, "f2");
        // The arguments are reversed, so a file modified at 2000 ms sorts before one modified at
        // 1000 ms. Equal times compare as 0.
        int order = b_2.o(f2.lastModified(), f1.lastModified());
        return order;
    }

    public LastModifiedComparator() {
        super(2);
    }
}
