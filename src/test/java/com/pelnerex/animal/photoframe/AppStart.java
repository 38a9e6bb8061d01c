/*
 * Drives the app in Robolectric from the splash screen to the menu, with the local server running.
 * It also provides the steps AppTest reuses: launching, answering the permission request and
 * following an activity start. The start test prints the title of each app row.
 */
package com.pelnerex.animal.photoframe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

import appmanager.AppManagerServer;

/** Starts the app from its launcher with the server stand-in, as a user would, and prints the menu's apps. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        HttpServer server = AppManagerServer.start();
        MenuActivity menu = toMenu();
        for (int i = 0; i < menu.listMoreApps.getChildCount(); i++) {
            System.out.println(((TextView) menu.listMoreApps.getChildAt(i).findViewById(R.id.txtTitleText)).getText());
        }
        server.stop(0);
    }

    static MenuActivity toMenu() throws InterruptedException {
        SpleshActivity splesh = launch();
        answerPermissions(splesh, 0);
        return follow(splesh, MenuActivity.class);
    }

    static SpleshActivity launch() {
        // Set before setup, so the state already holds while the splash screen's lifecycle runs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return Robolectric.buildActivity(SpleshActivity.class).setup().get();
    }

    static void answerPermissions(SpleshActivity splesh, int answer) {
        // Uses the request the splash screen made during setup. An answer of 0 is
        // PERMISSION_GRANTED and -1 is PERMISSION_DENIED for every permission.
        ShadowActivity.PermissionsRequest request = shadowOf(splesh).getLastRequestedPermission();
        // Discards any start queued so far, so follow only sees starts that come after the answer.
        shadowOf(splesh).getNextStartedActivity();
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, answer);
        if (answer == 0) {
            // Also grants the permissions to the app, so later permission checks agree with the
            // results.
            shadowOf(splesh.getApplication()).grantPermissions(request.requestedPermissions);
        }
        splesh.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Runs the looper until the activity starts another, and starts that one as the system does. */
    static <T extends Activity> T follow(Activity from, Class<T> to) throws InterruptedException {
        Intent next = null;
        // Waits at most 100 rounds. If nothing starts, next stays null and the next line throws a
        // NullPointerException.
        for (int i = 0; i < 100 && next == null; i++) {
            idle();
            next = shadowOf(from).getNextStartedActivity();
        }
        assertEquals(to.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(to, next).setup().get();
        idle();
        return activity;
    }

    static void idle() throws InterruptedException {
        // The real sleep lets work on other threads finish before the main looper runs through 300
        // ms of simulated time.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
