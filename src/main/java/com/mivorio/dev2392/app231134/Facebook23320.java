/*
 * Shows one web page in an action-bar activity, with ads and analytics around it. onCreate sets up
 * the WebView and either restores history saved by onSaveInstanceState or loads the start URL from
 * a string resource. The lifecycle callbacks pair up: onStart and onStop manage ads and an
 * analytics session, and onResume and onPause manage the WebView, cookie syncing and ads. The back
 * key walks page history before the activity is left.
 */
package com.mivorio.dev2392.app231134;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Facebook23320 extends SherlockActivity {
    WebView webView;
    int actionBarTheme = -1;
    private int savedTheme = -1;
    boolean defaultLoad = false;
    private MenuItem refreshItem;

    /**
     * Calls a public no-argument WebView method by name via reflection, so a method missing on an
     * older platform is skipped instead of failing. Every reflection failure is swallowed,
     * including one thrown inside the method. Nothing happens while webView is null.
     */
    private void invokeWebViewMethod(String name) {
        if (webView != null) {
            try {
                WebView.class.getMethod(name).invoke(webView);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ex) {
                // ignored when the method is not available
            }
        }
    }
    /**
     * Read only in onCreateOptionsMenu, where a true value puts the progress view on the refresh
     * item at once, because earlier showProgress calls had no item.
     */
    boolean loading = false;

    /* Replaces the refresh item with a progress indicator */
    protected final void showProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    /* Restores the refresh item */
    protected final void hideProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }

    @Override
    public void onBackPressed() {
        // Reached only through default key handling, which onKeyDown skips while the WebView still
        // has back history. The ad manager is told before the base class finishes the activity.
        AdManager.handleBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.facebook23320);

        AnalyticsTracker.init(this);

        if (actionBarTheme == -1) {
            actionBarTheme = ActivityHelper.getActivityIndex(this);
        }

        ActionBar ab = getSupportActionBar();

        if (ab != null) {
            ActivityHelper.configureActionBar(ab);
            ActivityHelper.checkNonNegative(actionBarTheme);
        }

        // CookieSyncManager.getInstance throws unless createInstance ran first, so this must come
        // before onResume and onPause use it.
        CookieSyncManager.createInstance(this);


        webView = (WebView)findViewById(R.id.webView1);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new Facebook23320WebClient(this));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.getSettings().setLightTouchEnabled(true);

        webView.getSettings().setDomStorageEnabled(true);

        // setPluginState exists only from API level 8, so ECLAIR_MR1 (level 7) and below use the
        // older boolean switch.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginsEnabled(true);
        } else {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        webView.setDownloadListener(new FileDownloadListener(this));

        // A non-null bundle means recreation, for example after rotation. The history saved in
        // onSaveInstanceState then replaces a fresh load of the start page.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Facebook23320_webview_content));
        }
        AdManager.addAdView(this, (LinearLayout)findViewById(R.id.contentLayout));
        LauncherIntentUtil.checkLauncherIntent(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {
            // Only dialog id 0 is built here, by DialogHelper, and onPrepareDialog refreshes it
            // before each showing.
            case 0:
                dialog = DialogHelper.createDialog(this);
                break;
            default:
                dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        ActivityHelper.inflateMenus(inflater, menu);
        refreshItem = menu.findItem(R.id.refresh);
        if (loading) {
            showProgress();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean retVal = true;
        // Back steps through WebView history and consumes the key; other keys, or back with no
        // history, go to the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
        } else {
            retVal = super.onKeyDown(keyCode, event);
        }
        return retVal;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal = true;
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    webView.reload();
                }
                break;
            default:
                // Other items are offered to ActivityHelper first and reach the base class only
                // when that helper returns false.
                if (ActivityHelper.handleOptionsItem(this, item)) { /* handled */ } else
                    retVal = super.onOptionsItemSelected(item);
        }
        return retVal;
    }

    @Override
    protected void onPause() {
        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();

        AdManager.pauseAds();
        AdManager.releaseAds();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
        switch (id) {
            case 0:
                DialogHelper.prepareDialog(dialog);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();

        AdManager.resumeAds(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes history into the same bundle that onCreate passes to restoreState.
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Ads start and an analytics session opens labelled "Website"; onStop closes both.
        AdManager.startAds(this);

        getSupportActionBar();

        AnalyticsTracker.startSession(this, "Website");
    }

    @Override
    protected void onStop() {
        super.onStop();

        AdManager.stopAds();
        AnalyticsTracker.endSession(this);
    }

}
