/*
 * When run, shows the stored message as a short Toast, using the RssService as its Context; the
 * caller chooses which thread runs it.
 */
package com.mivorio.dev2392.app231134;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
	final RssService service;
	String message;
	
    public ToastRunnable(RssService service, String message) {
        this.service = service;
        this.message = message;
    }

    @Override
    public final void run() {
    	Toast.makeText(service, message, Toast.LENGTH_SHORT).show();
    }
}
