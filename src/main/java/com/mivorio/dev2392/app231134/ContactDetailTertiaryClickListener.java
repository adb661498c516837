package com.mivorio.dev2392.app231134;

import android.view.View;

/**
 * Launches the given contact action through IntentHelper with the owning Contact7164 as context.
 */
final class ContactDetailTertiaryClickListener implements View.OnClickListener {
  ContactDetailTertiaryClickListener(Contact7164 context, String action) {
    this.context = context;
    this.action = action;
  }

  public final void onClick(View v) {
    IntentHelper.performAction(context, action);
  }

  final Contact7164 context;

  final String action;
}
