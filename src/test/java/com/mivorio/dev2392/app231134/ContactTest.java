/*
 * Drives the contact screen, reached by tapping its launcher row. It checks the intent behind each
 * button, the fallbacks of the text share, and the toast shown when no app opens a URL. Each
 * helper returns the next started intent from the shadow activity, or null when none was started.
 */
package com.mivorio.dev2392.app231134;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {
    static Contact7164 open() {
        // Going through LauncherTest.tap gives the screen the same intent the launcher sends.
        return Robolectric.buildActivity(Contact7164.class, LauncherTest.tap("Contact")).setup().get();
    }

    static Intent click(Contact7164 contact, int id) {
        contact.findViewById(id).performClick();
        return shadowOf(contact).getNextStartedActivity();
    }

    static Intent share(Contact7164 contact, String subject, String html, String email) {
        // The listener is called directly, with no view.
        new ContactTextShareListener(contact, subject, html, email).onClick(null);
        return shadowOf(contact).getNextStartedActivity();
    }

    @Test
    public void eachButtonStartsItsIntent() {
        Contact7164 contact = open();
        int[] ids = { R.id.call, R.id.dial, R.id.phone, R.id.message, R.id.email, R.id.map, R.id.browser,
            R.id.invite };
        // The data URIs are in the same order as the ids; the eighth button, invite, is an e-mail
        // view intent too.
        String[] data = { "tel:+15550100", "tel:+15550101", "tel:+15550102", "sms:+15550103",
                "mailto:office@example.com", "geo:0,0?q=1+Main+Street,+Springfield", "http://www.example.com/", "mailto:friend@example.com" };
        Intent intent = null;
        for (int i = 0; i < ids.length; i++) {
            intent = click(contact, ids[i]);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(data[i], intent.getDataString());
        }
        // The last intent, from invite, carries subject and text extras that are empty, not
        // missing.
        assertEquals("", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("", intent.getStringExtra(Intent.EXTRA_TEXT));

        // The text button sends SENDTO rather than VIEW, with the address and subject also given
        // as extras.
        intent = click(contact, R.id.text);
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto:info@example.com", intent.getDataString());
        assertArrayEquals(new String[] { "info@example.com" },
                intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Example Shop", intent.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void textBlockFallsBackToStrippedTextAndSharesWithoutAddress() {
        Contact7164 contact = open();
        // With an empty subject, the HTML is stripped of tags and used as the subject: "<b>Hi</b>
        // there" becomes "Hi there".
        Intent intent = share(contact, "", "<b>Hi</b> there", "a@example.com");
        assertEquals("mailto:a@example.com", intent.getDataString());
        assertEquals("Hi there", intent.getStringExtra(Intent.EXTRA_SUBJECT));

        // With no address, the share falls back to a plain-text SEND to any app, and the subject
        // is kept.
        intent = share(contact, "Subject", "<b>Hi</b> there", "");
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertEquals("Hi there", intent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Subject", intent.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void urlNothingOpensShowsToast() {
        Contact7164 contact = open();
        // Makes startActivity fail when nothing resolves the intent, so the browser button reaches
        // its no-app case.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(click(contact, R.id.browser));
        assertEquals("No application could be found to open the url.",
                ShadowToast.getTextOfLatestToast());
    }
}
