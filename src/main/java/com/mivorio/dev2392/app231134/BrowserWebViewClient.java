/*
 * Keeps the pageLoading and progressVisible flags of Facebook23408 in step with the WebView. When
 * a page starts, both flags are set and the progress is shown; when it finishes, both are cleared
 * and the progress is hidden.
 */
package com.mivorio.dev2392.app231134;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Mirrors WebView page load state into the owning screen's flags and progress indicator.
 */
final class BrowserWebViewClient extends WebViewClient {

final Facebook23408 owner;

BrowserWebViewClient(Facebook23408 owner) {
	super();
	this.owner = owner;
}

@Override
public final void onPageFinished(WebView view, String url) {
	owner.pageLoading = false;
	owner.progressVisible = false;
	owner.hideProgress();
}

@Override
public final void onPageStarted(WebView view, String url, Bitmap favicon) {
	owner.pageLoading = true;
	owner.progressVisible = true;
	owner.showProgress();
}}
