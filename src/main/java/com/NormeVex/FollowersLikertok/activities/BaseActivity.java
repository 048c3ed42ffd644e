/*
 * Keeps the coin balance under one key of a private preferences file and copies every read or
 * write of it into the SessionStore singleton. loadSession, which handleResume runs, pulls the
 * stored value into memory. addBalance and resetBalance both pass through storeBalance, which
 * writes the file and memory together, so neither of them lags behind the other. The same
 * connectivity check answers both isOnline and shouldShowAds.
 */
package com.NormeVex.FollowersLikertok.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;

import unnamed.AdHelper;
import unnamed.SessionStore;

/**
 * Base of every screen: the coin balance, kept in the app's SharedPreferences so that it outlives
 * the process and mirrored in SessionStore for the screens to show, and the connection check.
 */
public class BaseActivity extends AppCompatActivity {

    private static final String PREFS = "session";
    private static final String KEY_COINS = "coins";

    private SharedPreferences prefs() {
        return getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Loads the stored balance into SessionStore. */
    public void loadSession() {
        SessionStore.getInstance().coins = getBalance();
    }

    public void handleResume() {
        loadSession();
    }

    public int getBalance() {
        // An empty store gives 0, so a fresh install starts with no coins.
        return prefs().getInt(KEY_COINS, 0);
    }

    public int getCoins() {
        return getBalance();
    }

    public void addBalance(int amount) {
        // Reads the stored value and writes the sum back: for example, with 500 stored,
        // addBalance(1000) stores 1500.
        storeBalance(getBalance() + amount);
    }

    public void resetBalance() {
        storeBalance(0);
    }

    private void storeBalance(int coins) {
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so a getBalance right after already sees the new value.
        prefs().edit().putInt(KEY_COINS, coins).apply();
        SessionStore.getInstance().coins = coins;
    }

    public boolean isOnline(Context context) {
        return AdHelper.isOnline(context);
    }

    public boolean shouldShowAds(Context context) {
        // Ads are asked for only while a network is connected.
        return isOnline(context);
    }

    public boolean isValidEmail(String email) {
        // isEmpty runs first, so a null email throws NullPointerException instead of returning
        // false.
        return !email.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
