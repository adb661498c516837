package com.mivorio.dev2392.app231134;

import android.app.Dialog;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * What the contact, Twitter and feed screens share, as each web screen writes it out: the action
 * bar, the options menu with preferences, about and home, the ads and an analytics session, all
 * tied to the activity lifecycle.
 */
public abstract class MivorioActivity extends SherlockActivity {
    /**
     * Set by setScreenContent; subclasses read it afterwards, as RssFeed does when it asks for its
     * title.
     */
    int activityIndex = -1;
    private final String sessionName;

    MivorioActivity(String sessionName) {
        this.sessionName = sessionName;
    }

    /** Shows the layout under the app's action bar; its contentLayout takes the ad banner. */
    void setScreenContent(int layoutId) {
        // Must come first: the findViewById for contentLayout below finds nothing before the
        // layout is set.
        setContentView(layoutId);

        AnalyticsTracker.init(this);

        // -1 means the index has not been looked up yet.
        if (activityIndex == -1) {
            activityIndex = ActivityHelper.getActivityIndex(this);
        }

        ActionBar ab = getSupportActionBar();

        if (ab != null) {
            ActivityHelper.configureActionBar(ab);
            ActivityHelper.checkNonNegative(activityIndex);
        }

        // The layout's contentLayout must be a LinearLayout, or this cast throws.
        AdManager.addAdView(this, (LinearLayout) findViewById(R.id.contentLayout));
        LauncherIntentUtil.checkLauncherIntent(this);
    }

    @Override
    public void onBackPressed() {
        // Ads see the back press before the activity may finish.
        AdManager.handleBackPressed(this);
        super.onBackPressed();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Dialog id 0 is the about box built by DialogHelper; any other id goes to the framework.
        return id == 0 ? DialogHelper.createDialog(this) : super.onCreateDialog(id);
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
        if (id == 0) {
            DialogHelper.prepareDialog(dialog);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Shared menus come after any items a subclass inflated before calling super, as RssFeed
        // does.
        ActivityHelper.inflateMenus(getSupportMenuInflater(), menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // ActivityHelper gets the item first; false falls through to the framework.
        return ActivityHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Ads are paused and released on every pause and brought back by resumeAds in onResume.
        super.onPause();
        AdManager.pauseAds();
        AdManager.releaseAds();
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
        // The session opened here is closed in onStop, so it spans the time the screen is visible.
        AnalyticsTracker.startSession(this, sessionName);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AdManager.stopAds();
        AnalyticsTracker.endSession(this);
    }
}
