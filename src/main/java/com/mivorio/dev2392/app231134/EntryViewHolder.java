/*
 * Caches a list row's text and thumbnail views and the id of the entry bound to it. Binding then
 * needs no repeated view lookups.
 */
package com.mivorio.dev2392.app231134;

import android.widget.ImageView;
import android.widget.TextView;

final class EntryViewHolder
{
	TextView titleView;

	TextView summaryView;

	TextView dateView;

	ImageView thumbView;

	int entryId;

	EntryViewHolder()
	{
		this.titleView = null;
		this.summaryView = null;
		this.dateView = null;
		this.thumbView = null;
		this.entryId = 0;
	}
}
