package com.mivorio.dev2392.app231134;

/**
 * Tells whether an action provider's menu item should show.
 */
interface VisibilityCheck {
    /**
     * Asked on each query; ShareActionProvider.isVisible returns the answer unchanged.
     */
    boolean isVisible();
}
