/*
 * Opens the stored URL through IntentHelper.openUrl on click, using the contact as context.
 */
package com.mivorio.dev2392.app231134;

import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.Toast;

final class UrlOpenListener implements View.OnClickListener {
	final Contact7164 contact;
	final String url;

	UrlOpenListener(Contact7164 contact, String url) {
		this.contact = contact;
		this.url = url;
	}

	@Override
	public final void onClick(View view) {
		try {
			IntentHelper.openUrl(contact, url);
		} catch (ActivityNotFoundException e) {
			// If no installed activity can open the URL, a short toast reports it instead of the
			// exception propagating.
			Toast.makeText(contact, "No application could be found to open the url.", Toast.LENGTH_SHORT).show();
		}
	}
}
