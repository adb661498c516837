/*
 * Loads one entry thumbnail off the UI thread. doInBackground opens the given content URI through
 * the adapter's context and decodes it. onPostExecute caches a decoded bitmap under the URI
 * string. It touches the ImageView only while the view's tag still refers to this task, so a
 * recycled row keeps its newer image. When decoding fails, that view shows the default feed image
 * instead.
 */
package com.mivorio.dev2392.app231134;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;

final class ThumbnailLoadTask extends AsyncTask
{
	final RSSEntryAdapter adapter;
	/**
	 * A weak reference, so the task does not keep a scrolled-away row view from being collected.
	 */
	private final WeakReference viewRef;

	private Uri uri;

	public ThumbnailLoadTask(RSSEntryAdapter adapter, ImageView imageView)
		{
		super();
		this.adapter = adapter;
		this.viewRef = new WeakReference<ImageView>(imageView);
	}

	private Bitmap loadBitmap(Uri... uris)
		{
		// Only the first URI is used. It is kept so onPostExecute can build the cache key.
		uri = uris[0];
		Bitmap bitmap = null;
		  
		InputStream stream = null;
		try {
			stream = adapter.context.getContentResolver().openInputStream(uri);
			
			BufferedInputStream inStream = new BufferedInputStream(stream, 4 * 1024);
			// decodeStream returns null for data it cannot decode, which leads to the default
			// image in onPostExecute.
			bitmap = BitmapFactory.decodeStream(inStream);
			inStream.close();
			stream.close();
		} catch (Exception error) {
			// Any failure leaves the bitmap null, after trying to close the stream.
			if (stream != null)
				try { stream.close(); } catch (Exception ce) { }
		}
		return bitmap;
	}

	@Override
	protected final Object doInBackground(Object[] params)
		{
		return loadBitmap((Uri[])params);
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		Bitmap bitmap = (Bitmap) result;
		if(bitmap != null) {
			RSSEntryAdapter.cacheBitmap(uri.toString(), bitmap);
		}
		if(viewRef != null) {
			ImageView imageView = (ImageView)viewRef.get();
			if(imageView != null) {
				if(this == imageView.getTag()) {
					if(bitmap != null) {
						imageView.setImageBitmap(bitmap);
					} else {
						imageView.setImageResource(R.drawable.rss_feed_default);
					}
					imageView.setTag(null);
		
				}
			}
		}
	}
}
