/*
 * On click, either emails the stored link or shares the HTML as plain text. The subject is value,
 * or the HTML's plain text when value is empty.
 */
package com.mivorio.dev2392.app231134;

import android.view.View;

final class QuaternaryHtmlListener implements View.OnClickListener {

    final Contact7164 context;
    final String value;
    final String html;
    final String link;

    QuaternaryHtmlListener(Contact7164 context, String value, String html, String link) {
        this.context = context;
        this.value = value;
        this.html = html;
        this.link = link;
    }

	@Override
    public final void onClick(View view) {
        String mSubject = value;
        if (mSubject.equals("")) {
            mSubject = android.text.Html.fromHtml(html).toString();
        }
        // A non-empty link selects email, and an empty link shares the text instead. A null value
        // or link would throw from equals.
        if (!link.equals("")) {
            IntentHelper.sendEmail(context, link, mSubject);
        } else {
            IntentHelper.shareText(context, android.text.Html.fromHtml(html).toString(), mSubject);
        }
    }
}
