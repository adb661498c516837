/*
 * Emails the given address via IntentHelper.sendEmail if one is set, otherwise shares the HTML
 * body, converted to plain text, via IntentHelper.shareText.
 */
package com.mivorio.dev2392.app231134;

import android.text.Html;
import android.view.View;

final class ShareTextListener implements View.OnClickListener {
	final Contact7164 contact;
	final String subject;
	final String htmlText;
	final String email;
	ShareTextListener(Contact7164 contact, String subject, String htmlText, String email)
	{
		this.contact = contact;
		this.subject = subject;
		this.htmlText = htmlText;
		this.email = email;
	}

	@Override
	public final void onClick(View view) {
		// Subject and email must be non-null because equals is invoked on them.
		String usedSubject = this.subject;
		// An empty subject is replaced by the body's plain text, so "<p>Hello</p>" gives the
		// subject "Hello".
		if(usedSubject.equals("")) usedSubject = Html.fromHtml(this.htmlText).toString();
		if (!email.equals("")) {
			IntentHelper.sendEmail(contact, email, usedSubject);
		} else {
			IntentHelper.shareText(contact, Html.fromHtml(this.htmlText).toString(), usedSubject);
		}
	}
}
