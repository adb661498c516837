package com.mivorio.dev2392.app231134;

import android.view.View;

/**
 * Calls IntentHelper.sendMessage with the stored value and two empty strings on every click.
 */
final class ContactShareListener implements View.OnClickListener {
    final Contact7160 contact;
    final String value;

    ContactShareListener(Contact7160 contact, String value) {
        this.contact = contact;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        IntentHelper.sendMessage(contact, value, "", "");
    }
}
