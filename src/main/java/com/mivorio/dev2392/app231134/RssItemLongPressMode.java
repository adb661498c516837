/*
 * Lists three choices; their ordinals 0, 1 and 2 follow declaration order.
 */
package com.mivorio.dev2392.app231134;

enum RssItemLongPressMode {
	SHOW_RSS_CONTENT, OPEN_LINK_IN_APP, OPEN_LINK_IN_BROWSER
}
