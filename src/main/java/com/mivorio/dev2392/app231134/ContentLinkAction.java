/*
 * Declares three constants, whose order fixes their ordinals at 0, 1 and 2.
 */
package com.mivorio.dev2392.app231134;

enum ContentLinkAction  {
    SHOW_RSS_CONTENT,
    OPEN_LINK_IN_APP,
    OPEN_LINK_IN_BROWSER
}
