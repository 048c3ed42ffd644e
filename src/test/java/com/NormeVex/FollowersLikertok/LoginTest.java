/*
 * Covers UserActivity's login. A typed name is trimmed and stored in SessionStore, a progress
 * dialog that can't be cancelled shows, and Game_Activity opens exactly 3000 ms later as the login
 * screen finishes. A blank name gets an alert instead, and a tap while offline does nothing at
 * all.
 */
package com.NormeVex.FollowersLikertok;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.SessionStore;

import static com.NormeVex.FollowersLikertok.AppHost.answer;
import static com.NormeVex.FollowersLikertok.AppHost.idle;
import static com.NormeVex.FollowersLikertok.AppHost.launch;
import static com.NormeVex.FollowersLikertok.AppHost.tapLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void loginStoresTrimmedNameAndOpensGameAfterThreeSeconds() throws Exception {
        // Leading and trailing spaces must be removed before the name is stored.
        UserActivity user = tapLogin("  alice ");

        assertEquals("alice", SessionStore.getInstance().username);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertFalse(shadowOf(progress).isCancelable());
        assertEquals(user.getString(R.string.title_please_wait), shadowOf(progress).getTitle());
        assertEquals(user.getString(R.string.loading), shadowOf(progress).getMessage());

        // 2999 ms and then 1 more pins the delay to exactly 3000 ms; peek leaves the queue as it
        // is.
        idle(2999);
        assertNull(shadowOf(user).peekNextStartedActivity());
        idle(1);
        assertEquals(Game_Activity.class.getName(), shadowOf(user).getNextStartedActivity().getComponent().getClassName());
        assertTrue(user.isFinishing());
    }

    @Test
    public void blankNameShowsDialogThatOkDismisses() throws Exception {
        // A name of spaces alone counts as blank, so trimming comes before the empty check.
        UserActivity user = tapLogin("   ");

        AlertDialog dialog = answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(user.getString(R.string.app_name), shadowOf(dialog).getTitle());
        assertEquals(user.getString(R.string.empty_msg), shadowOf(dialog).getMessage());
        assertFalse(dialog.isShowing());
        // Even after the full login delay nothing starts, so the blank path never schedules the
        // game.
        idle(3000);
        assertNull(shadowOf(user).getNextStartedActivity());
    }

    @Test
    public void tapWhileOfflineIsIgnored() throws Exception {
        UserActivity user = launch();
        // The network goes away after launch, just before the tap, so the check must run on each
        // click and not only at start.
        shadowOf((ConnectivityManager) user.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((EditText) user.findViewById(R.id.editText)).setText("bob");
        user.findViewById(R.id.loginBtn).performClick();

        idle(3000);
        // Neither the blank-name alert nor the progress dialog appears: the click returns before
        // any UI is shown.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(user).getNextStartedActivity());
        assertFalse(user.isFinishing());
    }
}
