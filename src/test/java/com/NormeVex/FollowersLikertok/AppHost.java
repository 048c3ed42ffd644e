/*
 * Shared helpers drive the app through Robolectric. Each start resolves an intent's component
 * class by name, builds that activity with setup(), and returns it. idle advances the main
 * looper's clock so that delayed posts fire as they would on a device. The login helpers chain
 * these steps: tapLogin types and clicks, loginIntent lets the login delay pass and takes the
 * intent the screen queued, and login starts it. Every intent passed to control must name an
 * explicit component, or its Class.forName step fails.
 */
package com.NormeVex.FollowersLikertok;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric, its host here, as Android does: the activity of the launch
 * intent that the package manager gives for the package, created, started and resumed.
 * README: mvn test -Dtest=AppHost. The tests start their screens through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher entry of the manifest, started. */
    static <T extends Activity> T launch() throws Exception {
        // getLaunchIntentForPackage resolves the manifest's MAIN/LAUNCHER entry.
        return start(context().getPackageManager().getLaunchIntentForPackage(context().getPackageName()));
    }

    /** A screen that no other screen opens, started by its manifest entry. */
    static <T extends Activity> T startEntry(String name) throws Exception {
        // The name is relative to the package: "Reward_Activity" becomes the package name plus
        // ".Reward_Activity".
        return start(new Intent().setClassName(context(), context().getPackageName() + "." + name));
    }

    /** The screen that {@code from} opened last, started as Android starts it. */
    static <T extends Activity> T next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent from the shadow's queue, so the next call sees
        // the start after it, or null.
        return start(shadowOf(from).getNextStartedActivity());
    }

    static <T extends Activity> T start(Intent intent) throws Exception {
        return AppHost.<T>control(intent).get();
    }

    /** The screen of {@code intent}, started, with its lifecycle left to the caller. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> control(Intent intent) throws Exception {
        // Unchecked cast: if the caller's T does not match the component class, a
        // ClassCastException appears at the call site.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, postCreate and resume and makes the screen visible, so it is
        // ready for clicks.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Runs the main looper's clock on, as time passes on a device. */
    static void idle(long millis) {
        // Runs every message due within the span, in time order; with 0 it runs only what is
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Types {@code name} on the launcher screen and taps loginBtn. */
    static UserActivity tapLogin(String name) throws Exception {
        UserActivity user = launch();
        ((EditText) user.findViewById(R.id.editText)).setText(name);
        user.findViewById(R.id.loginBtn).performClick();
        return user;
    }

    /** Logs in as {@code name} and gives the intent of the game that the login starts. */
    static Intent loginIntent(String name) throws Exception {
        UserActivity user = tapLogin(name);
        // 3000 ms is the login delay that LoginTest pins down; waiting less leaves no intent
        // queued.
        idle(3000);
        return shadowOf(user).getNextStartedActivity();
    }

    /** Logs in as {@code name} and opens the game that the login starts. */
    static Game_Activity login(String name) throws Exception {
        return start(loginIntent(name));
    }

    /** Taps a button of the dialog shown last. */
    static AlertDialog answer(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Runs what the click posted, so any dialog opened by the answer is already showing.
        idle(0);
        return dialog;
    }

    @Test
    public void start() throws Exception {
        Activity screen = launch();
        System.out.println("Started " + screen.getComponentName().getShortClassName() + " from the launcher entry");
        // Fails if the manifest's launcher entry moves away from UserActivity.
        assertTrue(screen instanceof UserActivity);
    }
}
