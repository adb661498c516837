package com.mivorio.dev2392.app231134;

import android.text.Html;
import android.view.View;

/**
 * Launches an action built from an html item. An empty url falls back to the plain text of the
 * html; an empty intent selects the text action.
 */
final class ContactGroupHtmlClickListener implements View.OnClickListener {
  ContactGroupHtmlClickListener(Contact7164 context, String url, String text, String intent) {
    this.context = context;
    this.url = url;
    this.text = text;
    this.intent = intent;
  }

  public final void onClick(View v) {
    String usedUrl = url;
    if (url.equals("")) {
      // We don't have a specified url, so we just make the text of the full html block
      // available to the intent we launch.
      usedUrl = Html.fromHtml(text).toString();
    }
    if (!intent.equals("")) {
      IntentHelper.sendEmail(context, intent, usedUrl);
    }
    else {
      // Pass the full text of the item along with the url.
      IntentHelper.shareText(context, Html.fromHtml(text).toString(), usedUrl);
    }
  }

  final Contact7164 context;

  final String url;

  final String text;

  final String intent;
}
