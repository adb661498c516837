package com.mivorio.dev2392.app231134;

import android.view.View;
import android.widget.AdapterView;

final class ItemLongClickListener52 implements AdapterView.OnItemLongClickListener
{
    final FeedScreen5 screen;
    
    ItemLongClickListener52(final FeedScreen5 screen) {
        this.screen = screen;
    }
    
    @Override
    public final boolean onItemLongClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        this.screen.handleItemLongClick(position);
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }
}
