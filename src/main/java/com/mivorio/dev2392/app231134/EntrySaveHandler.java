/*
 * Turns the shared entry buffer into a stored row. An item's start tag clears the buffer; its end
 * tag fills gaps, fetches a thumbnail and inserts the row through the entry's content resolver.
 * Nothing is saved unless the entry's unread flag is set. The thumbnail is fetched twice: once to
 * read its size and choose a sample rate, then to decode it. The scaled bitmap is then written as
 * JPEG into the new row's stream.
 */
package com.mivorio.dev2392.app231134;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

final class EntrySaveHandler extends XmlRule {
	final FeedRules owner;

	EntrySaveHandler(FeedRules owner, XmlRuleType type, String path, String... attributes){
		super(type, path, attributes);
		this.owner = owner;
	}

	@Override
	public void handleTag(boolean isStartTag, Object buffer) {
		RssEntry entry = (RssEntry)buffer;

		// a new item starts: clear the values of the previous one
		if (isStartTag){
			entry.reset();
			return;
		}

		// Entries not flagged unread are dropped at the end tag.
		if (entry.unread){
			ContentValues values = new ContentValues();

			// An empty description takes the encoded text, but only when encoded has text.
			if ((entry.description == null || entry.description.equals("")) &&
			    entry.encoded != null && !entry.encoded.equals(""))
				entry.description = entry.encoded;

			// Content gets the same fallback independently, so both fields can end up holding the
			// encoded text.
			if ((entry.content == null || entry.content.equals("")) &&
			    entry.encoded != null && !entry.encoded.equals(""))
				entry.content = entry.encoded;

			// pubDate must be non-null here, since equals is called on it. A value equal to
			// defaultDate means no date was read, so updated is used, and hasDate records whether
			// any date was found.
			if (entry.pubDate.equals(entry.defaultDate)){
				if (entry.updated == null || entry.updated.equals("")) {
					entry.hasDate = false;
				} else {
					entry.pubDate = entry.updated;
					entry.hasDate = true;
				}
			} else
				entry.hasDate = true;

			// without a thumb, look for an image in the text fields, else use the channel image
			if(entry.cacheEnabled && (entry.thumb == null || entry.thumb.equals(""))){
				// Runs only with caching enabled. findThumb is tried on description, then content,
				// then encoded, stopping at the first that returns true.
				if( entry.findThumb(entry.description) ){
					// found in the description
				}else{
					if( entry.findThumb(entry.content) ) {
						// found in the content
					}
					else {
						if( entry.findThumb(entry.encoded) ) {
							// found in the encoded content
						}else{
							entry.thumb = entry.channelImage;
						}
					}
				}
			}

			// thumb is put now and is replaced with an empty string further down if the image
			// cannot be fetched or decoded.
			values.put("title", entry.title);
			values.put("link", entry.link);
			values.put("media_link", entry.mediaLink);
			values.put("description", entry.description);
			values.put("content", entry.content);
			values.put("channel_id", entry.feedId);
			values.put("updated", entry.updated);
			values.put("thumb", entry.thumb);
			// The summary comes from description, or from content when description is empty.
			String text = entry.description;

			if (text == null || text.equals(""))
				text = entry.content;

			// Write summary
			Document document = Jsoup
					.parse(text);

			if (document == null)
				document = Jsoup
						.parseBodyFragment(text);

			if (document != null) {
				org.jsoup.nodes.Element body = document.body();
				// body().text() drops the markup and keeps only the visible text.
				text = body.text();
			}
			// Capped at 300 characters: a 450-character text keeps its first 300.
			values.put("summary", (text.length() >300) ? text.substring(0, 300) : text);

			values.put("has_date", entry.hasDate);

			values.put("pubdate", entry.pubDate);

			// preview stays null unless the thumb URL decodes to a bitmap.
			Bitmap preview = null;
			if (entry.thumb != null && !entry.thumb.equals("")){
				InputStream inputstream = null;
				final int thumbIconSize = 100;
				// Images of 40,000 pixels or more are downsampled; smaller ones are decoded at
				// full size.
				final int maxPixelCount = 200*200;
				try {
					// Obtain preview's properties
					URL url = new URL(entry.thumb);
					inputstream =
						(InputStream) url.getContent();
					BufferedInputStream bufferedStream = new BufferedInputStream(inputstream, 4096);
					BitmapFactory.Options properties = new BitmapFactory.Options();
					// With inJustDecodeBounds set, this first decode fills in only the width and
					// height and returns no bitmap.
					properties.inJustDecodeBounds = true;
					BitmapFactory.decodeStream(new SkipInputStream(bufferedStream), null, properties);
					// -1 means the bounds could not be read. The options then become null, so the
					// second decode uses defaults.
					if (properties.outWidth == -1 || properties.outHeight == -1)
						properties = null;
					else {
						// Scale by the height unless the height is nearer the icon size than the width
						boolean scaleByHeight = true;
						// The side farther from 100 px drives the sample size. For 800x600,
						// |600-100|=500 is less than |800-100|=700, so the width is used.
						if (Math.abs(properties.outHeight-thumbIconSize) < Math.abs(properties.outWidth-thumbIconSize)){
							scaleByHeight = false;
						}
						if ((properties.outHeight*properties.outWidth) >= maxPixelCount){
							// Largest power of two not above side/100, using integer division:
							// 800/100=8 gives 8, decoding 800x600 to 100x75, and 350/100=3 gives
							// 2.
							properties.inSampleSize = (int)Math.pow(2, Math.floor(
									Math.log(
										(scaleByHeight)? (properties.outHeight / thumbIconSize):
										(properties.outWidth / thumbIconSize)
									)/Math.log(2.)));
						}
						// Cleared so the second decode returns real pixels.
						properties.inJustDecodeBounds = false;
					}
					// The first pass has consumed the stream, so it is closed and the URL is
					// opened again.
					bufferedStream.close();
					if (inputstream != null)
						inputstream.close();

					// Decode the preview itself
					url = new URL(entry.thumb);
					inputstream =
						(InputStream) url.getContent();
					bufferedStream = new BufferedInputStream(inputstream, 4096);
					preview = BitmapFactory.decodeStream(new SkipInputStream(bufferedStream), null, properties);
					if (preview == null){
						// Nullify image link
						values.put("thumb", "");
					}
					bufferedStream.close();
					if (inputstream != null)
						inputstream.close();
				} catch (Exception e) {
					// Any failure while fetching or decoding clears the stored thumb.
					values.put("thumb", "");
					if (inputstream != null)
						try { inputstream.close(); } catch (Exception ce) { }
				}
			}
			// The row is inserted first so that its URI exists when the preview is written.
			Uri newEntryUri = entry.resolver.insert(EntryColumns.entriesUri, values);

			if (preview != null){
				OutputStream out=null;
				try {
					// The preview is written as JPEG at quality 50 into the stream the resolver
					// opens for the new row.
					out = entry.resolver.openOutputStream(newEntryUri, "w");
					preview.compress(Bitmap.CompressFormat.JPEG, 50, out);
					out.flush();
					out.close();
				} catch (Exception e) {
					// the entry stays without a stored preview
					if (out != null)
						try { out.close(); } catch (Exception ce) { }
				}
			}
		}
	}
}
