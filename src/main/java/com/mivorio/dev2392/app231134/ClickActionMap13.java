/*
 * Builds a table that turns each ClickAction13 constant into a case number from 1 to 3, filled
 * once when the class loads.
 */
package com.mivorio.dev2392.app231134;

// Maps ClickAction13 ordinals to switch case labels
final class ClickActionMap13
{
    /**
     * The table is sized from the enum at run time, so any extra constant's slot stays 0 and
     * matches no case; for example, OPEN_LINK_IN_APP, ordinal 1, holds 2.
     */
    static final int[] $SwitchMap$com$mivorio$dev2392$app231134$ClickAction13 = new int[ClickAction13.values().length];

    static {
        // Each catch lets filling go on if that constant is absent at run time.
        try {
            $SwitchMap$com$mivorio$dev2392$app231134$ClickAction13[ClickAction13.SHOW_RSS_CONTENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mivorio$dev2392$app231134$ClickAction13[ClickAction13.OPEN_LINK_IN_APP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mivorio$dev2392$app231134$ClickAction13[ClickAction13.OPEN_LINK_IN_BROWSER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
