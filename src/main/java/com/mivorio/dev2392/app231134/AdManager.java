package com.mivorio.dev2392.app231134;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Keeps the current screen's banner and interstitial ad plugins and follows the screens' life:
 * an interstitial is shown only while a screen is started and resumed. The next screen starts
 * before the one it covers stops, so started screens are counted.
 */
final class AdManager {
    static BannerPlugin banner;
    static InterstitialPlugin interstitial;
    /**
     * Can go above 1, because the next screen starts before the one it covers stops.
     */
    static int started = 0;
    static boolean resumed = false;

    /** Sets the banner up in the layout and adds its view when setup succeeds. */
    static void addAdView(Activity activity, LinearLayout layout) {
        // A new banner replaces the previous one on every call, even when the layout is null.
        banner = new EmptyBannerAd();
        if (layout != null && banner.setup(activity, layout, new PluginSettings())) {
            View view = banner.inflateView(activity.getLayoutInflater());
            if (view != null) {
                layout.addView(view);
            }
        }
    }

    /** Shows the interstitial, if it is ready, as the screen is left. */
    static void handleBackPressed(Activity activity) {
        // All four must hold; a screen that is paused or has stopped never shows the interstitial.
        if (started > 0 && resumed && interstitial != null && interstitial.isReady()) {
            interstitial.show(activity);
        }
    }

    /** The interstitial comes from the Tapgage ids, or is a NullInterstitial where they are empty. */
    static void startAds(Activity activity) {
        // The interstitial is rebuilt on every start, so the previous one is dropped.
        started++;
        String appId = activity.getString(R.string.tapgage_app_id);
        String slotId = activity.getString(R.string.tapgage_slot_id);
        interstitial = appId.length() == 0 || slotId.length() == 0 ? new NullInterstitial()
                : new TapgageInterstitial(appId, slotId);
    }

    static void resumeAds(Activity activity) {
        resumed = true;
    }

    static void pauseAds() {
        resumed = false;
    }

    static void stopAds() {
        // Not checked against zero; an unpaired stop makes the count negative, and then no
        // interstitial is shown.
        started--;
    }

    /** Drops the banner. */
    static void releaseAds() {
        banner = null;
    }
}
