/*
 * Builds a table once, when the class initialises, that gives the three constants' ordinals 0, 1
 * and 2 the case numbers 1, 2 and 3.
 */
package com.mivorio.dev2392.app231134;

// Maps each ItemLinkAction ordinal to its switch case label.
final class ItemLinkActionMap {
    /**
     * Sized from values() at load time, so any ordinal indexes it directly.
     */
    static final int[] $SwitchMap$com$mivorio$dev2392$app231134$ItemLinkAction = new int[ItemLinkAction.values().length];

    static {
        // Each store has its own try, so a NoSuchFieldError for one constant leaves only that slot
        // at 0, which matches no case.
        try {
            $SwitchMap$com$mivorio$dev2392$app231134$ItemLinkAction[ItemLinkAction.SHOW_RSS_CONTENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$mivorio$dev2392$app231134$ItemLinkAction[ItemLinkAction.OPEN_LINK_IN_APP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$mivorio$dev2392$app231134$ItemLinkAction[ItemLinkAction.OPEN_LINK_IN_BROWSER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
