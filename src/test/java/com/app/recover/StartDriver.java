package com.app.recover;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.recover.activities.LoadingActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command: creates the app from the manifest, starts LoadingActivity, runs the main
 * looper through the splash and the screens that follow, and prints each screen it reaches.
 * usage: StartDriver [remote-config.json]   (the JSON is the remote config server's stand-in)
 */
@RunWith(RobolectricTestRunner.class)
public class StartDriver {

    public static void main(String[] args) {
        if (args.length > 0) {
            // Set before the tests start, so the remote config fetch reads this JSON file.
            System.setProperty("remoteconfig.file", args[0]);
        }
        // JUnitCore honours @RunWith, so start() runs inside a Robolectric Android environment.
        // The exit code is 0 only if it passed.
        Result result = JUnitCore.runClasses(StartDriver.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws InterruptedException {
        // Follows at most four screens.
        List<String> screens = run(4);
        System.out.println("screens: " + String.join(" -> ", screens));
    }

    /** Starts the app and follows up to {@code maxScreens} screens; returns their class names. */
    public static List<String> run(int maxScreens) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        TestHost.startLibraries(app);
        // The device reports a network, as it does when the app starts online.
        TestHost.networkAvailable(app);
        List<String> screens = new ArrayList<>();
        // setup() takes the activity through create, start and resume, so its layout is built when
        // the texts are read.
        Activity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        print(activity, screens);
        while (screens.size() < maxScreens) {
            // Up to 20 s of real time per screen. No started activity ends the walk.
            Intent next = waitForNextActivity(app, 20_000);
            // An intent with no component, such as an implicit view intent, cannot be built as an
            // activity here.
            if (next == null || next.getComponent() == null) {
                break;
            }
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // The started intent is passed on so the new screen gets its extras.
                activity = Robolectric.buildActivity(type, next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            print(activity, screens);
        }
        return screens;
    }

    /** Runs the main looper, in steps of fake time, until an activity is started. */
    public static Intent waitForNextActivity(Application app, long realMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + realMillis;
        while (System.currentTimeMillis() < end) {
            // Each step advances the main looper by 100 ms of fake time, firing delayed posts such
            // as the splash timer. The 10 ms real sleep lets work on other threads post back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    private static void print(Activity activity, List<String> screens) {
        screens.add(activity.getClass().getSimpleName());
        System.out.println("== " + activity.getClass().getName());
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        for (String text : texts) {
            System.out.println("   " + text);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden view hides its whole subtree, so none of its texts are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                // Newlines become spaces so each text prints on one line.
                texts.add(text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
