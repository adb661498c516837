/*
 * Shows a map page from the app's assets in a WebView and gives it the device location through a
 * JavaScript bridge named andromomap. The page drives the location flow. refreshCurrentLocation
 * registers this activity as a LocationListener, and onLocationChanged keeps a new fix unless it
 * is no more accurate than the current one. It then tells the page through
 * refreshCurrentLocationMarker and stops listening, and the page reads the coordinates with
 * getLatitude and getLongitude. The UI thread and the bridge methods share currentLocation,
 * firstFix and locationManager. The bridge can also check for, and start, an external navigation
 * app for a coordinate.
 */
package com.mivorio.dev2392.app231134;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class Map17017 extends SherlockActivity implements LocationListener {

	private MenuItem refreshMenuItem;

	int themeId = -1;
	private int defaultThemeId = -1;

	private WebView mapView = null;

	Location currentLocation = null;
	LocationManager locationManager = null;

	/**
	 * Every location step and bridge method checks this flag first, so clearing it turns off
	 * location and navigation for the page.
	 */
	boolean locationEnabled = true;
	boolean firstFix = true;
	boolean progressVisible = false; 

	// Coarse accuracy is used until the first fix arrives, fine accuracy afterwards
	static void requestLocationUpdates(Map17017 map)
	{
		if(map.locationEnabled)
		{
			map.locationManager = (LocationManager)map.getSystemService(Context.LOCATION_SERVICE);
			if(map.locationManager != null)
			{
				Criteria criteria = new Criteria();
				if(map.firstFix)
				{
					criteria.setAccuracy(Criteria.ACCURACY_COARSE);
				}
				else
				{
					criteria.setAccuracy(Criteria.ACCURACY_FINE);
				}

				// With enabledOnly set to true, only providers that are switched on are
				// considered; if none matches, no listener is registered and currentLocation keeps
				// its old value.
				String bestProvider = map.locationManager.getBestProvider(criteria, true);
				if(bestProvider != null)
				{
					// A minimum time of 0 and a distance of 0 ask for updates as often as the
					// provider gives them; onLocationChanged removes the listener again after one
					// processed fix.
					map.locationManager.requestLocationUpdates(bestProvider, 0L, 0.0F, map);
					// Seeds currentLocation with the provider's cached fix, which can be null, so
					// the page may read a position before any new fix arrives.
					map.currentLocation = map.locationManager.getLastKnownLocation(bestProvider);
				}
			}
		}
	}

	private void invokeWebViewMethod(String name) {
		if (mapView != null)
		{
			try {
				Method method = WebView.class.getMethod(name);
				if (method != null) {
					method.invoke(mapView);
				}
			} catch (NoSuchMethodException nsme) {
				// Do nothing if it doesn't exist
			} catch (IllegalAccessException iae) {

			} catch (InvocationTargetException ite) {

			}
		}
	}

	final void stopLocationUpdates()
	{
		if(locationEnabled)
		{
			if(locationManager != null)
			{
				// Removes this activity as listener; locationManager stays null until
				// requestLocationUpdates has run, hence the check.
				locationManager.removeUpdates(this);
			}
		}
	}
	

	protected final void showProgress() {
		if(refreshMenuItem != null)
		{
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

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (mapView != null)
		{
			// Runs the page's own closeActiveInfoWindow function when the system hands this
			// activity a configuration change instead of recreating it.
			mapView.loadUrl("javascript:closeActiveInfoWindow()");
		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.map_activity_map17017);

		AnalyticsTracker.init(this);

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

		mapView = (WebView)findViewById(R.id.webViewMap);
		if (mapView != null)
		{
			mapView.getSettings().setJavaScriptEnabled(true);
			mapView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			// Page scripts reach the JavaScriptInterface methods as properties of the andromomap
			// object; the page's location calls depend on this name.
			mapView.addJavascriptInterface(new JavaScriptInterface(this), "andromomap");

			mapView.setWebViewClient(new WebPageLoadClient(this));
			mapView.loadUrl("file:///android_asset/Map17017/map.html");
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
		inflater.inflate(R.menu.map_options_menu, menu);

		ActivityHelper.inflateMenus(inflater, menu );

		refreshMenuItem = menu.findItem(R.id.refresh);

		if(progressVisible)
		{
			showProgress();
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onLocationChanged(Location location) {
		// Location information is now available
		if(locationEnabled && location != null)
		{
			// The first fix is stored without calling into the page, and listening stops.
			if(firstFix)
			{
				currentLocation = location;
				stopLocationUpdates();			
				firstFix = false;
			}
			else
			{
				if(mapView != null)
				{
					boolean showMarker = true;

					if(currentLocation != null)
					{
						if(location.hasAccuracy() && currentLocation.hasAccuracy())
						{
							// A smaller accuracy value means a tighter radius in meters. The
							// difference is truncated toward zero, so the new fix is taken only if
							// it is at least one meter better. Example: 18.0 against 20.0 gives -2
							// and the fix is taken; 19.2 against 20.0 gives -0.8, which truncates
							// to 0, and the fix is ignored.
							if((int)(location.getAccuracy() - currentLocation.getAccuracy()) >= 0)
							{
								showMarker = false;
							}
						}
					}

					if(showMarker)
					{
						currentLocation = location;
						mapView.loadUrl("javascript:refreshCurrentLocationMarker(true)");
					}
					else
					{
						// Passing false tells the page that currentLocation did not change.
						mapView.loadUrl("javascript:refreshCurrentLocationMarker(false)");						
					}

					// Listening ends after every processed fix, so each refreshCurrentLocation
					// call from the page yields one marker update.
					stopLocationUpdates();				
				}
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {
		case R.id.refresh:
			mapView.reload();
			handled = true;
			break;
		default:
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

		invokeWebViewMethod("onPause");
		// Location updates are removed on pause, and onResume does not register them again; the
		// page has to call refreshCurrentLocation once more.
		stopLocationUpdates();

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
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		AdManager.resumeAds( this );
		invokeWebViewMethod("onResume");
	}

	@Override
	protected void onStart() {
		super.onStart();

		AdManager.startAds( this );

		getSupportActionBar();

		AnalyticsTracker.startSession(this, "Map" );  
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	protected void onStop() {
		super.onStop();

		AdManager.stopAds();

		AnalyticsTracker.endSession(this);
	}

	/**
	 * These methods are called from page JavaScript, on the bridge thread. Each one returns a
	 * neutral value or does nothing while location is disabled; the location requests run on the
	 * UI thread.
	 */
	public class JavaScriptInterface {
		final Map17017 mapActivity;

		public JavaScriptInterface(Map17017 activity) {
			mapActivity = activity;
		}

		@JavascriptInterface
		public boolean isLocationAvailable()
		{
			// The page should check this before reading coordinates, because getLatitude and
			// getLongitude return 0.0 when there is no fix, and 0.0 is also a real coordinate.
			boolean isLocationAvailable = false;
			if(mapActivity.locationEnabled)
			{
				if(mapActivity.currentLocation != null)
				{
					isLocationAvailable = true;
				}
			}
			return isLocationAvailable;
		}

		@JavascriptInterface
		public void refreshCurrentLocation()
		{
			// Runs on the UI thread, because requestLocationUpdates with a listener needs a thread
			// that has a Looper, and the fields it writes are also used by onLocationChanged.
			mapActivity.runOnUiThread(new Runnable() {
				public void run() {
					if(mapActivity.locationEnabled)
					{
						// Clearing firstFix first makes requestLocationUpdates ask for fine
						// accuracy, and sends the next fix through the accuracy comparison that
						// updates the marker.
						mapActivity.firstFix = false;

						Map17017.requestLocationUpdates(mapActivity);
					}
				}
			});
		}

		@JavascriptInterface
		public void stopLocationRequest()
		{
			mapActivity.runOnUiThread(new Runnable() {
				public void run() {
					if(mapActivity.locationEnabled)
					{
						mapActivity.stopLocationUpdates();
					}
				}
			});
		}

		@JavascriptInterface
		public double getLatitude()
		{
			double latitude = 0.0;
			if(mapActivity.locationEnabled)
			{
				if(mapActivity.currentLocation != null)
				{
					latitude = mapActivity.currentLocation.getLatitude();
				}
			}

			return latitude;
		}

		@JavascriptInterface
		public double getLongitude()
		{
			double longitude = 0.0;
			if(mapActivity.locationEnabled)
			{
				if(mapActivity.currentLocation != null)
				{
					longitude = mapActivity.currentLocation.getLongitude();
				}
			}

			return longitude;
		}

		@JavascriptInterface
		public boolean isNavigationAppAvailable(final double latitude, final double longitude) {
			boolean isNavigationAppAvailable = false;

			if(mapActivity.locationEnabled)
			{
				// The coordinates are joined as Java double strings, for example 40.5 and -3.25
				// give q=40.5,-3.25.
				Intent toMaps = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + latitude + "," + longitude));
				PackageManager packageManager = mapActivity.getPackageManager();
				// MATCH_DEFAULT_ONLY counts only activities that accept the default category,
				// which is the same kind of match startActivity uses for an implicit intent.
				List<ResolveInfo> activities = packageManager.queryIntentActivities(toMaps, PackageManager.MATCH_DEFAULT_ONLY);
				if(activities.size() > 0)
				{
					isNavigationAppAvailable = true;
				}
			}

			return isNavigationAppAvailable;
		}


		@JavascriptInterface
		public void navigateToLocation(final double latitude, final double longitude) {
			if(mapActivity.locationEnabled)
			{
				Intent toMaps = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + latitude + "," + longitude));
				// startActivity throws ActivityNotFoundException when nothing handles the URI, so
				// the page should call isNavigationAppAvailable first.
				mapActivity.startActivity(toMaps);
			}
		}
	}
}
