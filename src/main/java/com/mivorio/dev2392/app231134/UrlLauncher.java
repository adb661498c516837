package com.mivorio.dev2392.app231134;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a URL to a browser; throws ActivityNotFoundException when there is none.
 */
final class UrlLauncher {
	/**
	 * The caller handles ActivityNotFoundException. The URL is passed on without adding a scheme.
	 */
	static void openUrl(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
