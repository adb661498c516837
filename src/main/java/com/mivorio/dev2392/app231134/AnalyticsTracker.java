package com.mivorio.dev2392.app231134;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service, which is not part of this project: it writes each session
 * and event it is given to the log instead of sending it anywhere.
 */
final class AnalyticsTracker {
    /**
     * All output uses this log tag, so it can be filtered on.
     */
    static final String TAG = "AnalyticsTracker";

    static void init(Context context) {
        Log.i(TAG, "init " + context.getPackageName());
    }

    static void startSession(Context context, String screen) {
        // Only the class's simple name is logged, so two instances of one screen look alike.
        Log.i(TAG, "start session " + screen + " in " + context.getClass().getSimpleName());
    }

    static void endSession(Context context) {
        Log.i(TAG, "end session in " + context.getClass().getSimpleName());
    }

    /**
     * A null argument is logged as "null" by string concatenation.
     */
    static void trackEvent(String category, String action, String label) {
        Log.i(TAG, "event " + category + " / " + action + " / " + label);
    }

    static void trackFeature(String feature) {
        Log.i(TAG, "feature " + feature);
    }

    static void trackView(String category, String action, String label) {
        Log.i(TAG, "view " + category + " / " + action + " / " + label);
    }
}
