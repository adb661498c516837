/*
 * Exercises the map screen's JavaScript bridge. Location fixes reach the page through the
 * interface, and updates stop after the first fix. A call from a thread with no looper must work,
 * and navigation availability follows what the package manager resolves. Locations are faked
 * through the shadow location manager, and the main looper is idled after each fix so that posted
 * work runs.
 */
package com.mivorio.dev2392.app231134;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class Map17017Test {
    /**
     * A fresh GPS fix whose longitude is minus its latitude, so one number sets both coordinates:
     * fix(4, …) reads 4 and -4.
     */
    static Location fix(double latitude, float accuracy) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(-latitude);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void pageGetsFixesThroughInterface() throws Exception {
        Map17017 map = Robolectric.setupActivity(Map17017.class);
        // Permissions are granted after setup but before the page asks for a location.
        shadowOf(map.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) map.getSystemService(
                Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(1, 12));
        WebView web = (WebView) map.findViewById(R.id.webViewMap);
        ShadowWebView page = shadowOf(web);
        final Map17017.JavaScriptInterface js =
                (Map17017.JavaScriptInterface) page.getJavascriptInterface("andromomap");
        // Nothing has been asked for yet, so the last known fix has not been read.
        assertFalse(js.isLocationAvailable());

        // A loaded page asks for the location and gets the last fix.
        page.getWebViewClient().onPageFinished(web, "file:///android_asset/Map17017/map.html");
        assertTrue(js.isLocationAvailable());
        assertEquals(1, js.getLatitude(), 0);
        assertEquals(-1, js.getLongitude(), 0);

        // The first fix is kept quietly and stops the updates.
        locations.simulateLocation(fix(2, 12));
        ShadowLooper.idleMainLooper();
        assertEquals(2, js.getLatitude(), 0);
        // Once the first update has arrived, no listener stays registered.
        assertTrue(locations.getLocationUpdateListeners().isEmpty());

        // Later fixes move the marker only when at least a metre more accurate than the last known
        // fix, which each refresh reads again: 11.2 against 12 stays, 10.1 against 11.2 moves.
        js.refreshCurrentLocation();
        locations.simulateLocation(fix(3, 11.2f));
        ShadowLooper.idleMainLooper();
        // The page is told the marker did not move, and the bridge still reports latitude 2.
        assertEquals("javascript:refreshCurrentLocationMarker(false)", page.getLastLoadedUrl());
        assertEquals(2, js.getLatitude(), 0);
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
        // The page calls in on the JavaScript bridge thread, which has no looper.
        final Throwable[] failure = { null };
        Thread bridge = new Thread() {
            @Override
            public void run() {
                try {
                    js.refreshCurrentLocation();
                } catch (Throwable t) {
                    failure[0] = t;
                }
            }
        };
        bridge.start();
        bridge.join();
        // An exception on the bridge thread would not fail the test by itself, so it is caught
        // there and checked here.
        assertNull(failure[0]);
        // Lets the work posted from the bridge thread run on the main looper before the next fix.
        ShadowLooper.idleMainLooper();
        locations.simulateLocation(fix(4, 10.1f));
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:refreshCurrentLocationMarker(true)", page.getLastLoadedUrl());
        assertEquals(4, js.getLatitude(), 0);

        // No activity resolves the navigation URI yet.
        assertFalse(js.isNavigationAppAvailable(4, -4));
        ResolveInfo navigator = new ResolveInfo();
        navigator.activityInfo = new ActivityInfo();
        navigator.activityInfo.packageName = "nav";
        navigator.activityInfo.name = "nav.Navigator";
        // Registers a handler for the exact URI built from 4 and -4, so the next check finds it.
        shadowOf(map.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("google.navigation:q=4.0,-4.0")), navigator);
        assertTrue(js.isNavigationAppAvailable(4, -4));
    }
}
