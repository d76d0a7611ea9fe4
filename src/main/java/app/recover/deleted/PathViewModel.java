package app.recover.deleted;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.r_2;

/**
 * View model holding the current path as observable text.
 */
public final class PathViewModel extends g0_2 {
    public final r_2<String> pathResult = new r_2<>();

    {
        new r_2();
    }
}
