/*
 * On each click the contact and the constructor-supplied value go straight to
 * IntentHelper.performAction; the clicked view is not used.
 */
package com.mivorio.dev2392.app231134;

import android.view.View;

final class ContactMapListener implements View.OnClickListener {
    final Contact7164 contact;
    final String value;

    ContactMapListener(Contact7164 contact, String value) {
        this.contact = contact;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        IntentHelper.performAction(contact, value);
    }
}
