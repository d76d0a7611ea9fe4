/*
 * Sort order for DeletedFile lists that puts the newest lastModified first; both status listings
 * sort with it.
 */
package app.recover.monitor;

import app.recover.deleted.DeletedFile;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class StatusTimeComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        DeletedFile first = (DeletedFile) left;
        DeletedFile second = (DeletedFile) right;
        long firstModified = first.lastModified;
        long secondModified = second.lastModified;
        // Passing second before first reverses the natural order of the times.
        return Intrinsics.compare(secondModified, firstModified);
    }
}
