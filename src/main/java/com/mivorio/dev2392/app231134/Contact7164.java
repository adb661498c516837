package com.mivorio.dev2392.app231134;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * Activity that shows a contact's items as buttons, each handing its value to another app, with
 * ads and an analytics session tied to the activity lifecycle.
 */
public class Contact7164 extends SherlockActivity {
    int actionBarTheme = -1;

    @Override
    public void onBackPressed() {
        AdManager.handleBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact7164);

        AnalyticsTracker.init(this);

        // -1 means no theme has been chosen yet, so it is looked up only in that case.
        if (actionBarTheme == -1) {
            actionBarTheme = ActivityHelper.getActivityIndex(this);
        }

        ActionBar ab = getSupportActionBar();

        if (ab != null) {
            ActivityHelper.configureActionBar(ab);
            ActivityHelper.checkNonNegative(actionBarTheme);
        }

        findViewById(R.id.call).setOnClickListener(
                new ContactCallListener(this, getString(R.string.Contact7164_call)));
        findViewById(R.id.dial).setOnClickListener(
                new ContactDialListener(this, getString(R.string.Contact7164_dial)));
        findViewById(R.id.phone).setOnClickListener(
                new ContactPhoneListener(this, getString(R.string.Contact7164_phone)));
        findViewById(R.id.message).setOnClickListener(
                new ContactMessageListener(this, getString(R.string.Contact7164_message)));
        findViewById(R.id.email).setOnClickListener(
                new ContactEmailListener(this, getString(R.string.Contact7164_email)));
        findViewById(R.id.map).setOnClickListener(
                new ContactMapListener(this, getString(R.string.Contact7164_map)));
        findViewById(R.id.invite).setOnClickListener(
                new ContactInviteListener(this, getString(R.string.Contact7164_invite)));
        findViewById(R.id.browser).setOnClickListener(
                new ContactBrowserListener(this, getString(R.string.Contact7164_browser)));
        findViewById(R.id.text).setOnClickListener(new ContactTextShareListener(this,
                getString(R.string.Contact7164_text_subject), getString(R.string.Contact7164_text),
                getString(R.string.Contact7164_text_email)));

        AdManager.addAdView(this, (LinearLayout)findViewById(R.id.contentLayout));
        LauncherIntentUtil.checkLauncherIntent(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Dialog id 0 is the about box built by DialogHelper; any other id goes to the framework.
        return id == 0 ? DialogHelper.createDialog(this) : super.onCreateDialog(id);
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
        AnalyticsTracker.startSession(this, "Contact");
    }

    @Override
    protected void onStop() {
        super.onStop();
        AdManager.stopAds();
        AnalyticsTracker.endSession(this);
    }
}
