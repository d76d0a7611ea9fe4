package com.app.recover;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.lifecycle.LifecycleDispatcher;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.robolectric.shadows.ShadowNetwork;

/**
 * What the device does for the app here: the androidx.startup initialisers that the manifest names
 * (Robolectric installs no content providers), a network that comes up, and the remote config
 * server's answer (the stand-in's JSON file).
 */
public final class TestHost {
    private TestHost() {
    }

    /**
     * Does what the initialisers of the manifest's androidx.startup provider do, for this test's
     * application (the libraries keep their singletons in statics, across tests).
     */
    public static void startLibraries(Context context) {
        // Replaces any WorkManager delegate from an earlier test with a test one bound to this
        // context.
        Configuration configuration = new Configuration.Builder().build();
        WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createTestWorkManager(context, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        // Both must run before ProcessLifecycleOwner can report the app's lifecycle.
        LifecycleDispatcher.init(context);
        ProcessLifecycleOwner.init$lifecycle_process_release(context);
    }

    /** The device reports a network to the callbacks the app registered. */
    public static void networkAvailable(Application app) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Only callbacks already registered hear of the network. One registered later gets
        // nothing.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
    }

    /** The remote config server's answer: the stand-in reads this file on fetchAndActivate. */
    public static void remoteConfig(String json) throws IOException {
        File file = File.createTempFile("remote-config", ".json");
        // The file is removed when the JVM exits, but the property stays set until cleared.
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("remoteconfig.file", file.getPath());
    }

    /** The remote config server answers json and the network comes up; the app's callbacks run. */
    public static void remoteConfigOnline(Application app, String json) throws IOException {
        remoteConfig(json);
        networkAvailable(app);
        // Runs what the callbacks posted to the main looper, so the config is applied before
        // returning.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
