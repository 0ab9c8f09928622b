package com.fennedex;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.fennedex.android.common.R;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app from its launcher as a new user, against the local server, and prints what the
 * screens show. Not a test: run it with `mvn -B test-compile exec:exec` (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() {
        // The server runs before the launch, so the app's first requests have an answer.
        System.out.println("Server: " + AppRun.server().getBaseUrl());
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Activity splash = AppRun.launch();
        System.out.println("Launched: " + splash.getClass().getName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The terms dialog shows only when one was opened; otherwise the run goes straight on.
        if (dialog != null) {
            System.out.println("Dialog: " + dialog.getClass().getSimpleName());
            System.out.print(AppRun.dump(dialog.getWindow().getDecorView()));
            System.out.println("(clicking agree)");
            dialog.findViewById(R.id.agree).performClick();
        }
        Activity[] next = new Activity[1];
        // The array carries the result out of the lambda; each try consumes one started intent.
        AppRun.await(() -> (next[0] = AppRun.next(splash)) != null);
        if (next[0] == null) {
            System.out.println("No next screen.");
            return;
        }
        System.out.println("Next screen: " + next[0].getClass().getName());
        // Lets the next screen run its posted work before its views are listed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.print(AppRun.dump(next[0].getWindow().getDecorView()));
    }
}
