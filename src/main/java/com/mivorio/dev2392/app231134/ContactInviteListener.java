package com.mivorio.dev2392.app231134;

import android.view.View;

/**
 * Calls IntentHelper.startActionWithExtras with the stored value and two empty strings on every click.
 */
final class ContactInviteListener implements View.OnClickListener {
    final Contact7164 contact;
    final String value;

    ContactInviteListener(Contact7164 contact, String value) {
        this.contact = contact;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        IntentHelper.startActionWithExtras(contact, value, "", "");
    }
}
