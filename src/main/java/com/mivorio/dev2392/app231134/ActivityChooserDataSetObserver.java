package com.mivorio.dev2392.app231134;

import android.database.DataSetObserver;

/**
 * Relays changes from the chooser's data model to the chooser view's adapter.
 */
final class ActivityChooserDataSetObserver extends DataSetObserver {
	final ActivityChooserView chooserView;
	ActivityChooserDataSetObserver(ActivityChooserView view) { this.chooserView = view; }
	@Override
	public final void onChanged() {
		// The base calls run first, then the adapter is told so its views rebuild.
		super.onChanged();
		chooserView.adapter.notifyDataSetChanged();
	}
	@Override
	public final void onInvalidated() {
		super.onInvalidated();
		// Invalidation is passed on as invalidation, not as a plain change.
		chooserView.adapter.notifyDataSetInvalidated();
	}
}
