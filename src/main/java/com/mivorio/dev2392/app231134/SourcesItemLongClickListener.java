/*
 * Turns a long press on a list row into a call to the owning RssFeed's showActions, passing along
 * the row's position.
 */
package com.mivorio.dev2392.app231134;

import android.view.View;
import android.widget.AdapterView;

final class SourcesItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final RssFeed owner;

    SourcesItemLongClickListener(RssFeed owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int pos, long id) {
        this.owner.showActions(pos);
        // Returning true consumes the long press, so the adapter view does not also handle it as a
        // click.
        return true;
    }
}
