/*
 * Click listener that opens its stored url through IntentHelper, using the Contact7164 as context.
 */
package com.mivorio.dev2392.app231134;

import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.Toast;

final class ContactSearchUrlClickListener implements View.OnClickListener {
  ContactSearchUrlClickListener(Contact7164 context, String url) {
    this.context = context;
    this.url = url;
  }

  public final void onClick(View v) {
    try {
      IntentHelper.openUrl(context, url);
    }
    catch (ActivityNotFoundException noAppFound) {
      // When no installed app can handle the url, the exception is caught and a short toast is
      // shown instead of crashing.
      Toast.makeText(context, "No application could be found to open the url.", Toast.LENGTH_SHORT)
          .show();
    }
  }

  final Contact7164 context;

  final String url;
}
