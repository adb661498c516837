/*
 * Drives a content fragment's WebView. It sets the fragment's pageLoading flag and shows or hides
 * its progress indicator as pages start and finish. It also routes each navigation. Phone, mail,
 * map and market links go to system activities. Tapped ordinary links go to UrlLauncher. Asset
 * URLs, untapped navigations and any launch that throws are loaded in the WebView itself.
 */
package com.mivorio.dev2392.app231134;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ContentWebViewClient extends WebViewClient {

final RSSContentFragment fragment;

ContentWebViewClient(RSSContentFragment contentFragment) {
	this.fragment = contentFragment;
}

@Override
public final void onPageFinished(WebView view, String url) {
	fragment.pageLoading = false;
	fragment.hideProgress();
}

@Override
public final void onPageStarted(WebView view, String url, Bitmap favicon) {
	fragment.pageLoading = true;
	fragment.showProgress();
}

@Override
public final boolean shouldOverrideUrlLoading(WebView view, String url) {
	
	// tel: links open the dialer prefilled with the number. If starting the activity throws, the
	// WebView loads the URL instead.
	if(url.startsWith("tel:")) {
		try {
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
			fragment.startActivity(intent);
		} catch (Exception error) {
			view.loadUrl(url);
		}
	} else {
		if(url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("market://")) {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				fragment.startActivity(intent);
			} catch (Exception error) {
				view.loadUrl(url);
			}
		} else {
	   		// A hit type other than UNKNOWN_TYPE means the navigation came from a tapped element.
	   		// Navigations of unknown type, such as redirects, stay inside the WebView.
	   		WebView.HitTestResult result = view.getHitTestResult();
	   		boolean tapped = result != null && result.getType() != WebView.HitTestResult.UNKNOWN_TYPE;
        	
	   		if(tapped) {
	        	try {
		        	// Asset URLs always stay in the WebView, even when tapped.
		        	if(!URLUtil.isAssetUrl(url))
		        		try {
		        			UrlLauncher.openUrl(view.getContext(), url);
		        		} catch (ActivityNotFoundException e) {
		        			view.loadUrl(url);
		        		}
	        		else
	        			view.loadUrl(url);
	        	} catch (Exception error) {
	        		view.loadUrl(url);
	        	}
	   		} else
	   			view.loadUrl(url);
   		}
	}
	
	// Returning true tells WebView that the client handled every URL, so each branch above has to
	// load or launch the URL itself.
	return true;
}}
