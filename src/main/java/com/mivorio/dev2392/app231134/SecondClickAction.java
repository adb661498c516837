/*
 * Three constants, with the same names as ClickAction's, for what a click does.
 */
package com.mivorio.dev2392.app231134;

enum SecondClickAction {
    SHOW_RSS_CONTENT, OPEN_LINK_IN_APP, OPEN_LINK_IN_BROWSER
}
