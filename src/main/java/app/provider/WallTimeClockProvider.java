package app.provider;

import com.google.android.datatransport.runtime.time.WallTimeClock;

import javax.inject.Provider;

/**
 * Gives a fresh WallTimeClock on every get; only the provider itself is a singleton.
 */
public final class WallTimeClockProvider implements Provider {

    @Override
    public final Object get() {
        return new WallTimeClock();
    }

    public static final class SingletonHolder {
        /**
         * Created when SingletonHolder is first used, and class loading makes that creation
         * thread-safe.
         */
        public static final WallTimeClockProvider INSTANCE = new WallTimeClockProvider();
    }
}
