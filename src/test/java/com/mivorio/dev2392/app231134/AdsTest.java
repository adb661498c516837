/*
 * Checks when a back press shows an interstitial. The stock interstitial only logs its slot. A
 * stub that counts its shows proves that nothing appears until the ad is ready and the screen is
 * resumed. AdManager.interstitial is a static field that the test replaces.
 */
package com.mivorio.dev2392.app231134;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * A stub ad whose readiness the test sets by hand and which counts each show.
     */
    static class Interstitial extends InterstitialPlugin {
        boolean ready;
        int shown;

        @Override
        protected boolean isReady() {
            return ready;
        }

        @Override
        protected boolean show(Activity activity) {
            shown++;
            return true;
        }
    }

    @Test
    public void interstitialOnBackOnlyWhenReadyAndResumed() {
        ActivityController<Facebook23325> screen = Robolectric.buildActivity(Facebook23325.class).setup();
        // The empty banner fails its setup, so only the page is in the layout.
        assertEquals(1, ((LinearLayout) screen.get().findViewById(R.id.contentLayout)).getChildCount());
        assertTrue(AdManager.interstitial instanceof TapgageInterstitial);
        screen.get().onBackPressed();
        // The stock interstitial's back press leaves a log line naming its slot, the only sign
        // here that it ran.
        assertTrue(ShadowLog.getLogsForTag("TapgageConnector").get(0).msg.contains("mivorio-slot"));

        screen = Robolectric.buildActivity(Facebook23325.class).setup();
        Interstitial ad = new Interstitial();
        AdManager.interstitial = ad;
        screen.get().onBackPressed();
        assertEquals(0, ad.shown);
        ad.ready = true;
        screen.pause();
        // This is called directly while the screen is paused, so the check on the resumed state is
        // tested apart from the back press.
        AdManager.handleBackPressed(screen.get());
        assertEquals(0, ad.shown);
        screen.resume();
        screen.get().onBackPressed();
        assertEquals(1, ad.shown);
    }
}
