package com.mivorio.dev2392.app231134;

import android.view.View;

/**
 * Launches the given contact action through IntentHelper with the owning Contact7104 as context.
 */
final class ContactListPrimaryClickListener implements View.OnClickListener {
  ContactListPrimaryClickListener(Contact7104 context, String action) {
    this.context = context;
    this.action = action;
  }

  public final void onClick(View v) {
    IntentHelper.launchContactAction(context, action);
  }

  final Contact7104 context;

  final String action;
}
