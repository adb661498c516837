/*
 * Turns a long press on a list row into RssFeed.showActions for that row's position, ignoring the
 * pressed view and the row id.
 */
package com.mivorio.dev2392.app231134;

import android.view.View;
import android.widget.AdapterView;

final class ItemLongClickListener92 implements AdapterView.OnItemLongClickListener
{
    final RssFeed screen;
    
    ItemLongClickListener92(final RssFeed screen) {
        this.screen = screen;
    }
    
    @Override
    public final boolean onItemLongClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        this.screen.showActions(position);
        // Returning true marks the long click as handled.
        return true;
    }
}
