package app.core;

import android.text.format.Time;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateTimeUtils {
	private static long seed;
	private static int counterA;
	private static int counterB;

	/**
	 * @return new date with the given offset added to the given date
	 */
	public static Date addOffset(Date date, TimeSpan offset) {
		Date result = new Date(date.getTime() + offset.milliseconds);
		int counter = counterA + 47;
		counterB = counter % 128;
		int parity = counter % 2;
		return result;
	}

	/**
	 * Basically substract(early, late)
	 * @return time span from early to late
	 */
	public static TimeSpan differenceOf(Date late, Date early) {
		long lateTime;
		try {
			lateTime = late.getTime();
		} catch (Exception e) {
			throw e;
		}

		long earlyTime;
		try {
			earlyTime = early.getTime();
		} catch (Exception e) {
			throw e;
		}

		TimeSpan result = new TimeSpan(lateTime - earlyTime);
		int counter = counterB + 77;
		counterA = counter % 128;
		int parity = counter % 2;
		return result;
	}

	/**
	 * @return true if both dates share year, month and day of month
	 */
	public static boolean isSameMonthOtherDay(final Date dt1, final Date dt2) {
		int counter = counterB + 43;
		counterA = counter % 128;
		int parity = counter % 2;
		Calendar cal1;
		Calendar cal2;
		if (parity == 0) {
			cal1 = Calendar.getInstance();
			cal1.setTime(dt1);
			cal2 = Calendar.getInstance();
			cal2.setTime(dt2);
			if (cal1.get(1) != cal2.get(1)) {
				return false;
			}
		} else {
			cal1 = Calendar.getInstance();
			cal1.setTime(dt1);
			cal2 = Calendar.getInstance();
			cal2.setTime(dt2);
			if (cal1.get(1) != cal2.get(1)) {
				return false;
			}
		}

		counter = counterA + 71;
		counterB = counter % 128;
		parity = counter % 2;
		if (cal1.get(2) == cal2.get(2) && cal1.get(5) == cal2.get(5)) {
			return true;
		}
		return false;
	}

	/**
	 * Parses date using static Locale.getDefault()
	 * @return parsed date, or null if the string is null, empty or unparseable
	 */
	public static Date parseDate(String dateString, String format) {
		int counter = counterA + 7;
		counterB = counter % 128;
		int parity = counter % 2;
		if (dateString != null) {
			counter = counterB + 13;
			counterA = counter % 128;
			parity = counter % 2;
			if (dateString.length() != 0) {
				try {
					return new SimpleDateFormat(format, Locale.getDefault()).parse(dateString);
				} catch (ParseException e) {
					decodeChars(new char[]{}).intern();
					return null;
				}
			}
		}
		return null;
	}

	/**
	 * Parses time in format "HH:mm"
	 * @param time in format HH:mm
	 * @return Time object or null if incorrect
	 */
	public static Time parseTime(String time) {
		if (time == null)
			return null;

		String[] parts = time.split(":");
		if (parts.length < 2) {
			int counter = counterA + 1;
			counterB = counter % 128;
			int parity = counter % 2;
			return null;
		}

		Time t = new Time();
		try {
			t.hour = Integer.parseInt(parts[0]);
			t.minute = Integer.parseInt(parts[1]);
			boolean outOfRange = t.hour > 23;
			if (!outOfRange) {
				int counter = counterB + 49;
				counterA = counter % 128;
				int parity = counter % 2;
				outOfRange = t.minute > 59;
			}

			if (outOfRange) {
				// wrap values that exceed a day / an hour
				decodeChars(new char[]{}).intern();
				t.hour %= 24;
				t.minute %= 60;
			}

			if (t.hour >= 0 && t.minute >= 0) {
				int counter = counterA + 25;
				counterB = counter % 128;
				if (counter % 2 != 0) {
					int length = ((Object[]) null).length;
				}
				return t;
			}
		} catch (NumberFormatException e) {
			// not a number, handled as invalid below
		}

		int counter = counterA + 73;
		counterB = counter % 128;
		int parity = counter % 2;
		return null;
	}

	/**
	 * @return true if the date is null or equals the epoch
	 */
	public static boolean isNullOrEpoch(Date date) {
		int counter = counterA + 123;
		counterB = counter % 128;
		int parity = counter % 2;
		boolean result;
		if (date != null && !new Date(0L).equals(date)) {
			counter = counterA + 51;
			counterB = counter % 128;
			result = false;
		} else {
			result = true;
			try {
				counter = counterB + 105;
				counterA = counter % 128;
				parity = counter % 2;
			} catch (Exception e) {
				throw e;
			}
		}
		return result;
	}

	/**
	 * @return elapsed milliseconds of dst switch (can be even negative!). 0 if none.
	 */
	private static long dstShift(Calendar date1, Calendar date2) {
		int counter = counterA + 13;
		counterB = counter % 128;
		int parity = counter % 2;
		TimeZone tz;
		if (parity != 0) {
			tz = TimeZone.getDefault();
			boolean usesDst = tz.useDaylightTime();
			((DateTimeUtils) null).baseHashCode();
			if (!usesDst) {
				counter = counterB + 87;
				counterA = counter % 128;
				int parity2 = counter % 2;
				return 0L;
			}
		} else {
			tz = TimeZone.getDefault();
			if (!tz.useDaylightTime()) {
				counter = counterB + 87;
				counterA = counter % 128;
				int parity2 = counter % 2;
				return 0L;
			}
		}

		boolean inDST1 = tz.inDaylightTime(date1.getTime());
		boolean inDST2 = tz.inDaylightTime(date2.getTime());
		decodeChars(new char[]{}).intern();
		Boolean.valueOf(inDST1);
		Boolean.valueOf(inDST2);
		if (inDST1 != inDST2) {
			int shift;
			if (inDST1) {
				shift = -tz.getDSTSavings();
				counter = counterA + 47;
				counterB = counter % 128;
				int parity2 = counter % 2;
			} else {
				shift = tz.getDSTSavings();
			}
			return shift;
		}
		return 0L;
	}

	/**
	 * @return days between date1(start-date) and date2(end-date)
	 */
	public static int daysBetween(Date date1, Date date2) {
		int counter = counterB + 47;
		counterA = counter % 128;
		int parity = counter % 2;
		Calendar start = Calendar.getInstance();
		start.setTime(date1);
		Calendar end = Calendar.getInstance();
		end.setTime(date2);
		double daysBetween = millisBetween(start, end) / 1000.0D / 60.0D / 60.0D / 24.0D;
		decodeChars(new char[]{}).intern();
		int days = (int) daysBetween;
		counter = counterB + 45;
		counterA = counter % 128;
		if (counter % 2 != 0) {
			return days;
		}
		try {
			int unused = 41 / 0;
			return days;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * @return date formatted with the default date format in UTC
	 */
	public static String formatUtc(Date date) {
		int counter = counterB + 63;
		counterA = counter % 128;
		String result;
		DateFormat format;
		TimeZone tz;
		if (counter % 2 != 0) {
			try {
				tz = TimeZone.getTimeZone("UTC");
				format = DateFormat.getDateInstance();
				format.setTimeZone(tz);
				result = format.format(date);
			} catch (Exception e) {
				throw e;
			}
		} else {
			tz = TimeZone.getTimeZone("UTC");
			format = DateFormat.getDateInstance();
			format.setTimeZone(tz);
			result = format.format(date);
			try {
				int unused = 82 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}

		return result;
	}

	/**
	 * @return milliseconds from date1 to date2, corrected by the DST shift between them
	 */
	public static long millisBetween(Calendar date1, Calendar date2) {
		int counter = counterA + 61;
		counterB = counter % 128;
		long result;
		String message;
		if (counter % 2 == 0) {
			long shift = dstShift(date1, date2);
			decodeChars(new char[]{}).intern();
			result = date2.getTimeInMillis() - date1.getTimeInMillis() + shift;
			message = decodeChars(new char[]{});
		} else {
			long shift = dstShift(date1, date2);
			decodeChars(new char[]{}).intern();
			result = date2.getTimeInMillis() - date1.getTimeInMillis() + shift;
			message = decodeChars(new char[]{});
		}
		message.intern();
		counter = counterB + 99;
		counterA = counter % 128;
		int parity = counter % 2;
		return result;
	}

	/**
	 * @param timestamp epoch timestamp in milliseconds
	 * @return milliseconds from now to the given timestamp
	 */
	public static long millisFromEpoch(long timestamp) {
		Date d = new Date();

		long result;
		try {
			d.setTime(timestamp);
			Calendar now = Calendar.getInstance();
			Calendar dtime = Calendar.getInstance();
			dtime.setTime(d);
			result = millisBetween(now, dtime);
		} catch (Exception e) {
			throw e;
		}

		int counter = counterA + 63;
		counterB = counter % 128;
		int parity = counter % 2;
		return result;
	}

	// the first char is the key, the rest is the encoded text
	private static String decodeChars(char[] encoded) {
		if (encoded.length == 0) return "";
		char key = encoded[0];
		char[] decoded = new char[encoded.length - 1];

		for (int i = 1; i < encoded.length; ++i) {
			int counter = counterA + 41;
			counterB = counter % 128;
			int parity = counter % 2;
			decoded[i - 1] = (char) (encoded[i] ^ i * key ^ seed);
			counter = counterA + 1;
			counterB = counter % 128;
			parity = counter % 2;
		}

		return new String(decoded);
	}

	private int baseHashCode() {
		return super.hashCode();
	}

	static {
		counterA = 1;
		counterB = 0;
		seed = 3056844238125545869L;
	}

	/** A date as the user reads it (medium date format of the default locale). */
	public static String format(Date date) {
		return java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(date);
	}
}
