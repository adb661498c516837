package com.mivorio.dev2392.app231134;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Builds the about dialog: the app's name and version.
 */
final class DialogHelper {
    static Dialog createDialog(Activity activity) {
        // With a null listener, OK only dismisses the dialog.
        return new AlertDialog.Builder(activity).setTitle(R.string.app_name)
                .setMessage(aboutText(activity)).setPositiveButton(android.R.string.ok, null).create();
    }

    /** Sets the version line again before the dialog is shown. */
    static void prepareDialog(Dialog dialog) {
        // Other dialog types keep the message they were built with.
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).setMessage(aboutText(dialog.getContext()));
        }
    }

    private static String aboutText(Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Left empty when the package is not found.
        }
        // When the lookup fails, the version is passed as an empty argument.
        return context.getString(R.string.about_version, version);
    }
}
