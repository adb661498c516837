/*
 * Declares a callback pair: one action with no arguments, and one that receives a View.
 */
package com.mivorio.dev2392.app231134;

import android.view.View;

public interface ViewCallback
{
    void onAction();
    
    void onActionView(final View view);
}
