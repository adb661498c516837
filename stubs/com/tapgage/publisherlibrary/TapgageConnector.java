package com.tapgage.publisherlibrary;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Tapgage ad network's publisher library, which is not part of this project: it
 * keeps the ids and writes each interstitial it is asked to show to the log.
 */
public class TapgageConnector {
    static final String TAG = "TapgageConnector";
    private final String appId;
    private final String slotId;
    private String affId;

    public TapgageConnector(String appId, String slotId) {
        this.appId = appId;
        this.slotId = slotId;
    }

    public void setAffId(String affId) {
        this.affId = affId;
    }

    public void showInterstitial(Activity activity) {
        Log.i(TAG, "interstitial app " + appId + " slot " + slotId + " affiliate " + affId + " over "
                + activity.getClass().getSimpleName());
    }
}
