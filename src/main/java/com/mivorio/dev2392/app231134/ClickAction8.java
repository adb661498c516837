/*
 * Declares three click actions, whose ordinals 0 to 2 index ClickActionMap8's table.
 */
package com.mivorio.dev2392.app231134;

enum ClickAction8 {
    SHOW_RSS_CONTENT,
    OPEN_LINK_IN_APP,
    OPEN_LINK_IN_BROWSER;
}
