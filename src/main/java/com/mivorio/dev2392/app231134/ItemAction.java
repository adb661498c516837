/*
 * Enumerates three ways to act on an item: show its RSS content, open its link in the app, or open
 * it in a browser.
 */
package com.mivorio.dev2392.app231134;

enum ItemAction {
	SHOW_RSS_CONTENT, OPEN_LINK_IN_APP, OPEN_LINK_IN_BROWSER;
}
