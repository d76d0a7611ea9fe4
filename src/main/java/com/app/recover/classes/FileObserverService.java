/*
 * Runs a started-only service that keeps a coroutine timer alive. onStartCommand creates one
 * TickTimer on the first start, and onDestroy cancels it. TickTimer owns a SupervisorJob and a
 * scope built from the Default dispatcher plus that job. In that scope it launches a timer
 * coroutine on the IO dispatcher with a tick action. Each tick logs and launches a
 * MainTickCoroutine on the main dispatcher in the same scope, so cancelling the one job stops the
 * timer and every pending tick.
 */
package com.app.recover.classes;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class FileObserverService extends Service{
    public TickTimer tickTimer;

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not offered, so clients can only start the service.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Below API 26 (O), no foreground notification is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.instance.showForegroundNotification(this);
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // The first start request builds the TickTimer; later requests reuse it, so one timer runs.
        if (this.tickTimer == null) {
            this.tickTimer = new TickTimer();
        }
        Job timerJob = this.tickTimer.timer;
        // Start the timer job
        timerJob.start();
        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again, possibly with a null intent, which this method never reads.
        return START_STICKY;
    }

    @Override
    public final void onDestroy() {
        // The timer and its ticks end with the service.
        Log.d("FileObserverService", "onDestroy: Service Destroyed");
        if (this.tickTimer != null) {
            this.tickTimer.job.cancel(null);
        }
    }

    public static final class TickTimer {
        public final CompletableJob job;
        public final CoroutineScope scope;
        public final Job timer;

        public TickTimer() {
            // With a SupervisorJob as parent, a failed tick coroutine does not cancel the timer or
            // the other ticks.
            CompletableJob parentJob = SupervisorKt.SupervisorJob(null);
            job = parentJob;
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            CoroutineScope timerScope = CoroutineScopeKt.CoroutineScope(dispatcher.plus(parentJob));
            scope = timerScope;
            final class TickAction extends Lambda implements Function0 {
                public TickAction() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    Log.d("FileObserverService", "Background - tick");
                    CoroutineScope tickScope = TickTimer.this.scope;
                    BuildersKt.launch(tickScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new MainTickCoroutine(null));
                    return Unit.INSTANCE;
                }
            }
            TickAction tickAction = new TickAction();
            // The timer coroutine gets 0L, 20000L and the tick action, and runs on the IO
            // dispatcher under the supervisor job.
            timer = BuildersKt.launch(timerScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new FixedRateTimerCoroutine(0L, 20000L, tickAction));

        }
    }
}
