/*
 * Tells the player how many followers are coming, using the coin count from SessionStore, runs a
 * 24-hour countdown, and offers 15 shuffled hashtags that can be copied to the clipboard. A banner
 * ad and an interstitial ad are set up in onCreate; the interstitial is shown, when loaded, after
 * copying tags and before restarting. The restart button clears the task and starts Game_Activity
 * afresh. onDestroy stops the countdown and frees both ads.
 */
package com.NormeVex.FollowersLikertok;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.NormeVex.FollowersLikertok.activities.BaseActivity;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AdHelper;
import unnamed.SessionStore;

public class ViewTagActivity extends BaseActivity {

    @BindView(R.id.btnRestartProcess)
    Button btnRestartProcess;

    @BindView(R.id.btnTags)
    Button btnHashtags;

    @BindView(R.id.txtCountdownLabel)
    TextView txtCountdownLabel;

    @BindView(R.id.txtCountdown)
    TextView txtCountdown;

    @BindView(R.id.rlAdview)
    RelativeLayout rlAdview;

    Context context;

    AdView adView;
    Toolbar toolbar;

    /**
     * Created in onCreate before any use, so onResume and the click listeners call it without a
     * null check.
     */
    private InterstitialAd interstitialAd;
    /**
     * Kept in a field so onDestroy can cancel it.
     */
    CountDownTimer countDownTimer;

    /**
     * Source pool for the random tags; some entries appear more than once, so a draw of 15 can
     * contain the same tag twice.
     */
    String[] hashtags = {"instagood", "photooftheday", "tbt", "cute", "beautiful", "me", "followme",
            "happy", "follow", "fashion", "selfie", "picoftheday", "like4like", "girl", "tagsforlikes",
            "instadaily", "friends", "summer", "fun", "smile", "igers", "instalike", "likeforlike",
            "repost", "food", "instamood", "follow4follow", "art", "style", "amazing", "family",
            "nature", "nofilter", "life", "instagram", "vscocam", "followforfollow", "fitness", "swag",
            "sun", "f4f", "l4l", "beauty", "pretty", "music", "sky", "beach", "hair", "photo", "lol", "vsco",
            "cool", "dog", "girls", "travel", "party", "sunset", "iphoneonly", "night", "webstagram", "funny",
            "baby", "cat", "foodporn", "ootd", "followback", "makeup", "hot", "instasize", "instapic", "my", "iphonesia",
            "black", "instacool", "pink", "instafollow", "blue", "yummy", "instalove", "model", "healthy", "likes",
            "igdaily", "photography", "gym", "wcw", "red", "work", "instagrammers", "igers", "instalove", "instamood",
            "instagood", "followme", "follow", "comment", "shoutout", "iphoneography", "androidography", "filter", "filters",
            "hipster", "contests", "photo", "instadaily", "igaddict", "photooftheday", "pics", "insta", "picoftheday", "bestoftheday",
            "instadaily", "instafamous", "popularpic", "popularphoto"};

    /**
     * Built once in onCreate and reused by both the dialog and the clipboard copy, so what is
     * shown is what gets copied.
     */
    String hashtagText = "";

    @Override
    public void onResume() {
        if (adView != null) {
            adView.loadAd();
        }
        // onCreate always creates the interstitial before the first resume, so no null check is
        // made here.
        interstitialAd.loadAd();
        super.onResume();
        handleResume();
    }

    @Override
public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_tag);

        ButterKnife.bind(this);
        context = this;

        AudienceNetworkAds.initialize(this);
        // The interstitial is created whether or not the device is online, unlike the banner
        // below.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        interstitialAd.loadAd();
        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        AdHelper.getInstance();

        //ad implementation
        if (AdHelper.isOnline(context)) {
            adView = new AdView(this, getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
            rlAdview.addView(adView);
            adView.loadAd();
            interstitialAd.loadAd();
        }

        btnRestartProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The interstitial is shown only if it has loaded; either way the game starts
                // right after.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
                Intent intent = new Intent(context, Game_Activity.class);
                // NEW_TASK together with CLEAR_TASK clears the whole task before Game_Activity
                // starts, so earlier screens cannot be reached with Back.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });

            // build a string of 15 random hashtags
            List<String> list = Arrays.asList(hashtags);
            // Arrays.asList is a fixed-size view over the array, so shuffling reorders hashtags
            // itself; the first 15 elements after the shuffle form the random pick.
            Collections.shuffle(list);

            for (int i = 0; i < 15; i++) {

                // Tags are joined with no separator, for example "#fun#sky#art"; the pool must
                // hold at least 15 entries or get(i) would throw.
                hashtagText += "#" + list.get(i);
            }

        // The coin balance is shown as the number of followers coming.
        txtCountdownLabel.setText("You have " + SessionStore.getInstance().coins + " followers coming");
        btnHashtags.setOnClickListener(new View.OnClickListener() {
           @Override
            public void onClick(View v) {
               // With setCancelable(false) the dialog closes only through its button, and that button
               // always copies.
               new AlertDialog.Builder(context).setTitle("View hashtags").setMessage(hashtagText).setCancelable(false)
                       .setPositiveButton("Copy and Continue", new DialogInterface.OnClickListener() {
                           @Override
                           public void onClick(DialogInterface dialogInterface, int i) {

                               //save to clipboard
                               ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                               ClipData clip = ClipData.newPlainText("Tag", hashtagText);
                               clipboard.setPrimaryClip(clip);
                               Toast.makeText(context, "Saved to clipboard", Toast.LENGTH_SHORT).show();
                               dialogInterface.dismiss();

                               //display interstitial ad
                               if (interstitialAd.isAdLoaded()) {
                                    interstitialAd.show();
                               }
                           }
            }).show();
           }
        });

        // Counts down 24 hours, 86,400,000 ms, ticking once a second on the main thread.
        countDownTimer = new CountDownTimer(TimeUnit.HOURS.toMillis(24), 1000) {

            public void onTick(long millisUntilFinished) {

                // Splits the remaining time into clock parts: for 3,725,000 ms, 3725 seconds gives
                // 5 seconds, 62 % 60 = 2 minutes and 1 hour.
                int seconds = (int) ((millisUntilFinished / 1000) % 60);
                int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                int hours = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);

                // Made visible on each tick, so the field appears once the timer is running.
                txtCountdown.setVisibility(View.VISIBLE);
                // Each part is padded to two digits: 0 becomes "00", 5 becomes "05" and 12 stays
                // "12", giving "01:02:05" for the example above.
                txtCountdown.setText((hours == 0 ? "00" : (hours / 10 == 0 ? "0" + hours : hours + "")) + ":" +
                        (minutes == 0 ? "00" : (minutes / 10 == 0 ? "0" + minutes : minutes + "")) + ":" +
                        (seconds == 0 ? "00" : (seconds / 10 == 0 ? "0" + seconds : seconds + "")));

            }

            public void onFinish() {
                // Ends on zeros, since the last tick may leave a value above zero on screen.
                txtCountdown.setText("00:00:00");
            }
        }.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both menu items break out of the switch and still return the superclass result.
        switch (item.getItemId()) {
            case R.id.action_moreapp:
                String url = getString(R.string.more_apps_url);
                Intent myAppsIntent = new Intent(Intent.ACTION_VIEW);
                myAppsIntent.setData(Uri.parse(url));
                startActivity(myAppsIntent);
                break;
            case R.id.action_rate:
                final String appPackageName = getPackageName();
                try {
                    // The market: scheme targets a store app; if none can handle it, the web store
                    // page is opened instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // The countdown and both ads are released before the superclass teardown.
        countDownTimer.cancel();
        // The banner exists only if the device was online in onCreate, hence the null check.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
