package com.mivorio.dev2392.app231134;

import android.view.View;

/**
 * Launches the given contact action with two empty extra strings, using Contact7164 as context.
 */
final class ContactEditExtendedClickListener implements View.OnClickListener {
  ContactEditExtendedClickListener(Contact7164 context, String action) {
    this.context = context;
    this.action = action;
  }

  public final void onClick(View v) {
    IntentHelper.startActionWithExtras(context, action, "", "");
  }

  final Contact7164 context;

  final String action;
}
