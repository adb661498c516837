package com.mivorio.dev2392.app231134;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a file the web page wants to download to an app that can open its URL.
 */
final class FileDownloadListener implements DownloadListener {
    private final Context context;

    FileDownloadListener(Context context) {
        this.context = context;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
            String mimetype, long contentLength) {
        try {
            // No FLAG_ACTIVITY_NEW_TASK is set, so the context must be an Activity. A null url
            // makes Uri.parse throw.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // No app can open it: the download is dropped.
        }
    }
}
