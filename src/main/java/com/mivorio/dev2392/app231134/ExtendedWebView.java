/*
 * Adds to WebView a check of whether its content can still scroll horizontally in a given
 * direction.
 */
package com.mivorio.dev2392.app231134;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ExtendedWebView extends WebView {
    public ExtendedWebView(Context context) {
        super(context);
    }

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final boolean isScrollableHorizontally(int direction) {
        final int offset = computeHorizontalScrollOffset();
        // range is how far the offset can travel. For example, a scroll range of 1000 and an
        // extent of 400 give 600, so a positive direction stays scrollable while the offset is
        // below 599. A range of 0 means nothing can scroll.
        final int range = computeHorizontalScrollRange() - computeHorizontalScrollExtent();
        if (range == 0) return false;
        if (direction < 0) {
            return offset > 0;
        } else {
            return offset < range - 1;
        }
    }
}
