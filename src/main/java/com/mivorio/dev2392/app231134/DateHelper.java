package com.mivorio.dev2392.app231134;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Feed dates: stored as UTC ISO 8601 text, which sorts by time, and shown relative to now.
 */
final class DateHelper {
	/**
	 * Fixed width, with a literal Z and formatted in UTC, so string order equals time order.
	 */
	private static final String STORED = "yyyy-MM-dd'T'HH:mm:ss'Z'";

	private static Date parse(String pattern, String text) {
		try {
			// A new SimpleDateFormat per call, since instances are not thread-safe. Locale.US lets
			// English day and month names parse on any device locale.
			return new SimpleDateFormat(pattern, Locale.US).parse(text);
		} catch (ParseException e) {
			return null;
		}
	}

	/** Reads an RFC 822 or ISO 8601 date, as feeds write them and as they are stored; null if neither. */
	static Date parseDate(String text) {
		// A null text throws NullPointerException.
		String s = text.trim();
		// A T at index 10 marks ISO 8601. Example: "…T10:20:30.123+02:00" drops ".123" and becomes
		// "+0200"; a trailing Z becomes "+0000".
		if (s.length() > 10 && s.charAt(10) == 'T')
			return parse("yyyy-MM-dd'T'HH:mm:ssZ", s.replaceFirst("\\.\\d+", "")
					.replaceFirst("Z$", "+0000").replaceFirst("([+-]\\d\\d):(\\d\\d)$", "$1$2"));
		// RFC 822 with the weekday first, then without it.
		Date date = parse("EEE, d MMM yyyy HH:mm:ss z", s);
		return date != null ? date : parse("d MMM yyyy HH:mm:ss z", s);
	}

	/** The stored text of a date; empty for none. */
	static String formatDate(Date date) {
		if (date == null)
			return "";
		SimpleDateFormat format = new SimpleDateFormat(STORED, Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format.format(date);
	}

	static String currentDate() {
		return formatDate(new Date());
	}

	/** "5 minutes ago" up to three days back, else the date and time. */
	static String formatRelativeDate(Context context, Date date, Date now) {
		Resources res = context.getResources();
		// Future dates give a negative delta and fall through to the absolute form.
		long delta = now.getTime() - date.getTime();
		String time = DateFormat.getTimeInstance(DateFormat.SHORT).format(date);
		if (delta < 0 || delta >= 3 * DateUtils.DAY_IN_MILLIS)
			return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date) + " - " + time;
		if (delta < DateUtils.MINUTE_IN_MILLIS)
			return quantity(res, R.plurals.seconds_ago, delta / DateUtils.SECOND_IN_MILLIS);
		if (delta < DateUtils.HOUR_IN_MILLIS)
			return quantity(res, R.plurals.minutes_ago, delta / DateUtils.MINUTE_IN_MILLIS);
		if (delta < DateUtils.DAY_IN_MILLIS)
			return quantity(res, R.plurals.hours_ago, delta / DateUtils.HOUR_IN_MILLIS);
		// Example: a delta of 50 hours gives 50 / 24 = 2, so "2 days ago - " and the time.
		return quantity(res, R.plurals.days_ago, delta / DateUtils.DAY_IN_MILLIS) + " - " + time;
	}

	private static String quantity(Resources res, int id, long count) {
		// The int cast only chooses the plural form. Counts here stay below 60.
		return res.getQuantityString(id, (int) count, count);
	}
}
