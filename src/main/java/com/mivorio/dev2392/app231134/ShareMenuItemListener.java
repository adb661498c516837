/*
 * Handles a click on a share menu item. The ChooserDataModel obtained for the provider's context
 * and history file turns the item id into a launch intent, which is started only when it is
 * non-null.
 */
package com.mivorio.dev2392.app231134;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareMenuItemListener implements MenuItem.OnMenuItemClickListener {
	
	final ShareActionProvider provider;

    ShareMenuItemListener(ShareActionProvider provider) {
        this.provider = provider;
    }

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		Intent launchIntent = ChooserDataModel.getInstance(provider.context, provider.historyFile).chooseActivity(item.getItemId());
		if (launchIntent != null) {
			provider.context.startActivity(launchIntent);
		}
		// Returns true even when no intent came back, so the click always counts as handled.
		return true;
	}
}
