/*
 * Shows a web page in a WebView inside an action-bar activity, with an ad view, analytics and an
 * options menu around it. onCreate configures the WebView and then either restores the state
 * written by onSaveInstanceState or loads the start URL from a string resource. The lifecycle
 * callbacks work in pairs: onStart and onStop begin and end the analytics session and ads, and
 * onResume and onPause resume and pause the WebView, cookie sync and ads. The refresh menu item
 * also serves as a progress indicator through showProgress and hideProgress.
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

public class Facebook23325 extends SherlockActivity
{
	int themeId = -1;
	private int pendingId = -1;
	private MenuItem refreshItem;

	// Calls a no-argument WebView method by name, ignoring it where the platform lacks it
	private void invokeWebViewMethod(String name)
	{
		if (webView != null)
		{
			try
			{
				// getMethod finds only public methods. Because InvocationTargetException is caught
				// as well, any exception thrown inside the WebView method itself is dropped with
				// no trace.
				WebView.class.getMethod(name).invoke(webView);
			}
			catch (NoSuchMethodException e)
			{
			}
			catch (IllegalAccessException e)
			{
			}
			catch (InvocationTargetException e)
			{
			}
		}
	}

	protected final void showProgress()
	{
		// refreshItem stays null until onCreateOptionsMenu runs, so this call does nothing before
		// the menu exists.
		if (refreshItem != null)
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}
	
	protected final void hideProgress()
	{
		if (refreshItem != null)
			refreshItem.setActionView(null);
	}

	@Override
	public void onBackPressed()
	{
		AdManager.handleBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.facebook23325);
		AnalyticsTracker.init(this);
		if (themeId == -1)
			themeId = ActivityHelper.getActivityIndex(this);

		final ActionBar ab = getSupportActionBar();
		if (ab != null)
		{
			ActivityHelper.configureActionBar(ab);
			ActivityHelper.checkNonNegative(themeId);
		}
		  
		// onResume and onPause call CookieSyncManager.getInstance, which needs the instance
		// created here first.
		CookieSyncManager.createInstance(this);
		webView = (WebView)findViewById(R.id.webView1);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new Facebook23325WebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		// Devices at or below API level 7 (ECLAIR_MR1) get the boolean plugin switch; newer
		// devices get the PluginState enum.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1)
			webView.getSettings().setPluginsEnabled(true);
		else
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.setDownloadListener(new FileDownloadListener(this));
		
		// A non-null bundle holds what onSaveInstanceState stored, so the page and its back
		// history come back instead of the start URL being loaded again.
		if (savedInstanceState != null)
			webView.restoreState(savedInstanceState);
		else
			webView.loadUrl(getString(R.string.Facebook23325_webview_content));
	  
		AdManager.addAdView(this, (LinearLayout)findViewById(R.id.contentLayout));
		LauncherIntentUtil.checkLauncherIntent(this);
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		switch (id)
		{
		case 0:
			return DialogHelper.createDialog(this);
		default:
			return super.onCreateDialog(id);
		}
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		final MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActivityHelper.inflateMenus(inflater, menu);
		// Keeps the item so showProgress and hideProgress can swap its action view. If
		// progressVisible is already true when the menu is built, the progress view appears at
		// once.
		refreshItem = menu.findItem(R.id.refresh);
		if (progressVisible)
			showProgress();
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When the WebView has history, Back moves one page back and returns true, so the activity
		// stays open. With no history, the key falls to the default handling. This relies on
		// onCreate having set webView.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
		  webView.goBack();
		  return true;
	  }

	  return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		case R.id.refresh:
			if (webView != null)
				webView.reload();
			return true;
		default:
			// ActivityHelper gets the item first, and super only if ActivityHelper declines. The
			// method returns false only when both decline.
			if (!ActivityHelper.handleOptionsItem(this, item))
				if (!super.onOptionsItemSelected(item))
					return false;
			return true;
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
		AdManager.pauseAds();
		AdManager.releaseAds();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog)
	{
		super.onPrepareDialog(id, dialog);

		switch(id)
		{
		case 0:
			DialogHelper.prepareDialog(dialog);
			break;
		}	  
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		AdManager.resumeAds(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Writes the WebView history into the same bundle that onCreate later passes to
		// restoreState.
		webView.saveState(outState);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		AdManager.startAds(this);
		getSupportActionBar();
		// Opens the analytics session that onStop closes with endSession.
		AnalyticsTracker.startSession(this, "Website");
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		AdManager.stopAds();
		AnalyticsTracker.endSession(this);
	}

	WebView webView;

	boolean busy = false;

	boolean progressVisible = false;
}
