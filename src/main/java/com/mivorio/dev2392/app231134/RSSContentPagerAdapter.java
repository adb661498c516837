/*
 * Pager adapter that builds one RSSContentFragment for each cursor row. Each fragment gets the
 * row's title and link, a description from the activity's helper, a relative date, and the
 * activity's item action. The date stays empty when pubdate is null, empty or cannot be parsed.
 */
package com.mivorio.dev2392.app231134;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Date;

public final class RSSContentPagerAdapter extends FragmentCursorAdapter {

	final RSSContentActivity activity;
	

	

	public RSSContentPagerAdapter(RSSContentActivity activity, Context context, FragmentManager fm, Cursor cursor) {
		super(context, fm, cursor);
		this.activity = activity;
	}

	@Override
	public final Fragment createFragment(Context context, Cursor cursor) {
		 // getColumnIndexOrThrow throws IllegalArgumentException if the cursor has no such column,
		 // so the cursor must include title, link and pubdate.
		 String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
		 String link = cursor.getString(cursor.getColumnIndexOrThrow("link"));
		 String description = RSSContentActivity.getDescription(cursor);
		 String date = "";
		 String pubDate = cursor.getString(cursor.getColumnIndexOrThrow("pubdate"));		 
		 if(pubDate != null && !pubDate.equals("")) {
			 Date d = DateHelper.parseDate(pubDate);
			 // The relative date is measured against the moment this fragment is created.
			 Date now = new  Date();
			 if(d != null){
				 date = DateHelper.formatRelativeDate(context, d, now);
			 }
		 }

		return RSSContentFragment.newInstance(title, link, description, date, activity.itemAction);
	}
		
}
