/*
 * Reads an address, subject and body from string resources and hands them to
 * IntentHelper.sendEmail. It then logs an analytics event with the address and subject, plus a
 * feature hit.
 */
package com.mivorio.dev2392.app231134;

import android.content.Context;
import android.content.res.Resources;

public class Email6164 {
    public void runIntent(Context context) {
        // The resources come through the application context, while the send itself uses the
        // caller's context.
        Context appContext = context.getApplicationContext();
        Resources res = appContext.getResources();

        String email = res.getString(R.string.Email6164_address);
        String subject = res.getString(R.string.Email6164_subject);
        String text = res.getString(R.string.Email6164_text);

        IntentHelper.sendEmail(context, email, subject, text);
        AnalyticsTracker.trackEvent("Email", email, subject);
        AnalyticsTracker.trackFeature("Email");
    }
}
