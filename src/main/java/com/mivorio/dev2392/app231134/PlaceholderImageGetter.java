/*
 * Returns the adapter's shared transparent ColorDrawable for every image source that Html.fromHtml
 * asks for. Inline images become placeholders instead of being fetched.
 */
package com.mivorio.dev2392.app231134;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class PlaceholderImageGetter implements Html.ImageGetter {
	
	public PlaceholderImageGetter () {
		super();
	}

	@Override
	public final Drawable getDrawable(String source) {
		return RSSEntryAdapter.placeholderDrawable;
	}
}
