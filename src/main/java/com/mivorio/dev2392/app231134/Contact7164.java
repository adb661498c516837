/*
 * Passes "Contact" to MivorioActivity, and in onCreate sets the contact7164 layout. It then binds
 * nine views by id to listeners, each given this activity and its Contact7164 string. The text
 * view's listener takes three strings: subject, text and email. Each listener decides what its
 * button does.
 */
package com.mivorio.dev2392.app231134;

import android.os.Bundle;

/**
 * Activity that shows a contact's items as buttons, each handing its value to another app, with
 * ads and an analytics session tied to the activity lifecycle.
 */
public class Contact7164 extends MivorioActivity {
    public Contact7164() {
        // The name goes to the MivorioActivity base.
        super("Contact");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base setup runs before the layout is set and its views are looked up.
        super.onCreate(savedInstanceState);
        // Every id below must exist in this layout; a missing one makes findViewById return null
        // and the listener call throw.
        setScreenContent(R.layout.contact7164);

        findViewById(R.id.call).setOnClickListener(
                new ContactCallListener(this, getString(R.string.Contact7164_call)));
        findViewById(R.id.dial).setOnClickListener(
                new ContactDialListener(this, getString(R.string.Contact7164_dial)));
        findViewById(R.id.phone).setOnClickListener(
                new ContactPhoneListener(this, getString(R.string.Contact7164_phone)));
        findViewById(R.id.message).setOnClickListener(
                new ContactMessageListener(this, getString(R.string.Contact7164_message)));
        findViewById(R.id.email).setOnClickListener(
                new ContactEmailListener(this, getString(R.string.Contact7164_email)));
        findViewById(R.id.map).setOnClickListener(
                new ContactMapListener(this, getString(R.string.Contact7164_map)));
        findViewById(R.id.invite).setOnClickListener(
                new ContactInviteListener(this, getString(R.string.Contact7164_invite)));
        findViewById(R.id.browser).setOnClickListener(
                new ContactBrowserListener(this, getString(R.string.Contact7164_browser)));
        // This listener takes three strings where the others take one.
        findViewById(R.id.text).setOnClickListener(new ContactTextShareListener(this,
                getString(R.string.Contact7164_text_subject), getString(R.string.Contact7164_text),
                getString(R.string.Contact7164_text_email)));
    }
}
