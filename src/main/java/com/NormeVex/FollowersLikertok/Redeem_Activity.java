package com.NormeVex.FollowersLikertok;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.NormeVex.FollowersLikertok.activities.BaseActivity;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import java.util.concurrent.TimeUnit;

import unnamed.SessionStore;

public class Redeem_Activity extends BaseActivity {

    EditText emailInput;
    Button homeButton;
    Button redeemButton;
    RelativeLayout adContainer;
    Toolbar toolbar;
    ImageView tierIcon;
    AdView adView;
    CountDownTimer countDownTimer;

    @BindView(R.id.txtCoins) TextView txtCoins;
    @BindView(R.id.cardForm) CardView cardForm;
    @BindView(R.id.txtHours) TextView txtHours;
    @BindView(R.id.txtProgress) TextView txtProgress;
    @BindView(R.id.txtHoursNumber) TextView txtHoursNumber;
    @BindView(R.id.cardSending) CardView cardSending;

    @Override
    public void onResume() {
        super.onResume();
        loadSession();
        // The banner only exists when ads were enabled in onCreate
        if (adView != null) {
            adView.loadAd();
        }

        txtCoins.setText("" + SessionStore.getInstance().coins);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        ButterKnife.bind(this);
        AudienceNetworkAds.initialize(this);

        tierIcon = findViewById(R.id.imageView3);
        homeButton = findViewById(R.id.btnPlayAgain);
        redeemButton = findViewById(R.id.btnRedeem);
        emailInput = findViewById(R.id.txtEmail);

        toolbar = findViewById(R.id.toolbar);
        adContainer = findViewById(R.id.banner_container);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");


        if (shouldShowAds(this)) {
            adView = new AdView(this, getResources().getString(R.string.banner_unit_id), AdSize.BANNER_HEIGHT_50);
            adContainer.addView(adView);
            adView.loadAd();
        }

        if(SessionStore.selectedCard.equals("1")){
            tierIcon.setBackgroundResource(R.drawable.oro);
        } else if(SessionStore.selectedCard.equals("2")) {
            tierIcon.setBackgroundResource(R.drawable.plata);
        } else if(SessionStore.selectedCard.equals("3")) {
            tierIcon.setBackgroundResource(R.drawable.bronze);
        }

        homeButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Intent localIntent = new Intent(Redeem_Activity.this, Game_Activity.class);
                localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(localIntent);
                finish();
            }
        });
        redeemButton.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {

                if(!isValidEmail(emailInput.getText().toString().trim()))
                {
                    new AlertDialog.Builder(Redeem_Activity.this)
                            .setTitle("Error")
                            .setMessage("The email address is not valid")
                            .setPositiveButton("Ok", null).show();
                }
                else
                {
                    new AlertDialog.Builder(Redeem_Activity.this)
                            .setTitle("Redeem follower card")
                            .setMessage(getString(R.string.redeem_message))
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener()
                            {
                                public final void onClick(DialogInterface dialogInterface, int which) {
                                    cardForm.setVisibility(View.GONE);
                                    cardSending.setVisibility(View.VISIBLE);

                                    countDownTimer = new CountDownTimer(20000, 1000)
                                    {
                                        public void onTick(long millisUntilFinished)
                                        {
                                            if (millisUntilFinished < 3000)
                                            {
                                                txtProgress.setText(getString(R.string.sending_followers));
                                                return;
                                            }
                                            if (millisUntilFinished < 6000)
                                            {
                                                txtProgress.setText(getString(R.string.order_confirmed));
                                                return;
                                            }
                                            if (millisUntilFinished < 9000)
                                            {
                                                txtProgress.setText(getString(R.string.we_are_redeeming_the_coins));
                                                return;
                                            }
                                            if (millisUntilFinished < 12000)
                                            {
                                                txtProgress.setText(getString(R.string.validating_the_payment_with_your_carrier_please_wait));
                                                return;
                                            }
                                            if (millisUntilFinished < 15000)
                                            {
                                                txtProgress.setText(getString(R.string.redeem_status_step_five));
                                                return;
                                            }
                                            if (millisUntilFinished < 18000) {
                                                txtProgress.setText(getString(R.string.sending_followers_to_7_fb_users_please_wait));
                                                return;
                                            }
                                        }

                                        public void onFinish()
                                        {
                                            cardSending.setVisibility(View.GONE);
                                            txtHours.setText("");
                                            countDownTimer = new CountDownTimer(TimeUnit.HOURS.toMillis(24), 1000)
                                            {
                                                public void onTick(long millisUntilFinished)
                                                {
                                                    int seconds = (int)(millisUntilFinished / 1000L) % 60;
                                                    int minutes = (int)(millisUntilFinished / 60000L % 60L);
                                                    int hours = (int)(millisUntilFinished / 3600000L % 24L);
                                                    txtHoursNumber.setText(twoDigits(hours) + ":" + twoDigits(minutes) + ":" + twoDigits(seconds));
                                                }

                                                public void onFinish()
                                                {
                                                    txtHoursNumber.setText("00:00:00");
                                                }
                                            }.start();

                                            txtProgress.setText("");

                                            resetBalance();
                                            txtCoins.setText("" + getBalance());

                                            new AlertDialog.Builder(Redeem_Activity.this)
                                                    .setTitle("We are almost done")
                                                    .setMessage(getString(R.string.redeem_almost_done_text))
                                                    .setCancelable(false)
                                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public final void onClick(DialogInterface dialogInterface, int i) {
                                                            resetBalance();
                                                            txtCoins.setText("" + getBalance());
                                                        }
                                                    })
                                                    .show();
                                        }
                                    }.start();
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener()
                            {
                                public final void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (cardSending.getVisibility() != View.VISIBLE){
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private static String twoDigits(long n)
    {
        if (n == 0L) {
            return "00";
        }
        if (n / 10L == 0L) {
            return "0" + n;
        }
        return String.valueOf(n);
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
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
