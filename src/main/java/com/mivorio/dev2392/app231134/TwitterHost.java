package com.mivorio.dev2392.app231134;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Twitter screen: a pull on its list signs the user in or out through TwitterToggleListener, and
 * the list's empty view tells which it is. Ads and an analytics session follow the lifecycle.
 */
public class TwitterHost extends MivorioActivity {
    TwitterSession session;
    private PullToRefreshListView ptr;
    private TextView status;

    public TwitterHost() {
        super("Twitter");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreenContent(R.layout.twitter_host);

        session = new TwitterSession(this);
        ptr = (PullToRefreshListView) findViewById(R.id.twitter_list);
        ptr.setOnRefreshListener(new TwitterToggleListener(this));
        // Shown as the list's empty view.
        status = new TextView(this);
        status.setPadding(16, 16, 16, 16);
        ptr.setEmptyView(status);
        showSession();
    }

    void login() {
        session.login();
        showSession();
    }

    void logout() {
        session.logout();
        showSession();
    }

    /** Shows whether the user is signed in and lets the pull header go. */
    private void showSession() {
        status.setText(session.isLoggedIn() ? R.string.twitter_signed_in : R.string.twitter_signed_out);
        // Ends the pull that triggered login or logout. It is also called once from onCreate, when
        // no pull is in progress.
        ptr.onRefreshComplete();
    }
}
