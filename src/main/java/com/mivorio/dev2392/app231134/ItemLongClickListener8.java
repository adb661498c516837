package com.mivorio.dev2392.app231134;

import android.view.View;
import android.widget.AdapterView;

final class ItemLongClickListener8 implements AdapterView.OnItemLongClickListener {
	final Rss30533 rss;
	ItemLongClickListener8(Rss30533 rss) { this.rss = rss; }
	@Override
	public final boolean onItemLongClick(AdapterView<?> lv, View v, int idx, long id) {
		rss.onItemLongPressed(idx);
		// Returning true consumes the long press, so no ordinary item click fires after it.
		return true;
	}
}
