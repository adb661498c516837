/*
 * Enumerates three item actions: show the RSS content, open the link in the app, or open it in a
 * browser.
 */
package com.mivorio.dev2392.app231134;

enum ItemAction2 {
	SHOW_RSS_CONTENT, OPEN_LINK_IN_APP, OPEN_LINK_IN_BROWSER;
}
