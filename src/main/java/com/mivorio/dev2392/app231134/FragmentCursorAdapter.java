/*
 * Drives a fragment pager from a cursor: subclasses build each page in createFragment from the row
 * the cursor was moved to. Live fragments are mapped to their row id in instantiateItem and
 * unmapped in destroyItem, and getItemPosition looks each id up in itemPositions. Until
 * itemPositions is assigned, every page reports POSITION_NONE.
 */
package com.mivorio.dev2392.app231134;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.HashMap;

// Pager adapter that creates one fragment per cursor row and tracks each
// instantiated item by the row's "_id" value.
public abstract class FragmentCursorAdapter extends FragmentPagerAdapter {
	
	protected Context context;
	protected Cursor cursor;
	protected boolean cursorValid;
	protected int idColumn;
	protected HashMap objectIds = new HashMap();
	protected SparseIntArray itemPositions;

	public FragmentCursorAdapter(Context context, FragmentManager fm, Cursor cursor) {
		super(fm);
		// A null cursor leaves the adapter empty: count 0, getItem returns null and idColumn is
		// -1.
		boolean valid = (cursor != null);
		this.cursor = cursor;
		this.cursorValid = valid;
		this.context = context;

		if (valid) {
			// Throws IllegalArgumentException if the cursor has no "_id" column.
			idColumn = cursor.getColumnIndexOrThrow("_id");
		} else {
			idColumn = -1;
		}
	}

	public abstract Fragment createFragment(Context context, Cursor cursor);

	@Override
	public Fragment getItem(int position) {
		if (cursorValid) {
			// The cursor is shared, so createFragment must read the row now, before another call
			// moves it.
			cursor.moveToPosition(position);
			return createFragment(context, cursor);
		}

		return null;
	}

	@Override
	public int getCount() {
		return cursorValid ? cursor.getCount() : 0;
	}

	@Override
	public long getItemId(int position) {
		if (cursorValid) {
			if (cursor.moveToPosition(position)) {
				// FragmentPagerAdapter tags fragments by this id, so a page follows its row rather
				// than its position.
				return cursor.getInt(idColumn);
			}
		}

		// Falls back to the position when the row cannot be reached.
		return super.getItemId(position);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		if (!cursorValid) {
			// can't do anything with an invalid cursor
			throw new IllegalStateException("this should only be called when the cursor is valid");
		}

		if (!cursor.moveToPosition(position)) {
			throw new IllegalStateException("couldn't move cursor to position " + position);
		}

		int id = cursor.getInt(idColumn);
		Object fragment = super.instantiateItem(container, position);
		objectIds.put(fragment, id);
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		objectIds.remove(object);
		super.destroyItem(container, position, object);
	}

	@Override
	public int getItemPosition(Object object) {
		Integer id = (Integer) objectIds.get(object);
		if (id != null && itemPositions != null) {
			// A fragment for id 42 moves to page 3 if itemPositions maps 42 to 3; unknown ids give
			// POSITION_NONE.
			return itemPositions.get(id.intValue(), POSITION_NONE);
		} else {
			return POSITION_NONE;
		}
	}

}
