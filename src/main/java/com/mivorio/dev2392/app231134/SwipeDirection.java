package com.mivorio.dev2392.app231134;

/**
 * swipe direction enum.
 */
public enum SwipeDirection {
    /**
     * NONE is declared first, so it has ordinal 0.
     */
    NONE,
    DOWN,
    UP
}
