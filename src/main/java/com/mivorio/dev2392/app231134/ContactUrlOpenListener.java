/*
 * Clicking asks IntentHelper.openUrl to open the stored URL with the contact as context.
 */
package com.mivorio.dev2392.app231134;

import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.Toast;

final class ContactUrlOpenListener implements View.OnClickListener {
	final Contact7164 contact;
	final String url;

	ContactUrlOpenListener(Contact7164 contact, String url) {
		this.contact = contact;
		this.url = url;
	}

	@Override
	public final void onClick(View view) {
		try {
			IntentHelper.openUrl(contact, url);
		} catch (ActivityNotFoundException e) {
			// When no activity handles the URL, the ActivityNotFoundException is caught and shown
			// as a short toast rather than propagating.
			Toast.makeText(contact, "No application could be found to open the url.", Toast.LENGTH_SHORT).show();
		}
	}
}
