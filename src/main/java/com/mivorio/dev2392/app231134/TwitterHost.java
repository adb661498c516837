package com.mivorio.dev2392.app231134;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * Twitter screen: a pull on its list signs the user in or out through TwitterToggleListener, and
 * the list's empty view tells which it is. Ads and an analytics session follow the lifecycle.
 */
public class TwitterHost extends SherlockActivity {
    TwitterSession session;
    int actionBarTheme = -1;
    private PullToRefreshListView ptr;
    private TextView status;

    @Override
    public void onBackPressed() {
        AdManager.handleBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.twitter_host);

        AnalyticsTracker.init(this);

        if (actionBarTheme == -1) {
            actionBarTheme = ActivityHelper.getActivityIndex(this);
        }

        ActionBar ab = getSupportActionBar();

        if (ab != null) {
            ActivityHelper.configureActionBar(ab);
            ActivityHelper.checkNonNegative(actionBarTheme);
        }

        session = new TwitterSession(this);
        ptr = (PullToRefreshListView) findViewById(R.id.twitter_list);
        ptr.setOnRefreshListener(new TwitterToggleListener(this));
        status = new TextView(this);
        status.setPadding(16, 16, 16, 16);
        ptr.setEmptyView(status);
        showSession();

        AdManager.addAdView(this, (LinearLayout) findViewById(R.id.contentLayout));
        LauncherIntentUtil.checkLauncherIntent(this);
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
        ptr.onRefreshComplete();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == 0) {
            return DialogHelper.createDialog(this);
        }
        return super.onCreateDialog(id);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ActivityHelper.inflateMenus(getSupportMenuInflater(), menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return ActivityHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdManager.pauseAds();
        AdManager.releaseAds();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
        if (id == 0) {
            DialogHelper.prepareDialog(dialog);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.resumeAds(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AdManager.startAds(this);
        AnalyticsTracker.startSession(this, "Twitter");
    }

    @Override
    protected void onStop() {
        super.onStop();
        AdManager.stopAds();
        AnalyticsTracker.endSession(this);
    }
}
