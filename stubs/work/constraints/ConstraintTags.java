package work.constraints;

import androidx.work.Logger;

/**
 * Stand-in for the private log tag of WorkManager's WorkConstraintsTracker.kt, which code outside
 * that file cannot read.
 */
public final class ConstraintTags {

    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
}
