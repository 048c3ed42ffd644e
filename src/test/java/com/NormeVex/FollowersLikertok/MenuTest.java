/*
 * Checks each screen's toolbar menu. One item opens a link kept as a string resource, and the rate
 * item opens the market: page for the package. When starting that page fails because no app
 * handles market: links, the rate item falls back to the web store page instead.
 */
package com.NormeVex.FollowersLikertok;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.NormeVex.FollowersLikertok.AppHost.idle;
import static com.NormeVex.FollowersLikertok.AppHost.launch;
import static com.NormeVex.FollowersLikertok.AppHost.login;
import static com.NormeVex.FollowersLikertok.AppHost.start;
import static com.NormeVex.FollowersLikertok.AppHost.startEntry;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private static final String PACKAGE = "com.NormeVex.FollowersLikertok";
    private static final String STORE = "https://play.google.com/store/apps/details?id=" + PACKAGE;

    /** Picks the link item, then the rate item with and without an app for market: links. */
    private static void assertMenu(Activity screen, int link, int url, int rate) {
        // Runs posted work first so the toolbar menu is built before it is read.
        idle(0);
        Menu menu = ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu();
        // performIdentifierAction runs the item as a tap would, through the screen's item handler.
        menu.performIdentifierAction(link, 0);
        assertEquals(Uri.parse(screen.getString(url)), opened(screen));
        menu.performIdentifierAction(rate, 0);
        // With activity checking off, as Robolectric has it by default, the market: intent counts
        // as started.
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), opened(screen));

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registers a handler for the web store URL only; market: links still have none.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), browser);
        // From here an intent that no activity resolves throws ActivityNotFoundException, so the
        // market: start fails and the screen must fall back to STORE.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        menu.performIdentifierAction(rate, 0);
        // Switched back off so that later starts in this test are not checked.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        assertEquals(Uri.parse(STORE), opened(screen));
    }

    private static Uri opened(Activity screen) {
        // Consumes the queued intent, so each check sees only the start from its own tap; if
        // nothing started, this fails with NullPointerException.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getData();
    }

    @Test
    public void everyScreenOpensItsLinkAndRatesTheApp() throws Exception {
        // The launcher, hashtag and Reward_Activity screens use action_moreapp and action_rate;
        // the game and Redeem_Activity use icon and icon2 with instagram_url.
        assertMenu(launch(), R.id.action_moreapp, R.string.more_apps_url, R.id.action_rate);
        Game_Activity game = login("alice");
        assertMenu(game, R.id.icon, R.string.instagram_url, R.id.icon2);
        assertMenu(start(new Intent(game, ViewTagActivity.class)), R.id.action_moreapp, R.string.more_apps_url, R.id.action_rate);
        assertMenu(startEntry("Reward_Activity"), R.id.action_moreapp, R.string.more_apps_url, R.id.action_rate);
        // A Redeem_Activity reached with 15000 coins through the first card.
        assertMenu(RewardTest.redeemCard(15000, 1), R.id.icon, R.string.instagram_url, R.id.icon2);
    }
}
