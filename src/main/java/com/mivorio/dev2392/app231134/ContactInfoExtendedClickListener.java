package com.mivorio.dev2392.app231134;

import android.view.View;

/**
 * Launches the given contact action with two empty extra strings, using Contact7137 as context.
 */
final class ContactInfoExtendedClickListener implements View.OnClickListener {
  ContactInfoExtendedClickListener(Contact7137 context, String action) {
    this.context = context;
    this.action = action;
  }

  public final void onClick(View v) {
    IntentHelper.launchContactActionWithExtras(context, action, "", "");
  }

  final Contact7137 context;

  final String action;
}
