package com.mivorio.dev2392.app231134;

import android.view.View;

/**
 * Launches the given contact action through IntentHelper with the owning Contact7138 as context.
 */
final class ContactNoteTertiaryClickListener implements View.OnClickListener {
  ContactNoteTertiaryClickListener(Contact7138 context, String action) {
    this.context = context;
    this.action = action;
  }

  public final void onClick(View v) {
    IntentHelper.launchContactAction(context, action);
  }

  final Contact7138 context;

  final String action;
}
