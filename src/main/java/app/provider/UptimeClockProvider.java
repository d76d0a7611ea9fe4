package app.provider;

import com.google.android.datatransport.runtime.time.UptimeClock;

import javax.inject.Provider;

/**
 * Gives a fresh UptimeClock on every get; only the provider itself is a singleton.
 */
public final class UptimeClockProvider implements Provider {

    @Override
    public final Object get() {
        return new UptimeClock();
    }

    public static final class SingletonHolder {
        /**
         * Created when SingletonHolder is first used, and class loading makes that creation
         * thread-safe.
         */
        public static final UptimeClockProvider INSTANCE = new UptimeClockProvider();
    }
}
