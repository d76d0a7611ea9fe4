/*
 * Orders two DeletedFile values newest first by lastModified, as a two-argument Kotlin function
 * whose single shared instance is NEWEST_FIRST.
 */
package app.recover.monitor;

import app.recover.deleted.DeletedFile;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class NewestFirstComparator extends Lambda implements Function2 {
    public static final NewestFirstComparator NEWEST_FIRST = new NewestFirstComparator();

    public NewestFirstComparator() {
        super(2);
    }

    @Override
    public final Object invoke(Object left, Object right) {
        DeletedFile first = (DeletedFile) left;
        DeletedFile second = (DeletedFile) right;
        long firstModified = first.lastModified;
        long secondModified = second.lastModified;
        // Arguments are swapped, so times 200 and 100 give -1 and the newer file sorts first.
        return Intrinsics.compare(secondModified, firstModified);
    }
}
