/*
 * Drives the redemption screens. Reward_Activity shows the stored balance and offers three cards
 * that open Redeem_Activity only from 15000 coins, recording the card's number in
 * SessionStore.selectedCard. Redeem_Activity checks an email, runs a timed series of status
 * messages, and then sets the balance to zero. Coins are seeded by writing them to preferences
 * through addBalance on the launcher screen before Reward_Activity starts and reads them.
 */
package com.NormeVex.FollowersLikertok;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.SessionStore;

import static com.NormeVex.FollowersLikertok.AppHost.answer;
import static com.NormeVex.FollowersLikertok.AppHost.idle;
import static com.NormeVex.FollowersLikertok.AppHost.launch;
import static com.NormeVex.FollowersLikertok.AppHost.login;
import static com.NormeVex.FollowersLikertok.AppHost.next;
import static com.NormeVex.FollowersLikertok.AppHost.startEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RewardTest {

    static final int[] CARDS = {R.id.card_redeem1, R.id.card_redeem2, R.id.card_redeem3};

    /** Reward_Activity, started by the host with {@code coins} stored as the balance. */
    static Reward_Activity rewardWith(int coins) throws Exception {
        ((UserActivity) launch()).addBalance(coins);
        // addBalance adds to what is already stored, so the balance equals coins only when the
        // store starts empty.
        return startEntry("Reward_Activity");
    }

    static Redeem_Activity redeemCard(int coins, int card) throws Exception {
        Reward_Activity reward = rewardWith(coins);
        // card counts from 1: card 1 is card_redeem1.
        reward.findViewById(CARDS[card - 1]).performClick();
        return next(reward);
    }

    /** Types {@code email} on Redeem_Activity, taps btnRedeem and answers Ok. */
    private static AlertDialog redeemTo(Redeem_Activity redeem, String email) {
        ((EditText) redeem.findViewById(R.id.txtEmail)).setText(email);
        redeem.findViewById(R.id.btnRedeem).performClick();
        return answer(AlertDialog.BUTTON_POSITIVE);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void eachCardRecordsItsNumberAndRedeemShowsItsTier() throws Exception {
        Reward_Activity reward = rewardWith(15000);
        assertEquals("15000", text(reward, R.id.txt_coins));
        // Card 1 shows oro, card 2 plata and card 3 bronze as the tier background.
        int[] tiers = {R.drawable.oro, R.drawable.plata, R.drawable.bronze};
        for (int card = 1; card <= 3; card++) {
            reward.findViewById(CARDS[card - 1]).performClick();
            // The number is stored as a string, for example "2" for card_redeem2.
            assertEquals("" + card, SessionStore.selectedCard);
            Redeem_Activity redeem = next(reward);
            assertEquals("15000", text(redeem, R.id.txtCoins));
            assertEquals(tiers[card - 1], shadowOf(redeem.findViewById(R.id.imageView3).getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void cardsOpenFromExactly15000Coins() throws Exception {
        // The field is static, so a value from another test could remain; it is cleared first.
        SessionStore.selectedCard = null;
        // One coin short of 15000, so every card answers with an Error dialog.
        Reward_Activity reward = rewardWith(14999);
        for (int card : CARDS) {
            reward.findViewById(card).performClick();
            AlertDialog error = answer(AlertDialog.BUTTON_POSITIVE);
            assertEquals("Error", shadowOf(error).getTitle());
            assertFalse(error.isShowing());
        }
        assertNull(SessionStore.selectedCard);
        assertNull(shadowOf(reward).getNextStartedActivity());

        // 14999 + 1 = 15000 is enough, so the limit is inclusive, and the coins added after start
        // count at tap time.
        reward.addBalance(1);
        reward.findViewById(R.id.card_redeem3).performClick();
        assertTrue(next(reward) instanceof Redeem_Activity);
    }

    @Test
    public void redeemSendsForTwentySecondsThenResetsTheBalance() throws Exception {
        Redeem_Activity redeem = redeemCard(20000, 1);
        // Spaces around an otherwise valid address are accepted.
        AlertDialog confirm = redeemTo(redeem, " alice@example.com ");
        assertEquals("Redeem follower card", shadowOf(confirm).getTitle());
        assertEquals(View.GONE, redeem.findViewById(R.id.cardForm).getVisibility());
        assertEquals(View.VISIBLE, redeem.findViewById(R.id.cardSending).getVisibility());

        int[] steps = {R.string.sending_followers_to_7_fb_users_please_wait, R.string.redeem_status_step_five,
                R.string.validating_the_payment_with_your_carrier_please_wait, R.string.we_are_redeeming_the_coins,
                R.string.order_confirmed, R.string.sending_followers};
        // The six messages are checked at 4000, 7000 and so on up to 19000 ms after Ok, one every
        // 3000 ms.
        idle(1000);
        for (int step : steps) {
            idle(3000);
            assertEquals(redeem.getString(step), text(redeem, R.id.txtProgress));
        }
        // Back is ignored while sending: the screen does not finish.
        redeem.onBackPressed();
        assertFalse(redeem.isFinishing());

        // At 21000 ms the sending is over: the sending card hides and the balance is 0 in both the
        // view and preferences.
        idle(2000);
        assertEquals(View.GONE, redeem.findViewById(R.id.cardSending).getVisibility());
        assertEquals("0", text(redeem, R.id.txtCoins));
        assertEquals(0, redeem.getBalance());
        AlertDialog almostDone = answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(redeem.getString(R.string.redeem_almost_done_text), shadowOf(almostDone).getMessage());
        // The countdown reads between 23:59:50 and 23:59:59 here.
        assertTrue(text(redeem, R.id.txtHoursNumber).matches("23:59:5\\d"));

        redeem.findViewById(R.id.btnPlayAgain).performClick();
        Intent home = shadowOf(redeem).getNextStartedActivity();
        assertEquals(Game_Activity.class.getName(), home.getComponent().getClassName());
        // The same flags as the hashtag screen's restart: a new task with nothing behind
        // Game_Activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(redeem.isFinishing());
    }

    @Test
    public void invalidEmailShowsAnErrorAndSendsNothing() throws Exception {
        Redeem_Activity redeem = redeemCard(20000, 2);
        // "alice@" has no domain, so it is rejected.
        AlertDialog error = redeemTo(redeem, "alice@");
        assertEquals("The email address is not valid", shadowOf(error).getMessage());
        // Even after the whole twenty-second span nothing has been sent and the balance is kept.
        idle(20000);
        assertEquals(View.VISIBLE, redeem.findViewById(R.id.cardForm).getVisibility());
        assertEquals(View.GONE, redeem.findViewById(R.id.cardSending).getVisibility());
        assertEquals(20000, redeem.getBalance());
    }

    @Test
    public void coinsEarnedInTheGameAreStoredAndLoadedAfterARestart() throws Exception {
        Game_Activity game = login("alice");
        GameTest.flipAll(game);
        int earned = game.getBalance();
        // Every flip earns at least 500, so three flips give at least 1500.
        assertTrue(earned >= 1500);

        SessionStore.getInstance().coins = 0; // a new process starts with nothing in memory
        // launch() resumes UserActivity, which must call loadSession and so refill coins from
        // preferences.
        launch();
        assertEquals(earned, SessionStore.getInstance().coins);
        assertEquals("" + earned, text(startEntry("Reward_Activity"), R.id.txt_coins));
    }
}
