/*
 * Binds entry rows from a content-provider cursor to list rows and reuses views through
 * EntryViewHolder tags. newView inflates the plain or the media row layout, depending on which
 * constructor was used. bindView fills the title, summary and date. For media rows it also sets a
 * thumbnail, taken from a process-wide soft-reference cache or loaded by ThumbnailLoadTask, which
 * stores its results back through cacheBitmap. When the data changes, onContentChanged remembers
 * the entry shown at the top and scrolls back to it after the requery.
 */
package com.mivorio.dev2392.app231134;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.ref.SoftReference;
import java.text.DateFormat;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

/**
 * CursorAdapter that binds RSS entry rows to views.
 */
public final class RSSEntryAdapter extends CursorAdapter {

	/**
	 * One transparent drawable shared by every inline HTML image in titles.
	 */
	static ColorDrawable placeholderDrawable = new ColorDrawable(Color.TRANSPARENT);
	/**
	 * Thumbnail cache keyed by entry URI string and shared by all adapters. Soft references let
	 * the garbage collector reclaim bitmaps, and bindView drops keys whose bitmap is gone. 15 is
	 * only the initial capacity, not a size limit.
	 */
	static final ConcurrentHashMap<String, SoftReference<Bitmap>> bitmapCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>(15);
	
	static Html.ImageGetter imageGetter = new PlaceholderImageGetter();
	
	Context context;

	private final LayoutInflater inflater;
	private int layoutRes;
	private int idColumn, titleColumn, summaryColumn, linkColumn, contentColumn, pubDateColumn, thumbColumn;
	private int titleViewId, descriptionViewId, dateViewId, thumbnailViewId;

	private boolean showThumbnails = false;

	/**
	 * Set to false in both constructors. When true, onContentChanged subtracts one position to
	 * account for a list header.
	 */
	private boolean hasHeaderOffset;
	private ListView listView;

	/**
	 * Plain-row constructor: it leaves thumbnails off. Each getColumnIndexOrThrow throws if its
	 * column is missing, so the cursor must include all seven columns.
	 */
	public RSSEntryAdapter(Context context, Cursor cursor, ListView listView)
	{
		super(context, cursor, true);
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.layoutRes = R.layout.rss_entry_row;

		this.idColumn = cursor.getColumnIndexOrThrow(EntryColumns._ID);
		this.titleColumn = cursor.getColumnIndexOrThrow("title");
		this.summaryColumn = cursor.getColumnIndexOrThrow("summary");
		this.linkColumn = cursor.getColumnIndexOrThrow("link");
		this.contentColumn = cursor.getColumnIndexOrThrow("content");
		this.pubDateColumn = cursor.getColumnIndexOrThrow("pubdate");
		this.thumbColumn = cursor.getColumnIndexOrThrow("thumb");

		this.titleViewId = R.id.entry_title;
		this.descriptionViewId = R.id.entry_description;
		this.dateViewId = R.id.entry_date;
		
		this.listView = listView;
		this.hasHeaderOffset = false;
	}

	/**
	 * Media-row constructor: it uses the media layout, records the thumbnail view id and turns
	 * thumbnail binding on.
	 */
	public RSSEntryAdapter(Context context, Cursor cursor, ListView listView, byte placeholder)
	{
		super(context, cursor, true);
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.layoutRes = R.layout.rss_media_entry_row;

		this.idColumn = cursor.getColumnIndexOrThrow(EntryColumns._ID);
		this.titleColumn = cursor.getColumnIndexOrThrow("title");
		this.summaryColumn = cursor.getColumnIndexOrThrow("summary");
		this.linkColumn = cursor.getColumnIndexOrThrow("link");
		this.contentColumn = cursor.getColumnIndexOrThrow("content");
		this.pubDateColumn = cursor.getColumnIndexOrThrow("pubdate");
		this.thumbColumn = cursor.getColumnIndexOrThrow("thumb");

		this.titleViewId = R.id.entry_title;
		this.descriptionViewId = R.id.entry_description;
		this.dateViewId = R.id.entry_date;
		this.thumbnailViewId = R.id.thumbnail;
		showThumbnails = true;

		this.listView = listView;
		this.hasHeaderOffset = false;
	}

	/**
	 * Null bitmaps are skipped. A non-null bitmap replaces any earlier entry under the same key.
	 */
	static void cacheBitmap(String key, Bitmap bitmap) {
		if(bitmap != null) {
			bitmapCache.put(key, new SoftReference<Bitmap>(bitmap));
		}
	}

	@Override
	public final void bindView(View rowView, Context context, Cursor cursor){

		// A row without a holder from newView has no views to fill, so it is left as is.
		if(rowView == null) {
			return;
		}
		if(cursor == null) {
			return;
		}
		EntryViewHolder holder = (EntryViewHolder)rowView.getTag();
		
		if(holder == null) {
			return;
		}
		
		// Kept so that onContentChanged can tell which entry sits in the top row.
		holder.entryId = cursor.getInt(idColumn);

		if(showThumbnails && holder.thumbView != null) {
			// Clearing the tag detaches any load task started for this recycled row. That task's
			// later result then fails its tag check and is not shown here.
			holder.thumbView.setTag(null);
			Uri entryUri = null;
			try {
				// For example, id 42 gives the entries URI followed by /42. That string is the
				// cache key, and the same URI is what the task opens.
				entryUri = ContentUris.withAppendedId(EntryColumns.entriesUri, cursor.getInt(idColumn));
				if(entryUri != null) {
					SoftReference<Bitmap> bitmapReference = null;
					Bitmap bitmap = null;
					String entryUriString = entryUri.toString();
					bitmapReference = bitmapCache.get(entryUriString);
					if(bitmapReference != null) {
						bitmap = bitmapReference.get();
						// The garbage collector cleared the bitmap, so the stale key is removed
						// and the thumbnail is treated as uncached.
						if(bitmap == null) {
							bitmapCache.remove(entryUriString);
						}
					}
					
					if(bitmap != null) {
						holder.thumbView.setImageBitmap(bitmap);
						holder.thumbView.setTag(null);
					} else {
						// The thumb column only decides whether a thumbnail exists. The image data
						// is read through the entry URI.
						String thumb = cursor.getString(thumbColumn);
						
						if(thumb != null && !thumb.equals("")) {
							// Blanking the image stops a recycled row from showing the previous
							// entry's thumbnail while the load runs.
							holder.thumbView.setImageBitmap(null);
							ThumbnailLoadTask loadTask = new ThumbnailLoadTask(this, holder.thumbView);
							// The tag marks this task as the row's current load, which
							// ThumbnailLoadTask checks before it sets the image.
							holder.thumbView.setTag(loadTask);
							
							loadTask.execute(new Uri[]{entryUri});
						}		
						
						else
						{
							holder.thumbView.setImageResource(R.drawable.rss_feed_default);
						}
					}
				}
			} catch(Exception error) {
			}
		}
		
		// Bind the title
		if(holder.titleView != null) {

			String title = cursor.getString(titleColumn);
			if(title != null) {
				// Titles may contain HTML markup. Embedded images are replaced by the placeholder
				// getter.
				holder.titleView.setText(Html.fromHtml(title, imageGetter, null));
			} else {
				holder.titleView.setText("");
			}
		}

		// Bind the description
		if(holder.summaryView != null) {
			final String desc = cursor.getString(summaryColumn);
			
			if(desc != null) {
				// A summary that is empty or identical to the title adds nothing, so the view is
				// hidden.
				if(desc.equals(cursor.getString(titleColumn)) || desc.equals("")) {
					
					// no summary... clear it out
					holder.summaryView.setVisibility(View.GONE);	
				} else {		
					// Only leading whitespace is removed. For example, "  Text " is shown as "Text
					// ".
					holder.summaryView.setText(desc.replaceAll("^\\s+",""));
					// A recycled row may have had its summary hidden, so visibility is restored
					// here.
					if(holder.summaryView.getVisibility() != View.VISIBLE) {
						holder.summaryView.setVisibility(View.VISIBLE);
					}
				}
			} else {
				// no summary... clear it out
				holder.summaryView.setVisibility(View.GONE);
			}
		}

		// Bind the date
		if(holder.dateView != null) {
			 String pubDate = cursor.getString(pubDateColumn);		 
			 if(pubDate != null && !pubDate.equals("")) {
				 Date d = DateHelper.parseDate(pubDate);
				 Date now = new Date(); 
				 if(d != null){
					 String date = null;
					 
					 if(this.context != null) {
						 // delta is the age of the entry in milliseconds. Each branch below
						 // divides it by the unit of its range and rounds down.
						 long delta = now.getTime() - d.getTime();
						 long count;

						 // A future date gives a negative delta, skips every relative form and
						 // falls to the absolute format below.
						 if(delta >= 0) {
		
							 // For example, a delta of 90,000 ms is at least one minute, so the
							 // minutes branch gives 90,000 / 60,000 = 1 and uses the minutes_ago
							 // plural with 1.
							 if(delta < DateUtils.MINUTE_IN_MILLIS) {				                          				                             
								 count = delta / DateUtils.SECOND_IN_MILLIS;
								 date = this.context.getResources().getQuantityString(R.plurals.seconds_ago, (int)count, count);
							 } else if(delta < DateUtils.HOUR_IN_MILLIS) {
								 count = delta / DateUtils.MINUTE_IN_MILLIS;
								 if(count >= 0) {
									 date = this.context.getResources().getQuantityString(R.plurals.minutes_ago, (int)count, count);
								 }
							 } else if(delta < DateUtils.DAY_IN_MILLIS) {
								 count = delta / DateUtils.HOUR_IN_MILLIS;
								 if(count >= 0) {
									 date = this.context.getResources().getQuantityString(R.plurals.hours_ago, (int)count, count);
								 }
		
							 } else if(delta < 3 * DateUtils.DAY_IN_MILLIS) {
								 // For ages under three days this shows whole days plus the time
								 // of day. For example, 50 hours gives 2 days followed by the
								 // short time.
								 count = delta / DateUtils.DAY_IN_MILLIS;
								 if(count >= 0) {
									 date = this.context.getResources().getQuantityString(R.plurals.days_ago, (int)count, count);
				                     date += " - " + DateFormat.getTimeInstance(DateFormat.SHORT).format(d);
								 }
							 }
		
							 
						 }
					 }
					 
					 // date is still null when the entry is in the future, at least three days
					 // old, or the context is null. In those cases the medium date plus the short
					 // time is shown.
					 if(date == null) {
						 date = DateFormat.getDateInstance(DateFormat.MEDIUM).format(d);
						 date = date + " - " + DateFormat.getTimeInstance(DateFormat.SHORT).format(d);
					 }
		
					 holder.dateView.setText(date);
				 } else {
					 holder.dateView.setText("");
				 }
			 } else {
				 holder.dateView.setText("");
			 }
		}
	}

	@Override
	public final View newView(Context context, Cursor cursor, ViewGroup parent)
	{
		View rowView = inflater.inflate(layoutRes, parent, false);
		if(rowView == null) {
			return null;
		}
		EntryViewHolder holder = new EntryViewHolder();

		holder.titleView = (TextView)rowView.findViewById(titleViewId);
		holder.summaryView = (TextView)rowView.findViewById(descriptionViewId);
		holder.dateView = (TextView)rowView.findViewById(dateViewId);
		if(showThumbnails) {
			holder.thumbView = (ImageView)rowView.findViewById(thumbnailViewId);
		} else {
			holder.thumbView = null;
		}

		rowView.setTag(holder);

		return rowView;
	}

	/**
	 * The top row's entry id is captured before super.onContentChanged, because the requery inside
	 * it can move rows.
	 */
	@Override
	protected final void onContentChanged() {

		int entryId = -1;
		int topPosition = 0;
		if(this.listView != null) {
			topPosition = this.listView.getFirstVisiblePosition();
			// When a header counts as a list position, this converts the list position to a cursor
			// row.
			if(this.hasHeaderOffset) {
				topPosition--;
			}
			// A negative value means the header is the first visible item, so no entry is tracked
			// and no scroll is restored.
			if(topPosition >= 0) {
				
				View topChild = this.listView.getChildAt(0);
				if(topChild != null) {
					EntryViewHolder holder = (EntryViewHolder)topChild.getTag();
					if(holder != null) {
						entryId = holder.entryId;
					}
				}
			}
		}
		
		super.onContentChanged();
	
		if(entryId != -1) {
			if(listView != null) {
				Cursor cursor = getCursor();
				if(cursor != null && !cursor.isClosed()) {
					// Scans the requeried cursor for the remembered id. position counts cursor
					// rows from zero.
					if(cursor.moveToFirst()) {

						int position = 0;												
						do {
							if(cursor.getInt(idColumn) == entryId) {
					        	// Found it
								if(position != topPosition) {
									// Shifts the current first visible list position by how far
									// the entry moved. For example, first visible 5, old top row 4
									// and found at row 7 gives 7 - 4 + 5 = 8.
									position = position - topPosition;
									position = position + this.listView.getFirstVisiblePosition();
									int top = 0;
									View topChild = this.listView.getChildAt(0);
									if(topChild != null) {
										// Reuses the current top child's pixel offset so the
										// restored row keeps its partial scroll on screen.
										top = topChild.getTop();
									}
									
									this.listView.setSelectionFromTop(position, top);
								} 
					        	break;
					        }
							
							position++;
						
						} while (cursor.moveToNext());
					}
				}
			}
		}
	}
}
