package com.mivorio.dev2392.app231134;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for Twitter's sign-in service, which is not part of this project: it asks for no
 * account and only keeps, in the app's preferences, whether the user is signed in.
 */
final class TwitterSession {
    private static final String LOGGED_IN = "logged_in";
    private final SharedPreferences prefs;

    TwitterSession(Context context) {
        prefs = context.getSharedPreferences("twitter_session", Context.MODE_PRIVATE);
    }

    boolean isLoggedIn() {
        return prefs.getBoolean(LOGGED_IN, false);
    }

    void login() {
        prefs.edit().putBoolean(LOGGED_IN, true).apply();
    }

    void logout() {
        prefs.edit().putBoolean(LOGGED_IN, false).apply();
    }
}
