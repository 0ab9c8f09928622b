package com.fennedex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

/**
 * Runs the app as a user would under Robolectric: against the local server, from the launcher,
 * letting the main looper and the app's background work run until something shows.
 */
public final class AppRun {
    /**
     * One server per JVM, shared by every test in it.
     */
    private static LocalServer server;

    private AppRun() {
    }

    /**
     * Starts the local server once per JVM where the app's base URL points: the build sets
     * app.api.endpoint before the Application is created; without it a free port is taken.
     */
    public static synchronized LocalServer server() {
        if (server == null) {
            String endpoint = System.getProperty("app.api.endpoint");
            try {
                // Reusing the endpoint's port keeps the server where the app's base URL already
                // points; port 0 takes a free one.
                server = LocalServer.start(endpoint == null ? 0 : URI.create(endpoint).getPort());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // Records the actual address, so later readers get the real port even when a free one
            // was taken.
            System.setProperty("app.api.endpoint", server.getBaseUrl());
        }
        return server;
    }

    /** Starts the activity that the manifest's launcher intent names. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Creates, starts and resumes the activity that the intent names. */
    public static Activity start(Intent intent) {
        try {
            // Needs an explicit intent; one without a component fails here.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, post-create, resume and visible.
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity that {@code from} asked for last, or returns null when there is none. */
    public static Activity next(Activity from) {
        // Each call consumes the intent it returns; starts made from the application context are
        // checked second.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent == null ? null : start(intent);
    }

    /** Runs the main looper until the condition holds or thirty seconds have passed (slow machines upload slowly). */
    public static boolean await(BooleanSupplier condition) {
        // Wall-clock deadline; each round runs queued main-thread work, then sleeps 20 ms so
        // background threads can move on.
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt visible to the caller.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // One last check, so a condition met during the final sleep still counts.
        return condition.getAsBoolean();
    }

    /** The visible view tree, one view a line, with ids and texts. */
    public static String dump(View view) {
        StringBuilder out = new StringBuilder();
        dump(view, "", out);
        return out.toString();
    }

    private static void dump(View view, String indent, StringBuilder out) {
        // Invisible and gone views are left out together with their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // ids made at run time have no name
            }
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
