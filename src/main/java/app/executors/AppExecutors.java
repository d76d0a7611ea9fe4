package app.executors;

import java.util.concurrent.Executor;

import uc.x_2;

/**
 * Gives the main-thread executor, a serial executor and a database handle built on that serial
 * executor.
 */
public interface AppExecutors {

    Executor getMainThreadExecutor();

    SerialExecutor getSerialExecutor();


    void execute2(Runnable command);

    x_2 getDatabase();
}
