/*
 * Three constants naming what a click does: show content, or open the link in the app or a
 * browser.
 */
package com.mivorio.dev2392.app231134;

enum ClickAction {
    SHOW_RSS_CONTENT, OPEN_LINK_IN_APP, OPEN_LINK_IN_BROWSER
}
