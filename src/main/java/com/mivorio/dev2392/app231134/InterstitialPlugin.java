package com.mivorio.dev2392.app231134;

import android.app.Activity;

/**
 * Base of the interstitial ad plugins: an ad that is ready can be shown over an activity.
 */
public abstract class InterstitialPlugin {
    /** Whether an ad can be shown now. */
    protected abstract boolean isReady();

    /** Shows the ad over the activity and tells whether it was shown. */
    protected abstract boolean show(Activity activity);
}
