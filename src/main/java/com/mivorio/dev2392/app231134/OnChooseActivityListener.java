package com.mivorio.dev2392.app231134;

/**
 * Told of each choice in the chooser; returning true means the listener handled it, and then the
 * choice is neither recorded nor started.
 */
interface OnChooseActivityListener {
    /**
     * Takes no arguments, so the listener cannot tell which choice was made.
     */
    boolean onChooseActivity();
}
