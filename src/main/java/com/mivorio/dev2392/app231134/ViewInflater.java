/*
 * Swaps a view for a freshly inflated layout in the same parent slot, and returns the new view, or
 * null when the view or the inflater is missing.
 */
package com.mivorio.dev2392.app231134;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewInflater
{
    // Replaces the view in its parent with a freshly inflated layout at the same index
    public static View replaceView(final View view, final int layoutId) {
        if (view != null) {
            final LayoutInflater layoutInflater = (LayoutInflater)view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (layoutInflater != null) {
                // The view must already sit inside a ViewGroup parent.
                final ViewGroup viewGroup = (ViewGroup)view.getParent();
                // The index is read before removal so the new view returns to the old slot; a view
                // at index 2 of 4 children comes back at index 2.
                final int indexOfChild = viewGroup.indexOfChild(view);
                viewGroup.removeView(view);
                // Passing false takes the parent's layout params without attaching the view, so
                // only addView places it.
                final View inflate = layoutInflater.inflate(layoutId, viewGroup, false);
                viewGroup.addView(inflate, indexOfChild);
                return inflate;
            }
        }
        return null;
    }
}
