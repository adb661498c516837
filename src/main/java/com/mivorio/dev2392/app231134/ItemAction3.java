/*
 * Enumerates three item actions: show RSS content, open the link in the app, or open the link in a
 * browser.
 */
package com.mivorio.dev2392.app231134;

enum ItemAction3 {
	SHOW_RSS_CONTENT, OPEN_LINK_IN_APP, OPEN_LINK_IN_BROWSER;
}
