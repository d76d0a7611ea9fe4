package com.app.recover.classes;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import ca.e_2;

import cc.f_2;

import ads.signals.w32;

import lc.j_2;

import uc.a0_2;
import uc.b0_2;
import uc.i1_2;
import uc.o0_2;
import uc.q;
import uc.r1_2;
import uc.s1_2;

import zb.g_2;

import zc.d_2;
import zc.n_2;

/**
 * Started service that runs a 20-second repeating timer; it offers no binding.
 */
public final class FileObserverService extends Service{

    @Override
    public final IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind and must use start requests.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The helper is called only on API 26 and above; older versions skip it.
        if (Build.VERSION.SDK_INT >= 26) {
            OreoServiceHelper.INSTANCE.setUp(this);
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Each start request builds a new TickTimer, so repeated starts create more timers that
        // keep running together.
        i1_2 timerJob = new TickTimer().timer;
        // Start the timer job
        int startResult;
        // Repeats p0 until it returns 0 or 1; any other result retries with a fresh W() value.
        do {
            startResult = timerJob.p0(timerJob.W());
        } while (startResult != 0 && startResult != 1);
        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand again.
        return START_STICKY;
    }

    @Override
    public final void onDestroy() {
        // Only logs; the timer scope is never cancelled here, so its jobs can outlive the service.
        Log.d("FileObserverService", "onDestroy: Service Destroyed");
    }

    /**
     * Owns a job, a scope built on that job, and the timer coroutine launched in that scope.
     */
    public static final class TickTimer {
        public final s1_2 job;
        public final d_2 scope;
        public final r1_2 timer;

        public TickTimer() {
            q parentJob = e_2.b();
            job = (s1_2) parentJob;
            bd.c_2 dispatcher = o0_2.b;
            // The scope combines the dispatcher with parentJob, so cancelling job cancels the
            // timer and every tick launched from it.
            a0_2 timerScope = b0_2.a(f_2.a_2.a_3.c(dispatcher, parentJob));
            scope = (d_2) timerScope;
            final class TickAction extends j_2 implements kc.a_2 {
                public TickAction() {
                    super(0);
                }

                @Override
                public final Object b() {
                    Log.d("FileObserverService", "Background - tick");
                    d_2 tickScope = TickTimer.this.scope;
                    o0_2 dispatchers = o0_2.a;
                    w32.d(tickScope, n_2.a, new MainTickCoroutine(null), 2);
                    return g_2.a;
                }
            }
            TickAction tickAction = new TickAction();
            // Delay 0 ms, then a period of 20000 ms: ticks at 0 s, 20 s, 40 s and so on while the
            // scope is active.
            timer = (r1_2) w32.d(timerScope, o0_2.c, new FixedRateTimerCoroutine(0L, 20000L, tickAction, null), 2);

        }
    }
}
