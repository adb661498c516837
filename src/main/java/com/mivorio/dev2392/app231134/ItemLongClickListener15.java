package com.mivorio.dev2392.app231134;

import android.view.View;
import android.widget.AdapterView;

// Passes item long clicks on to the feed screen and consumes them
final class ItemLongClickListener15 implements AdapterView.OnItemLongClickListener {
    final RssFeed feed;

    ItemLongClickListener15(RssFeed feed) {
        this.feed = feed;
    }

    @Override
    public final boolean onItemLongClick(final AdapterView<?> parent, View rowView, int rowIndex, long rowId) {
        feed.showActions(rowIndex);
        // Returning true consumes the long click, so the regular item click and context menu do
        // not follow.
        return true;
    }
}
