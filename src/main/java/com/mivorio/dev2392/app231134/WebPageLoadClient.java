/*
 * Follows page loads in a Map17017 WebView. A page start sets progressVisible and shows progress.
 * A page finish sets firstFix, clears progressVisible, calls Map17017.requestLocationUpdates and
 * hides progress.
 */
package com.mivorio.dev2392.app231134;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebPageLoadClient extends WebViewClient {
        
final Map17017 owner;

WebPageLoadClient(Map17017 owner) {
	super();
	this.owner = owner;
}

@Override
public final void onPageFinished(WebView view, String url) {

	owner.firstFix = true;
	owner.progressVisible = false;
	
	Map17017.requestLocationUpdates(owner);
	owner.hideProgress();
}

@Override
public final void onPageStarted(WebView view, String url, Bitmap favicon) {
	
	owner.progressVisible = true;
	owner.showProgress();
}}
