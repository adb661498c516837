/*
 * Handles a long press on a list item by asking the owning feed to show actions for that position.
 * It returns true so the press is consumed.
 */
package com.mivorio.dev2392.app231134;

import android.view.View;
import android.widget.AdapterView;

final class FeedItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final RssFeed owner;

	FeedItemLongClickListener(RssFeed owner){
		this.owner = owner;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		owner.showActions(position);
        return true;
    }
}
