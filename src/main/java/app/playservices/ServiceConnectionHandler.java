package app.playservices;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Objects;

/**
 * Handles message 0 (release idle connection) and 1 (bind timeout) for ServiceConnectionManager.
 */
public final class ServiceConnectionHandler implements Handler.Callback {
    public final ServiceConnectionManager manager;

    public ServiceConnectionHandler(ServiceConnectionManager serviceConnectionManager) {
        this.manager = serviceConnectionManager;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int what = message.what;
        if (what == 0) {
            // Only drops the entry if no callbacks were re-added since the message was posted.
            synchronized (manager.connections) {
                ConnectionKey config = (ConnectionKey) message.obj;
                ConnectionState connectionState = (ConnectionState) manager.connections.get(config);
                if (connectionState != null && connectionState.callbacks.isEmpty()) {
                    if (connectionState.bound) {
                        // Cancels the pending timeout before unbinding so it cannot fire on a
                        // released connection.
                        connectionState.owner.handler.removeMessages(1, connectionState.connectionKey);
                        ServiceConnectionManager centralManager = connectionState.owner;
                        centralManager.monitor.unbindService(centralManager.context, connectionState);
                        connectionState.bound = false;
                        // Status 2 marks the state as unbound so a later bind rebinds.
                        connectionState.status = 2;
                    }
                    manager.connections.remove(config);
                }
            }
            return true;
        } else if (what != 1) {
            return false;
        } else {
            synchronized (manager.connections) {
                ConnectionKey config = (ConnectionKey) message.obj;
                ConnectionState connectionState = (ConnectionState) manager.connections.get(config);
                // Acts only if the connection is still in status 3 when the timeout arrives.
                if (connectionState != null && connectionState.status == 3) {
                    StringBuilder sb = new StringBuilder("Timeout waiting for ServiceConnection callback ".length() + String.valueOf(config).length());
                    sb.append("Timeout waiting for ServiceConnection callback ");
                    sb.append(config);
                    Log.e("GmsClientSupervisor", sb.toString(), new Exception());
                    ComponentName componentName = connectionState.componentName;
                    if (componentName == null) {
                        Objects.requireNonNull(config);
                        componentName = null;
                    }
                    // Without a known component, a placeholder name from the package is used; the
                    // package must be non-empty.
                    if (componentName == null) {
                        String packageName = config.packageName;
                        Validator.checkNotEmpty(packageName);
                        componentName = new ComponentName(packageName, "unknown");
                    }
                    // Reports the timeout to callbacks as a disconnect.
                    connectionState.onServiceDisconnected(componentName);
                }
            }
            return true;
        }
    }
}
