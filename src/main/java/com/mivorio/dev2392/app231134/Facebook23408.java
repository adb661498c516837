/*
 * Hosts one web page inside an action-bar activity, with ads, analytics and a launcher-intent
 * check hooked into the lifecycle. onCreate sets up the WebView for scripts, DOM storage, plugins,
 * zoom and downloads. It then either restores the history saved by onSaveInstanceState or loads
 * the start address from a string resource. onPause and onResume pause and resume the WebView and
 * cookie syncing together, which relies on onCreate having created the CookieSyncManager first.
 * The refresh menu item reloads the page and can show an indeterminate progress view in place of
 * its icon.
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

public class Facebook23408 extends SherlockActivity {

	WebView webView;
	int themeId = -1;
	private int defaultThemeId = -1;
	private MenuItem refreshMenuItem;
	boolean pageLoading = false;
	/**
	 * showProgress does nothing while refreshMenuItem is still null, so this flag keeps the
	 * request until onCreateOptionsMenu finds the item and shows the spinner then.
	 */
	boolean progressVisible = false; 

	/**
	 * Calls a no-argument WebView method by name through reflection, so a method missing on the
	 * running platform level is simply skipped; every reflection failure is swallowed and the call
	 * has no effect.
	 */
	private void invokeWebViewMethod(String name) {
		if (webView != null)
		{
			try {
				WebView.class.getMethod(name).invoke(webView);
			} catch (NoSuchMethodException nsme) {
				// Do nothing if it doesn't exist
			} catch (IllegalAccessException iae) {

			} catch (InvocationTargetException ite) {

			}
		}
	}

    protected final void showProgress() {
    	if(refreshMenuItem != null)
    	{
    		// Swapping in an action view replaces the refresh icon with the progress layout until
    		// hideProgress clears it with null.
    		refreshMenuItem.setActionView(R.layout.actionbar_indeterminate_progress);
    	}
    }

    protected final void hideProgress() {
    	if(refreshMenuItem != null)
    	{
    		refreshMenuItem.setActionView(null);
    	}
    }

	@Override
    public void onBackPressed() {
		AdManager.handleBackPressed( this );
		super.onBackPressed();
    }

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.facebook23408);

        AnalyticsTracker.init(this);

        // The field starts at -1, so the activity index is looked up only when no value has been
        // set yet.
        if (themeId == -1)
        {
        	themeId = ActivityHelper.getActivityIndex(this);
        }

		final ActionBar actionBar = this.getSupportActionBar();
		if (actionBar != null)
		{
			ActivityHelper.configureActionBar(actionBar);
			ActivityHelper.checkNonNegative(themeId);
		}

		// Must run before onPause and onResume call CookieSyncManager.getInstance, which throws
		// IllegalStateException if no instance was created.
		CookieSyncManager.createInstance(this);

		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new BrowserWebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		// setPluginsEnabled is used up to API 7; from API 8 the PluginState setting takes its
		// place.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1)
		{
			webView.getSettings().setPluginsEnabled(true);
		}
		else
		{
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.setDownloadListener( new FileDownloadListener(this));

		// A non-null bundle means the activity is being recreated, so the page history saved in
		// onSaveInstanceState is restored instead of loading the start page again.
		if (savedInstanceState != null)
		{
			webView.restoreState(savedInstanceState);
		}
		else
		{
			webView.loadUrl(getString(R.string.Facebook23408_webview_content));
		}

        AdManager.addAdView(this, (LinearLayout)findViewById(R.id.contentLayout) );  
        
        LauncherIntentUtil.checkLauncherIntent(this);
	}

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch(id) {
        	case 0:
                dialog = DialogHelper.createDialog(this);
                break;
        default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {  
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);

		ActivityHelper.inflateMenus(inflater, menu );
		
		refreshMenuItem = menu.findItem(R.id.refresh);
		
		if(progressVisible)
		{
			showProgress();
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through the page history; only when there is none does the key go to
		// the default handling, which ends in onBackPressed and its ad hook.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null)
			{
				webView.reload();
			}
			handled = true;
			break;
		default:
			// Items not handled by ActivityHelper fall back to the superclass, whose result
			// becomes the return value.
			if(!ActivityHelper.handleOptionsItem( this, item ))
			{
				handled = super.onOptionsItemSelected(item);
			}
			else
			{
				handled = true;
			}
			break;
		}
		return handled;
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Pausing the WebView and stopping cookie sync here is matched by the calls in onResume.
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();

		AdManager.pauseAds();		
		AdManager.releaseAds();
	}

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
        switch(id) {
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
		// Writes the page history into the same bundle that onCreate passes to restoreState.
		webView.saveState(outState);
	}

	@Override
    protected void onStart() {
      super.onStart();

		AdManager.startAds( this );

      getSupportActionBar();
		
      AnalyticsTracker.startSession(this, "Website" );  
    }
    
	@Override
    protected void onStop() {
      super.onStop();

      AdManager.stopAds();

      AnalyticsTracker.endSession(this);
    }
}
