package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

/**
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which is not served
 * here. Values are answered from what is active, then from the defaults set with
 * setDefaultsAsync, then with the library's own defaults ("", false, 0).
 * <p>
 * The server's stand-in: fetchAndActivate reads the JSON file that the system property
 * {@code remoteconfig.file} names (one object, each key a parameter, each value a string, number,
 * boolean or JSON object) and activates its values; with the property unset it completes and
 * activates nothing new. Its Task comes from play-services-tasks.
 */
public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;

    /** The system property that names the JSON file fetchAndActivate reads. */
    public static final String STAND_IN_FILE_PROPERTY = "remoteconfig.file";

    private static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> activeValues = new HashMap<>();
    private final Map<String, String> defaultValues = new HashMap<>();
    private FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();

    /** The config caches and executor, read only by a library branch of app.fragments.MultiTask. */
    public ConfigCacheClient fetchedConfigsCache;
    public ConfigCacheClient activatedConfigsCache;
    public Executor executor;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Kept but never read here; the library applies the fetch timeout and minimum fetch
        // interval.
        configSettings = settings;
        return completed(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        defaultValues.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            Object value = entry.getValue();
            defaultValues.put(entry.getKey(), value instanceof byte[] ? new String((byte[]) value) : String.valueOf(value));
        }
        return completed(null);
    }

    public synchronized Task<Boolean> fetchAndActivate() {
        String file = System.getProperty(STAND_IN_FILE_PROPERTY);
        if (file == null || file.isEmpty()) {
            return completed(false);
        }
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        try {
            JSONObject values = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            Map<String, String> fetched = new HashMap<>();
            for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fetched.put(key, String.valueOf(values.get(key)));
            }
            boolean changed = !fetched.equals(activeValues);
            activeValues.clear();
            activeValues.putAll(fetched);
            source.setResult(changed);
        } catch (IOException | JSONException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    public synchronized String getString(String key) {
        String value = lookUp(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public synchronized boolean getBoolean(String key) {
        String value = lookUp(key);
        // A non-boolean active value gives false here; the library then falls back to the default
        // set with setDefaultsAsync.
        if (value != null && TRUE_PATTERN.matcher(value).matches()) {
            return true;
        }
        if (value != null && FALSE_PATTERN.matcher(value).matches()) {
            return false;
        }
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }

    public synchronized long getLong(String key) {
        String value = lookUp(key);
        if (value != null) {
            try {
                // A non-numeric active value gives 0 here; the library then tries the default from
                // setDefaultsAsync.
                return Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                // not a number: the library's default
            }
        }
        return DEFAULT_VALUE_FOR_LONG;
    }

    private String lookUp(String key) {
        String value = activeValues.get(key);
        return value != null ? value : defaultValues.get(key);
    }

    private static <T> Task<T> completed(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }
}
