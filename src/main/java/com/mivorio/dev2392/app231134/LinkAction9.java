package com.mivorio.dev2392.app231134;

/**
 * Tells the feed screen what to do when an item's link is selected.
 */
enum LinkAction9 {
    /**
     * Displays rss content.
     */
	SHOW_RSS_CONTENT,

    /**
     * Open link inside app
     */
	OPEN_LINK_IN_APP,

    /**
     * Open link in a browser
     */
	OPEN_LINK_IN_BROWSER
}
