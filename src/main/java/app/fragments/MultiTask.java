/*
 * One class serves several callback interfaces. Each method casts the shared target to the type it
 * expects, so an instance works only through the interface that matches the object it was built
 * with. apply() sends a gzipped JSON POST for the transport backend and turns the outcome into a
 * response record. then() either chains remote-config activation or returns a stored fetch
 * response. onRefresh() reloads the videos fragment's model, onSaveInstanceState() forwards to a
 * registry's saver, and execute() reschedules work for active transport contexts.
 */
package app.fragments;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.recover.deleted.StatusVideosViewModel;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.encoders.EncodingException;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.TransportContext;
import registry.StateRegistry;
import remoteconfig.ActivationContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.android.datatransport.cct.internal.LogResponse;
import saving.StateSaver;
import scheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import transport.CctTransportBackend;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class MultiTask implements SwipeRefreshLayout.OnRefreshListener, SynchronizationGuard.CriticalSection, StateSaver, SuccessContinuation {
    /**
     * Read only by then(): 5 selects the remote-config activation branch, and every other value
     * returns the stored fetch response.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast in whichever callback is invoked, or that call fails
     * with ClassCastException.
     */
    public final Object target;

    /**
     * Sends one POST and maps the outcome to a response holding a status, an optional redirect URL
     * and a server-requested wait. Connect and encoding failures during the upload become
     * synthetic 500 and 400 responses instead of exceptions.
     */
    public final Object apply(Object input) throws IOException {
        CctTransportBackend backend = (CctTransportBackend) this.target;
        CctTransportBackend.HttpRequest request = (CctTransportBackend.HttpRequest) input;
        Objects.requireNonNull(backend);
        Logging.i("CctTransportBackend", "Making request to: %s", request.url);
        HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed here; a 301, 302 or 307 comes back to the caller with its
        // Location URL instead.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", new Object[]{"3.1.9"}));
        // Matches the gzip wrapping of the body below. Accept-Encoding lets the server compress
        // its reply, which is unwrapped only when the server says it did.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.apiKey;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Only sending the body maps failures to a 400/500 response; reading the response may throw.
        try {
            OutputStream outputStream = connection.getOutputStream();
            try {
                OutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
                try {
                    backend.dataEncoder.encode(request.requestBody, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
                } catch (Throwable error) {
                    // The gzip stream is still closed on failure, and any close error is attached
                    // as suppressed so the encoding error is the one that propagates.
                    try {
                        gzipOutputStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
                // Closing finishes the gzip data and writes its trailer; without it the server
                // would receive an incomplete body.
                gzipOutputStream.close();
            } catch (Throwable streamError) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable streamCloseError) {
                        streamError.addSuppressed(streamCloseError);
                    }
                }
                throw streamError;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new CctTransportBackend.HttpResponse(500, (URL) null, 0);
        } catch (EncodingException | IOException e) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new CctTransportBackend.HttpResponse(400, (URL) null, 0);
        }
        int responseCode = connection.getResponseCode();
        Logging.i("CctTransportBackend", "Status Code: %d", Integer.valueOf(responseCode));
        Logging.d("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        Logging.d("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // Example: a 307 reply produces a response holding the parsed Location URL and a wait of
        // 0.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String headerField = connection.getHeaderField("Location");
            return new CctTransportBackend.HttpResponse(responseCode, new URL(headerField), 0);
        }
        // Any other non-200 status, such as 404, returns without reading the body.
        if (responseCode != 200) {
            return new CctTransportBackend.HttpResponse(responseCode, (URL) null, 0);
        }
        InputStream inputStream = connection.getInputStream();
        try {
            // Only a declared gzip encoding triggers decompression; otherwise the stream is parsed
            // as plain JSON.
            if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                inputStream = new GZIPInputStream(inputStream);
            }
            LogResponse serverResponse = (LogResponse) LogResponse.fromJson(new BufferedReader(new InputStreamReader(inputStream)));
            CctTransportBackend.HttpResponse response = new CctTransportBackend.HttpResponse(responseCode, (URL) null, serverResponse.getNextRequestWaitMillis());
            if (inputStream != null) {
                inputStream.close();
            }
            return response;
        } catch (Throwable error) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
            }
            throw error;
        }
    }

    @Override
    public final Task then(Object value) {
        switch (this.kind) {
            case 5:
                FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) this.target;
                Void voidR = (Void) value;
                // whenAllComplete finishes once both tasks finish, whether each succeeded or
                // failed, so a failed cache load still reaches the activation step.
                Task<ConfigContainer> fetched = remoteConfig.fetchedConfigsCache.get();
                Task<ConfigContainer> activated = remoteConfig.activatedConfigsCache.get();
                // Waits for both the fetched and activated snapshots before running the activation
                // step on the config's executor.
                return Tasks.whenAllComplete(fetched, activated).continueWithTask(remoteConfig.executor, new ActivationContinuation(remoteConfig, fetched, activated));
            default:
                // For every kind other than 5, the target must be a fetch response, and the chain
                // resolves to it immediately.
                com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse fetchResponse = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse) this.target;
                ConfigContainer config = (ConfigContainer) value;
                return Tasks.forResult(fetchResponse);
        }
    }

    public MultiTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The target must be a registry; saving is delegated to its saver with the same bundle.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        ((StateRegistry) this.target).saver.save(bundle);
    }

    /**
     * Pull-to-refresh reload for the fragment target. If the model is unassigned, Kotlin's
     * uninitialized-property exception escapes instead of a load.
     */
    @Override
    public final void onRefresh() {
        VideosFragment fragment = (VideosFragment) this.target;
        StatusVideosViewModel statusVideosViewModel = fragment.model;
        if (statusVideosViewModel != null) {
            statusVideosViewModel.loadVideos(fragment.requireActivity());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("model");
        throw null;
    }

    /**
     * Schedules every context the store reports as active, so an empty store schedules nothing;
     * the null is the critical section's result.
     */
    @Override
    public final Object execute() {
        WorkInitializer workInitializer = (WorkInitializer) this.target;
        for (TransportContext transportTarget : workInitializer.store.loadActiveContexts()) {
            workInitializer.scheduler.schedule(transportTarget, 1);
        }
        return null;
    }
}
