package com.mivorio.dev2392.app231134;

/** Actions for opening a feed item. */
enum LinkActionKind12 {
    /**
     * The constant order fixes each ordinal(), so reordering changes those values.
     */
    SHOW_RSS_CONTENT,
    OPEN_LINK_IN_APP,
    OPEN_LINK_IN_BROWSER
}
