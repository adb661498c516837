/*
 * Enumerates three item actions: showing RSS content, opening the link in the app, or opening it
 * in the browser.
 */
package com.mivorio.dev2392.app231134;

enum ItemAction4 {
	SHOW_RSS_CONTENT, OPEN_LINK_IN_APP, OPEN_LINK_IN_BROWSER;
}
