package app.executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import uc.w0_2;
import uc.x_2;

import app.concurrent.SerialExecutorImpl;

public final class AppExecutorsImpl implements AppExecutors {
    /**
     * Bound to the main looper, so every posted task runs on the UI thread whatever thread calls
     * execute.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Executor mainThreadExecutor;
    public final SerialExecutorImpl serialExecutor;
    public final w0_2 database;

    @Override
    public final void execute2(Runnable runnable) {
        // Runs the task on the serial executor, so it keeps order with other tasks sent there.
        serialExecutor.execute(runnable);
    }

    @Override
    public final Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    @Override
    public final SerialExecutor getSerialExecutor() {
        return serialExecutor;
    }

    @Override
    public final x_2 getDatabase() {
        return database;
    }

    /**
     * Tasks on the serial executor end up on the given diskIO executor.
     */
    public AppExecutorsImpl(Executor diskIO) {
        // Posts every task to the main looper
        mainThreadExecutor = new Executor() {
            @Override
            public final void execute(Runnable command) {
                mainHandler.post(command);
            }
        };

        // Built before the database because the database is created on top of it.
        serialExecutor = new SerialExecutorImpl(diskIO);
        database = (w0_2) b0.c_2.f(serialExecutor);
    }


}
