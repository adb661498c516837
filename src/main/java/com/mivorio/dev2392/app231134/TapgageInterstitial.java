/*
 * An InterstitialPlugin that is always ready. Each show builds a new TapgageConnector from the
 * stored app and slot ids, shows its interstitial for the activity, and then records an analytics
 * event naming which slot was used.
 */
package com.mivorio.dev2392.app231134;

import android.app.Activity;

import com.tapgage.publisherlibrary.TapgageConnector;

public final class TapgageInterstitial extends InterstitialPlugin {
    private String appId;
    private String slotId;

    public TapgageInterstitial(String appId, String slotId) {
        this.appId = appId;
        this.slotId = slotId;
    }

    @Override
    protected boolean isReady() {
        // The ad library is not consulted, so callers may call show at any time.
        return true;
    }

    @Override
    protected boolean show(Activity activity) {
        TapgageConnector tapgage = new TapgageConnector(appId, slotId);
        tapgage.setAffId("YOUR_AFFILIATE_ID");
        tapgage.showInterstitial(activity);
        // Ids equal to the unreplaced placeholder strings are tracked as the Mivorio slot; any
        // other ids count as the user's own slot.
        if ("${mivorio.ads.interstitial.mivorio.tapgage.appID}".equals(appId) && "${mivorio.ads.interstitial.mivorio.tapgage.slotID}".equals(slotId)) {
            AnalyticsTracker.trackEvent("Tapgage (Mivorio AppSlot)", "Shown", null);
        } else {
            AnalyticsTracker.trackEvent("Tapgage (User AppSlot)", "Shown", null);
            // The user-slot case also records a view; the other case records only the event.
            AnalyticsTracker.trackView("Tapgage", "Shown", null);
        }
        // Returns true after every show, because nothing in the connector calls is checked for
        // success.
        return true;
    }
}
