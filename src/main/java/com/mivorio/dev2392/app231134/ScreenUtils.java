package com.mivorio.dev2392.app231134;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * screen utils.
 */
public final class ScreenUtils {
    /**
     * Compared with raw heightPixels, not density-independent units, and the limit is inclusive,
     * so exactly 500 counts as small.
     */
    private static final int SCREEN_HEIGHT_SMALL = 500;

    /**
     * Whether the display is at most 500 pixels high.
     *
     * @return false when no context or no metrics are available
     */
    public static boolean isSmallScreen(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();

        boolean ready = false;

        if (context != null) {
            if (context instanceof Activity) {
                // An activity gives the metrics of its window's display.
                WindowManager wm = ((Activity) context).getWindowManager();
                wm.getDefaultDisplay().getMetrics(displayMetrics);
            } else {
                // Otherwise the metrics of the context's resources are used.
                Resources resources = context.getResources();
                // With null resources this fresh object stays in use, and its height of 0 counts
                // as small.
                displayMetrics = new DisplayMetrics();
                if (resources != null) {
                    displayMetrics = resources.getDisplayMetrics();
                }
            }
            // Set for any non-null context, so only a null context forces the result to false.
            ready = true;
        }

        boolean isSmallScreen = false;

        if (ready && displayMetrics != null
                && displayMetrics.heightPixels <= SCREEN_HEIGHT_SMALL) {
            isSmallScreen = true;
        }
        return isSmallScreen;
    }
}
