package com.NormeVex.FollowersLikertok;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.NormeVex.FollowersLikertok.activities.BaseActivity;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import unnamed.SessionStore;

public class Game_Activity extends BaseActivity {

    Button playAgainButton;
    Button restartButton;
    RelativeLayout adContainer;
    AlertDialog dialog;
    Context context;
    Toolbar toolbar;
    AdView adView;
    private InterstitialAd interstitialAd;
    CountDownTimer countDownTimer;

    int progressTicks = 0;
    int cardsFlipped = 0;
    int spareCount = 0;

    @BindView(R.id.txtPlayAgain) TextView txtPlayAgain;
    @BindView(R.id.txtNewFollowers) TextView txtNewFollowers;
    @BindView(R.id.imgCard1) ImageView imgCard1;
    @BindView(R.id.imgCard2) ImageView imgCard2;
    @BindView(R.id.imgCard3) ImageView imgCard3;

    @Override
    public void onResume() {
        super.onResume();
        loadSession();
        context = this;
        if (shouldShowAds(this)) {
            interstitialAd.loadAd();
            setupBannerAd();
        }
    }

    private void setupBannerAd() {
        if (adView == null) {
            adView = new AdView(this, getResources().getString(R.string.banner_unit_id), AdSize.BANNER_HEIGHT_50);
            adContainer.addView(adView);
        }
        adView.loadAd();
        interstitialAd.loadAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        ButterKnife.bind(this);
        AudienceNetworkAds.initialize(this);
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstialID));

        playAgainButton = findViewById(R.id.btnPlayAgain);
        restartButton = findViewById(R.id.btnRestartProcess);
        adContainer = findViewById(R.id.banner_container);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        restartButton.setEnabled(false);

        getSupportActionBar().setTitle("");

        if(shouldShowAds(this)){
            setupBannerAd();
            interstitialAd.loadAd();
        }

        addBalance(0);

    }

    @OnClick(R.id.imgCard1) public void imgCard1 (View v){
        ++ cardsFlipped;
        animateCardFlip(imgCard1);

    }
    @OnClick(R.id.imgCard2) public void imgCard2 (View v){
        ++ cardsFlipped;
        animateCardFlip(imgCard2);

    }@OnClick(R.id.imgCard3) public void imgCard3 (View v){
        ++ cardsFlipped;
        animateCardFlip(imgCard3);
    }

    @OnClick(R.id.btnRestartProcess) public void btnRestartProcess(View v){
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.take_photo)
                .setMessage(String.format(getString(R.string.available_coins_pay), SessionStore.getInstance().coins, SessionStore.getInstance().username, SessionStore.getInstance().coins))
                .setPositiveButton("Ok", new DialogInterface.OnClickListener(){
                    public final void onClick(DialogInterface dialogInterface, int i) {

                        final ProgressDialog progressDialog = new ProgressDialog(context);
                        progressDialog.setTitle(getString(R.string.please_wait_loading));
                        progressDialog.setMessage(getString(R.string.we_are_redeeming_your_coins));
                        progressDialog.setIndeterminate(false);
                        progressDialog.setMax(100);
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        progressDialog.setCancelable(false);
                        progressDialog.show();

                        progressTicks = 0;
                        countDownTimer = new CountDownTimer(TimeUnit.SECONDS.toMillis(50), 500) {
                            public void onTick(long millisUntilFinished) {
                                ++ progressTicks;
                                progressDialog.setProgress(progressTicks);
                                if(progressTicks < 15) {
                                    progressDialog.setMessage(getString(R.string.we_are_redeeming_your_coins));
                                } else if(progressTicks < 32) {
                                    progressDialog.setMessage(getString(R.string.connecting_to_tiktok));
                                } else if(progressTicks < 48) {
                                    progressDialog.setMessage(getString(R.string.sending_followers_someone_else_profile));
                                } else if(progressTicks < 65) {
                                    progressDialog.setMessage(getString(R.string.we_are_almost_done));
                                } else if(progressTicks < 80) {
                                    progressDialog.setMessage(getString(R.string.if_you_didn_t_get_them));
                                } else {
                                    progressDialog.setMessage(getString(R.string.redeeming_followers));
                                }
                            }

                            public void onFinish() {
                                progressDialog.dismiss();

                                new AlertDialog.Builder(Game_Activity.this)
                                        .setTitle("We are almost done")
                                        .setMessage(getString(R.string.game_almost_done_text))
                                        .setCancelable(false)
                                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            public final void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                                new AlertDialog.Builder(Game_Activity.this)
                                                    .setTitle(getString(R.string.pending_title))
                                                    .setMessage(getString(R.string.pending_text))
                                                    .setCancelable(false)
                                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                        public final void onClick(DialogInterface dialogInterface, int i) {
                                                            dialogInterface.dismiss();
                                                            if (interstitialAd.isAdLoaded()) {
                                                                interstitialAd.show();
                                                                Intent intent = new Intent(Game_Activity.this, ViewTagActivity.class);
                                                                startActivity(intent);
                                                            } else {
                                                                Intent intent = new Intent(Game_Activity.this, ViewTagActivity.class);
                                                                startActivity(intent);
                                                            }
                                                        }
                                                    })
                                                .show();
                                            }
                                        })
                                        .show();

                            }
                        }.start();


                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener(){
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    @OnClick(R.id.btnPlayAgain) public void btnPlayAgain(View v) {
        if (interstitialAd.isAdLoaded()){
            interstitialAd.show();
        }
        interstitialAd.loadAd();

        cardsFlipped = 0;
        playAgainButton.setVisibility(View.GONE);
        txtPlayAgain.setVisibility(View.GONE);
        imgCard1.setEnabled(true);
        imgCard2.setEnabled(true);
        imgCard3.setEnabled(true);
        imgCard1.setImageResource(R.drawable.flipped);
        imgCard2.setImageResource(R.drawable.flipped);
        imgCard3.setImageResource(R.drawable.flipped);
    }

    private void animateCardFlip(final ImageView img) {
        img.setEnabled(false);
        final ObjectAnimator animation1 = ObjectAnimator.ofFloat(img, "scaleX", 1f, 0f);
        final ObjectAnimator animation2 = ObjectAnimator.ofFloat(img, "scaleX", 0f, 1f);
        animation1.setDuration(200);
        animation2.setDuration(200);
        animation1.setInterpolator(new DecelerateInterpolator());
        animation2.setInterpolator(new AccelerateDecelerateInterpolator());
        animation1.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(final Animator animator) {
                super.onAnimationEnd(animator);
                switch (randomReward()) {
                    case 1:
                            addBalance(500);
                            img.setImageResource(R.drawable.balancenew);
                            img.setEnabled(false);
                        break;
                    case 2:
                            addBalance(1000);
                            img.setImageResource(R.drawable.balance2);
                            img.setEnabled(false);
                        break;
                    case 3:
                            addBalance(5000);
                            img.setImageResource(R.drawable.balance3);
                            img.setEnabled(false);
                        break;
                }
                animation2.start();
                if(cardsFlipped == 3) {
                    restartButton.setEnabled(true);
                    playAgainButton.setVisibility(View.VISIBLE);
                    txtPlayAgain.setVisibility(View.VISIBLE);
                }
                txtNewFollowers.setVisibility(View.VISIBLE);
                txtNewFollowers.setText("+" + getBalance());
            }
        });
        animation1.start();
    }

    public static int randomReward() {
        Random generator = new Random();
        int num = generator.nextInt(3);
        // Map the 0-2 to "1-3"
        return num + 1;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.icon:
                {
                    String uriUrl = getString(R.string.instagram_url);
                    Intent launchBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(uriUrl));
                    startActivity(launchBrowser);
                    break;
                }
            case R.id.icon2:
                {
                final String appId = getPackageName();
                try
                {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId)));
                    break;
                }
                catch (android.content.ActivityNotFoundException anfe)
                {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appId)));
                    break;
                }
                }
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
