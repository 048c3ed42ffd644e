/*
 * Plays Game_Activity end to end: flipping the three cards, playing again, the chain of dialogs
 * for sending coins with its timed progress messages, the hashtag screen, the banner, and the
 * timers stopping with their screen. Each test logs in through AppHost, starts from the intent the
 * login queues, and moves time forward with idle. Balances are read back through getBalance, which
 * reads preferences. The delays used here are the screens' own timings, so changing a delay in the
 * app means changing the matching idle or waits entry here.
 */
package com.NormeVex.FollowersLikertok;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static com.NormeVex.FollowersLikertok.AppHost.answer;
import static com.NormeVex.FollowersLikertok.AppHost.context;
import static com.NormeVex.FollowersLikertok.AppHost.control;
import static com.NormeVex.FollowersLikertok.AppHost.idle;
import static com.NormeVex.FollowersLikertok.AppHost.login;
import static com.NormeVex.FollowersLikertok.AppHost.loginIntent;
import static com.NormeVex.FollowersLikertok.AppHost.next;
import static com.NormeVex.FollowersLikertok.AppHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * The three card views, tapped in this order; the checks only need each one flipped once.
     */
    static final int[] CARDS = {R.id.imgCard1, R.id.imgCard2, R.id.imgCard3};

    static void flipAll(Game_Activity game) {
        for (int card : CARDS) {
            game.findViewById(card).performClick();
            // Waits a second after each tap so the flip and its reward are done before the next
            // card.
            idle(1000);
        }
    }

    private static int imageOf(ImageView view) {
        // Gives the resource id the card's current drawable was created from, which the shadow
        // records.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachCardAddsARewardToTheBalanceAndTheThirdOffersPlayAgain() throws Exception {
        Game_Activity game = login("alice");
        // Maps each possible gain to the image its card must show; a gain missing from the map
        // fails the assertNotNull.
        Map<Integer, Integer> images = new HashMap<>();
        images.put(500, R.drawable.balancenew);
        images.put(1000, R.drawable.balance2);
        images.put(5000, R.drawable.balance3);
        // Sending stays locked until all three cards are flipped.
        assertFalse(game.findViewById(R.id.btnRestartProcess).isEnabled());

        int balance = 0;
        for (int id : CARDS) {
            assertEquals(View.GONE, game.findViewById(R.id.btnPlayAgain).getVisibility());
            ImageView card = game.findViewById(id);
            card.performClick();
            idle(1000);
            // The gain is the new balance minus the one before the tap: going from 500 to 1500 is
            // a gain of 1000, which must show balance2.
            Integer image = images.get(game.getBalance() - balance);
            assertNotNull("reward " + (game.getBalance() - balance), image);
            assertEquals((int) image, imageOf(card));
            // A flipped card is disabled so it can't pay twice, and a scale back at 1 shows its
            // flip animation ended within the second.
            assertFalse(card.isEnabled());
            assertEquals(1f, card.getScaleX(), 0f);
            balance = game.getBalance();
            // The label shows the running total, not the last gain.
            assertEquals("+" + balance, ((TextView) game.findViewById(R.id.txtNewFollowers)).getText().toString());
        }
        assertEquals(View.VISIBLE, game.findViewById(R.id.btnPlayAgain).getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.txtPlayAgain).getVisibility());
        assertTrue(game.findViewById(R.id.btnRestartProcess).isEnabled());
    }

    @Test
    public void playAgainTurnsTheCardsBackAndKeepsTheBalance() throws Exception {
        Game_Activity game = login("alice");
        flipAll(game);
        int balance = game.getBalance();

        // Play again resets only the cards and the replay prompt; the coins stay.
        game.findViewById(R.id.btnPlayAgain).performClick();
        idle(0);
        for (int id : CARDS) {
            ImageView card = game.findViewById(id);
            assertTrue(card.isEnabled());
            assertEquals(R.drawable.flipped, imageOf(card));
        }
        assertEquals(View.GONE, game.findViewById(R.id.btnPlayAgain).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.txtPlayAgain).getVisibility());
        assertEquals(balance, game.getBalance());
    }

    @Test
    public void sendFollowersRunsTheProgressThenOpensHashtags() throws Exception {
        Game_Activity game = login("alice");
        flipAll(game);
        // The balance as text, used to build the expected dialog message.
        String coins = "" + game.getBalance();

        game.findViewById(R.id.btnRestartProcess).performClick();
        // The first answer is No: the dialog closes and nothing starts. The second tap below
        // answers Yes.
        AlertDialog ask = answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(game.getString(R.string.take_photo), shadowOf(ask).getTitle());
        // available_coins_pay takes the coin count twice, around the logged-in name.
        assertEquals(game.getString(R.string.available_coins_pay, coins, "alice", coins), shadowOf(ask).getMessage());
        assertFalse(ask.isShowing());

        game.findViewById(R.id.btnRestartProcess).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        int[] steps = {R.string.we_are_redeeming_your_coins, R.string.connecting_to_tiktok,
                R.string.sending_followers_someone_else_profile, R.string.we_are_almost_done,
                R.string.if_you_didn_t_get_them, R.string.redeeming_followers};
        // waits[i] is the gap before steps[i] shows: the first message comes 1000 ms after Yes,
        // and the last comes after 45000 ms in total. The dialog closes 6000 ms later, 51000 ms
        // after Yes.
        long[] waits = {1000, 9000, 10000, 8000, 8000, 9000};
        for (int i = 0; i < steps.length; i++) {
            idle(waits[i]);
            assertEquals(game.getString(steps[i]), shadowOf(progress).getMessage());
        }
        idle(6000);
        assertFalse(progress.isShowing());

        // Each Yes opens the next dialog: first the almost-done dialog, which can't be cancelled,
        // then the pending one, whose OK opens ViewTagActivity.
        AlertDialog almostDone = answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("We are almost done", shadowOf(almostDone).getTitle());
        assertEquals(game.getString(R.string.game_almost_done_text), shadowOf(almostDone).getMessage());
        assertFalse(shadowOf(almostDone).isCancelable());
        AlertDialog pending = answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(game.getString(R.string.pending_title), shadowOf(pending).getTitle());
        assertEquals(game.getString(R.string.pending_text), shadowOf(pending).getMessage());
        assertTrue(next(game) instanceof ViewTagActivity);
    }

    @Test
    public void hashtagsAreCopiedAndTheCountdownRuns() throws Exception {
        Game_Activity game = login("alice");
        flipAll(game);
        // Started straight from an intent, skipping the dialog chain; the label still reads the
        // stored balance.
        ViewTagActivity tags = start(new Intent(game, ViewTagActivity.class));
        assertEquals("You have " + game.getBalance() + " followers coming",
                ((TextView) tags.findViewById(R.id.txtCountdownLabel)).getText().toString());

        tags.findViewById(R.id.btnTags).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String text = shadowOf(dialog).getMessage().toString();
        assertEquals("View hashtags", shadowOf(dialog).getTitle());
        // Fifteen hashtags joined with no separator, each a # followed by word characters.
        assertTrue(text, text.matches("(#\\w+){15}"));
        assertEquals("Copy and Continue", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        answer(AlertDialog.BUTTON_POSITIVE);
        ClipboardManager clipboard = (ClipboardManager) tags.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds exactly the message text shown.
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Saved to clipboard", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        idle(1000);
        // One second in, the countdown must read between 23:59:50 and 23:59:59.
        assertTrue(((TextView) tags.findViewById(R.id.txtCountdown)).getText().toString().matches("23:59:5\\d"));

        tags.findViewById(R.id.btnRestartProcess).performClick();
        Intent restart = shadowOf(tags).getNextStartedActivity();
        assertEquals(Game_Activity.class.getName(), restart.getComponent().getClassName());
        // Clearing the task starts Game_Activity fresh with no screens behind it, while this
        // screen finishes.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, restart.getFlags());
        assertTrue(tags.isFinishing());
    }

    @Test
    public void theBannerIsAddedOnceAndOnlyWhenAdsAreShown() throws Exception {
        Intent intent = loginIntent("alice");
        ActivityController<Game_Activity> online = control(intent);
        // Pausing and resuming must not add a second banner, even though onResume runs twice.
        online.pause().resume();
        assertEquals(1, ((ViewGroup) online.get().findViewById(R.id.banner_container)).getChildCount());

        // A null active network makes AdHelper.isOnline false, so a Game_Activity started now adds
        // no banner.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Game_Activity offline = start(intent);
        assertEquals(0, ((ViewGroup) offline.findViewById(R.id.banner_container)).getChildCount());
    }

    @Test
    public void leavingAScreenStopsItsTimer() throws Exception {
        ActivityController<Game_Activity> game = control(loginIntent("alice"));
        flipAll(game.get());
        game.get().findViewById(R.id.btnRestartProcess).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        // Once the screen is destroyed, what the Yes started must open no further dialog, however
        // much time passes.
        game.pause().stop().destroy();
        idle(50000);
        assertSame(shown, ShadowAlertDialog.getLatestAlertDialog());

        // The hashtag screen gets one tick, and then its countdown text must freeze after it is
        // torn down.
        ActivityController<ViewTagActivity> tags = control(new Intent(context(), ViewTagActivity.class));
        idle(1000);
        TextView countdown = tags.get().findViewById(R.id.txtCountdown);
        String left = countdown.getText().toString();
        tags.pause().stop().destroy();
        idle(5000);
        assertEquals(left, countdown.getText().toString());
    }
}
