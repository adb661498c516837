package com.mivorio.dev2392.app231134;

import android.view.View;

/**
 * A list whose setEmptyView goes to its owner; the owner reaches the list's own handling here.
 */
interface EmptyViewHost {

    /**
     * Calls the list's inherited setEmptyView, skipping the owner's override.
     */
    void callSuperSetEmptyView(View emptyView);
}
