package com.mivorio.dev2392.app231134;

import android.view.View;

/**
 * Launches the given contact action through IntentHelper with the owning Contact7136 as context.
 */
final class ContactGroupPrimaryClickListener implements View.OnClickListener {
  ContactGroupPrimaryClickListener(Contact7136 context, String action) {
    this.context = context;
    this.action = action;
  }

  public final void onClick(View v) {
    IntentHelper.launchContactAction(context, action);
  }

  final Contact7136 context;

  final String action;
}
