/*
 * Shows the player's coin balance and three redeem cards, each of which needs at least 15000 coins
 * from the base class's getCoins before it opens Redeem_Activity. When the check passes, the
 * card's number goes into the shared SessionStore.selectedCard before the next screen starts;
 * otherwise an error dialog is shown. A banner ad is created in onCreate only when the base
 * class's isOnline reports true, reloaded on each resume and destroyed with the activity. The coin
 * label is refreshed on every resume, so the balance is current whenever the screen comes back to
 * the front.
 */
package com.NormeVex.FollowersLikertok;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.NormeVex.FollowersLikertok.activities.BaseActivity;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import unnamed.SessionStore;

public class Reward_Activity extends BaseActivity  {

    CardView cardRedeem1, cardRedeem2, cardRedeem3;

    /**
     * Bound as an optional view by Reward_Activity_ViewBinding during ButterKnife.bind in
     * onCreate.
     */
    @BindView(R.id.txt_coins)
    TextView txtCoins;
    Toolbar toolbar;

    /**
     * Stays null when the device was offline in onCreate, which is why every use checks for null.
     */
    AdView adView;
    RelativeLayout adContainer;

    @Override
    public void onResume() {
        super.onResume();
        handleResume();
        if (adView != null) {
            adView.loadAd();
        }
        // Read on every resume rather than once, so coins earned on other screens show up on
        // return; appending an empty string hands setText the value as text.
        txtCoins.setText(SessionStore.getInstance().coins+"");
    }

    @Override
public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);
        // Must follow setContentView, because the binding looks up views in the inflated layout.
        ButterKnife.bind(this);

        // Initializes the ad SDK before any AdView is built below.
        AudienceNetworkAds.initialize(this);

        cardRedeem1 = findViewById(R.id.card_redeem1);
        cardRedeem2 = findViewById(R.id.card_redeem2);
        cardRedeem3 = findViewById(R.id.card_redeem3);
        toolbar = findViewById(R.id.toolbar);
        adContainer = findViewById(R.id.rlAdview);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        //ad implementation
        if (isOnline(this)) {
            adView = new AdView(this, getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
            adContainer.addView(adView);
            adView.loadAd();
        }

        cardRedeem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The threshold is inclusive: 15000 coins opens the redeem screen, 14999 shows the
                // dialog. Cards two and three use the same rule and differ only in the number
                // stored.
                if (getCoins() >= 15000) {
                    SessionStore.selectedCard = "1";
                    Intent intent = new Intent(Reward_Activity.this, Redeem_Activity.class);
                    startActivity(intent);
                } else {
                    // A null listener means the Ok button only closes the dialog.
                    new AlertDialog.Builder(Reward_Activity.this).setTitle(
                            "Error").setMessage("You don't have enough coins to redeem the follower card. Continue playing to earn more coins.")
                            .setPositiveButton("Ok", null).show();
                }
            }
        });

        cardRedeem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getCoins() >= 15000) {
                    SessionStore.selectedCard = "2";
                    Intent intent = new Intent(Reward_Activity.this, Redeem_Activity.class);
                    startActivity(intent);
                } else {
                    new AlertDialog.Builder(Reward_Activity.this).setTitle(
                            "Error").setMessage("You don't have enough coins to redeem the follower card. Continue playing to earn more coins.")
                            .setPositiveButton("Ok", null).show();
                }
            }
        });

        cardRedeem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getCoins() >= 15000) {
                    SessionStore.selectedCard = "3";
                    Intent intent = new Intent(Reward_Activity.this, Redeem_Activity.class);
                    startActivity(intent);
                } else {
                    new AlertDialog.Builder(Reward_Activity.this).setTitle(
                            "Error").setMessage("You don't have enough coins to redeem the follower card. Continue playing to earn more coins.")
                            .setPositiveButton("Ok", null).show();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_moreapp:
                String url = getString(R.string.more_apps_url);
                Intent myAppsIntent = new Intent(Intent.ACTION_VIEW);
                myAppsIntent.setData(Uri.parse(url));
                startActivity(myAppsIntent);
                break;
            case R.id.action_rate:
                final String appPackageName = getPackageName();
                // The market: scheme opens a store app; when no app can handle it, startActivity
                // throws ActivityNotFoundException and the web store page is opened instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;
        }
        // Both handled items break out of the switch and still return the superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // The banner is freed first, and only if it was created while online.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
