/*
 * Asks for a username, stores it in SessionStore and, after a three-second progress dialog, moves
 * on to Game_Activity and closes itself. The login button is wired by UserActivity_ViewBinding to
 * btnLogin, which returns without action while the base class's isOnline is false and shows an
 * error dialog on blank input. A banner ad is added to rlAdview only when online at creation,
 * reloaded on resume and destroyed with the activity.
 */
package com.NormeVex.FollowersLikertok;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.NormeVex.FollowersLikertok.activities.BaseActivity;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import unnamed.SessionStore;
import unnamed.ThemeConfigurator;

public class UserActivity extends BaseActivity {

    @BindView(R.id.editText)
    EditText editText;

    @BindView(R.id.rlAdview)
    RelativeLayout rlAdview;
    Context context;
    /**
     * Holds the empty-input dialog so its Ok listener can dismiss it.
     */
    AlertDialog dialog;

    AdView adView;
    Toolbar toolbar;

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.loadAd();
        }
        handleResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user);
    // Applies ThemeConfigurator with its default style, inheritance off and the feature enabled,
    // after the layout is set and before views are bound.
    ThemeConfigurator.Options options = ThemeConfigurator.with(this);
    int style = ThemeConfigurator.Defaults.style;
    options.inherit = false;
    options.style = style;
    options.enabled = true;
    ThemeConfigurator.apply(options);
        // Binding after setContentView is required for the editText, rlAdview and loginBtn lookups
        // to find their views.
        ButterKnife.bind(this);
        // Kept so listeners and the delayed runnable can reach the activity as a Context.
        context = this;

        AudienceNetworkAds.initialize(this);
        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        //ad implementation
        if (isOnline(this)) {
            adView = new AdView(this, getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
            rlAdview.addView(adView);
            adView.loadAd();
        }
    }

    @OnClick(R.id.loginBtn)
    public void btnLogin(View v) {

        if (!isOnline(context)){
            return;
        }
        // Trimming makes input of only spaces count as empty, so "   " gets the error dialog just
        // like "".
        String text = editText.getText().toString().trim();
        if (text.isEmpty()) {
            dialog = new AlertDialog.Builder(context).setTitle(
                    R.string.app_name).setMessage(getString(R.string.empty_msg))
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The listener's own parameter named dialog hides the field, so the
                            // field is reached through UserActivity.this.
                            UserActivity.this.dialog.dismiss();

                        }
                    }).show();
        } else {

            SessionStore.getInstance().username = text;

            // show progress
            final ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.setTitle(getString(R.string.title_please_wait));
            progressDialog.setMessage(getString(R.string.loading));
            // Not cancelable, so the dialog stays up for the whole delay until the runnable
            // dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();

            // The handler is made on the click's thread, the main thread, so the runnable runs
            // there after 3000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(context, Game_Activity.class);
                    startActivity(intent);
                    progressDialog.dismiss();
                    // Finishing removes this screen from the back stack, so Back from the game
                    // does not return to the username prompt.
                    finish();
                }
            }, 3000);
        }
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
                try {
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
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
