package com.mivorio.dev2392.app231134;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Mirrors WebView page load state into the owning screen's flags and progress indicator.
 */
final class Custompage79582WebClient extends WebViewClient {

final Custompage79582 owner;

Custompage79582WebClient(Custompage79582 owner) {
	super();
	this.owner = owner;
}

@Override
public final void onPageFinished(WebView view, String url) {
	// The flag is cleared before hideProgress is called, so that call sees the finished state.
	owner.loading = false;
	owner.hideProgress();
}

@Override
public final void onPageStarted(WebView view, String url, Bitmap favicon) {
	// The flag is set before showProgress is called, so that call sees the loading state.
	owner.loading = true;
	owner.showProgress();
}}
