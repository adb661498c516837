package com.mivorio.dev2392.app231134;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Builds the intents that hand an action to another app and starts them from the given context.
 */
final class IntentHelper {
    /** Views the uri, such as a tel:, sms:, mailto:, geo: or web address. */
    static void performAction(Context context, String uri) {
        // Uri.parse does not validate the string; startActivity throws ActivityNotFoundException
        // when no installed app handles the uri.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    /** Views the uri with the subject and text as extras. */
    static void startActionWithExtras(Context context, String uri, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(intent);
    }

    /** Opens the url in a browser; throws ActivityNotFoundException when no app can open it. */
    static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // BROWSABLE limits the match to activities that accept being opened from a link.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        context.startActivity(intent);
    }

    /** Shares plain text with the apps that take it. */
    static void shareText(Context context, String text, String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(intent);
    }

    /** Writes an e-mail with the subject and an empty body. */
    static void sendEmail(Context context, String address, String subject) {
        sendEmail(context, address, subject, "");
    }

    /**
     * ACTION_SENDTO with a mailto: uri matches only apps handling that scheme; the address also
     * goes in EXTRA_EMAIL as a one-element array.
     */
    static void sendEmail(Context context, String address, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { address });
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(intent);
    }
}
