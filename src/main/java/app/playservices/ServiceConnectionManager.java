package app.playservices;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.Executor;

import messaging.MessageHandler;

import monitoring.ConnectionMonitor;

/**
 * Shares one ConnectionState per key among callbacks; all access to connections is under its lock.
 */
public final class ServiceConnectionManager extends ServiceConnector {
    public final HashMap<ConnectionKey, ConnectionState> connections = new HashMap<>();
    public final Context context;
    public final long maxIdleMs;
    public volatile Executor executor;
    public volatile MessageHandler handler;
    public final ConnectionMonitor monitor;
    public final long timeoutMs;

    public ServiceConnectionManager(Context context, Looper looper) {
        ServiceConnectionHandler callback = new ServiceConnectionHandler(this);
        this.context = context.getApplicationContext();
        this.handler = new MessageHandler(looper, callback);
        this.monitor = ConnectionMonitor.getInstance();
        // timeoutMs is 5 s to wait for a connection; maxIdleMs is 5 min before an idle release.
        this.timeoutMs = 5000;
        this.maxIdleMs = 300000;
        this.executor = null;
    }

    @Override
    public final boolean bindService(ConnectionKey config, ServiceConnection serviceConnection, String tag, Executor requestedExecutor) {
        Executor bindExecutor;
        boolean bound;
        synchronized (connections) {
            ConnectionState connectionState = connections.get(config);
            if (requestedExecutor == null) {
                // Falls back to the shared executor, which may be null.
                bindExecutor = executor;
            } else {
                bindExecutor = requestedExecutor;
            }
            if (connectionState == null) {
                connectionState = new ConnectionState(this, config);
                connectionState.callbacks.put(serviceConnection, serviceConnection);
                connectionState.bind(tag, bindExecutor);
                connections.put(config, connectionState);
            } else {
                // Cancels a pending idle release, since a new caller is reusing the connection.
                handler.removeMessages(0, config);
                if (!connectionState.callbacks.containsKey(serviceConnection)) {
                    connectionState.callbacks.put(serviceConnection, serviceConnection);
                    int status = connectionState.status;
                    if (status != 1) {
                        // Status 2 means unbound, so binding is retried; other states just wait
                        // for the callback.
                        if (status == 2) {
                            connectionState.bind(tag, bindExecutor);
                        }
                    } else {
                        // Already connected (status 1): the new caller is notified right away with
                        // the cached binder.
                        serviceConnection.onServiceConnected(connectionState.componentName, connectionState.binder);
                    }
                } else {
                    // Registering the same callback twice is rejected.
                    throw new IllegalStateException("Trying to bind a GmsServiceConnection that was already connected before.  config=" + config.toString());
                }
            }
            bound = connectionState.bound;
        }
        return bound;
    }
}
