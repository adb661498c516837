package com.mivorio.dev2392.app231134;

import android.app.Activity;
import android.content.Intent;

public final class LauncherIntentUtil {
    /**
     * Returns quietly on a null activity or a null intent and never changes either one.
     */
    public static void checkLauncherIntent(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = activity.getIntent();
        if (intent == null) {
            return;
        }
        // The category check has no effect on the result.
        if (!intent.hasCategory(Intent.CATEGORY_LAUNCHER));
    }
}
