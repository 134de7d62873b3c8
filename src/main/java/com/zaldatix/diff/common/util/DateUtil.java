package com.zaldatix.diff.common.util;

import com.zaldatix.diff.common.exception.BPMBaseException;
import com.zaldatix.diff.common.exception.BPMSystemException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * The <code>DateUtil</code> class contains all methods used for handling dates in BPR business logic.
 * <p>
 * The constant representing the date format used by this class is "yyyy/MM/dd"
 * </p>
 * <p>
 * The constant representing the date time format used by this class is "yyyy/MM/dd hh:mm a"
 * </p>
 */

public class DateUtil {

	/**
	 * hh is the 12-hour clock and needs the a (AM/PM) marker to identify the hour uniquely.
	 */
	private static final String dateTimeFormat = "yyyy/MM/dd hh:mm a";
	private static final String dateFormat = "yyyy/MM/dd";
	private static final String CLASS_NAME = "DateUtil";
	private static final String dateFormatWithHyphen = "dd-MMM-yyyy";

	/**
	 * Converts the java.util.Date object to string representation. 1. if only date part is required, date is returned
	 * in "yyyy/MM/dd" format. 2. if both date and time are requires, date is returned in "yyyy/MM/dd hh:mm a" format.
	 * 
	 * @param date
	 *            Date The date which needs to convert to string
	 * @param onlyDate
	 *            boolean If true, only date part of the date is returned. If false, both date and time part is returned
	 * @return String String representation of the date.
	 */
	public static String getStringFromDate(final Date date, final boolean onlyDate) throws BPMBaseException {
		StringBuffer sb = new StringBuffer();
		String dateStr = "";

		if (date != null) {
			if (onlyDate) {
				SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat);
				sb.append(dateFormatter.format(date));
			} else {
				SimpleDateFormat dateTimeFormatter = new SimpleDateFormat(dateTimeFormat);
				sb.append(dateTimeFormatter.format(date));
			}
			// Upper-casing turns month names from dd-MMM-yyyy into capitals, for example
			// "05-JAN-2024".
			dateStr = sb.toString().toUpperCase();
		}

		return dateStr;
	}

	public static String getDifferentStringFromDate(final Date date) throws BPMBaseException {
		StringBuffer sb = new StringBuffer();
		String dateStr = "";

		if (date != null) {

			SimpleDateFormat dateTimeFormatter = new SimpleDateFormat(dateFormatWithHyphen);
			sb.append(dateTimeFormatter.format(date));

			dateStr = sb.toString().toUpperCase();
		}

		return dateStr;
	}

	public static void main(final String[] args) {
		System.out.println(DateUtil.getStringFromDate(DateUtil.getDateFromString("04/08/10"), true));
	}

	/**
	 * Converts the string to java.util.Date object. 1. if the trimmed input string length is at most 10, date is
	 * converted using the following format "yyyy/MM/dd" 2. Else date is converted using the following format
	 * "yyyy/MM/dd hh:mm a" 3. If the stringDate is null or empty returns null
	 * 
	 * @param stringDate
	 *            String The string which contains date / date and time
	 * @return Date Date object which contains the date / date time object
	 */
	public static Date getDateFromString(final String stringDate) throws BPMBaseException {
		try {
			Date date = null;

			if ((stringDate == null) || (stringDate.trim().length() == 0)) {
				return null;
			} else if (stringDate.trim().length() > 10) {

				SimpleDateFormat dateTimeFormatter = new SimpleDateFormat(dateTimeFormat);
				date = dateTimeFormatter.parse(stringDate);
			} else {
				SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat);
				date = dateFormatter.parse(stringDate);
			}

			return date;
		} catch (ParseException parseExp) {
			throw new BPMSystemException(
					"Unable Parse String to Date", parseExp, CLASS_NAME + ".getDateFromString(String stringDate)");
		}
	}

	public static Date getDateFromDifferentString(final String stringDate) throws BPMBaseException { //NOSONAR: thrown by inner code
		try {
			Date date = null;

			if ((stringDate == null) || (stringDate.trim().length() == 0)) {
				return null;
			} else {

				// MMM month names are parsed in the JVM default locale.
				SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormatWithHyphen);
				date = dateFormatter.parse(stringDate);
			}

			return date;
		} catch (ParseException parseExp) {
			throw new BPMSystemException(
					"Unable Parse String to Date with dd-MMM-yyyy", parseExp,
					CLASS_NAME + ".getDateFromDifferentString(String stringDate)");
		}

	}

	public static Date add24HoursToDate(final Date dt) {
		if (dt == null) {
			return null;
		}

		GregorianCalendar gcal = new GregorianCalendar();
		gcal.setTime(dt);
		// Adds 24 elapsed hours, not one calendar day, so across a daylight-saving change the
		// wall-clock time shifts by an hour.
		gcal.add(Calendar.HOUR, 24);
		return gcal.getTime();
	}

	/**
	 * This method adds the given time to the current date. The format of the string is the one described for
	 * addIntervalWithDate.
	 * 
	 * @param t
	 *            : String representing a time interval
	 * @return java.util.Date : object that represents the modified date
	 */
	public static Date addIntervalWithCurrentDate(final String t) {
		Date currentDate = new Date();
		Date newDate = addIntervalWithDate(currentDate, t);
		return newDate;
	}

	/**
	 * This method adds the given time to the given date. The following format for the string to pass to this method is
	 * described below:
	 * <P>
	 * Durations are represented by the format P[n]Y[n]M[n]DT[n]H[n]M[n]S where [n] represents the nth quantity of that
	 * unit of time. An optional sign '-' can prefix the format. Years, months and days are truncated to integers; hours,
	 * minutes and seconds can have a decimal part.
	 * <dl>
	 * <dt>P</dt>
	 * <dd>starts the duration format</dd>
	 * <dt>Y</dt>
	 * <dd>For years</dd>
	 * <dt>M</dt>
	 * <dd>For months; for minutes once T has been given</dd>
	 * <dt>D|d</dt>
	 * <dd>For days</dd>
	 * <dt>H|h</dt>
	 * <dd>For hours</dd>
	 * <dt>m</dt>
	 * <dd>For minutes</dd>
	 * <dt>S|s<dt>
	 * <dd>For seconds</dd>
	 * <dt>T</dt>
	 * <dd>starts the time portion of the format</dd>
	 * <dt>/</dt>
	 * <dd>
	 * Separates durations. A '-' directly after it sets the sign for the units that follow.</dd>
	 * </dl>
	 * 
	 * The period "." is used as decimal point. A trailing number without unit is taken as microseconds.
	 * <P>
	 * Examples are as follows:
	 * <ul>
	 * <li>P1Y2M -- 1 year and 2 months</li>
	 * <li>-PT2.5s -- minus 2.5 seconds</li>
	 * <li>PT2.36S -- 2.36 seconds</li>
	 * <li>P1D/PT1H -- 1 day and 1 hour</li>
	 * <li>PT1H/PT1H -- 2 hours</li>
	 * </ul>
	 * </P>
	 * 
	 * @param datePassed
	 *            : Date to calculate the new date from
	 * @param t
	 *            : String representing a time interval
	 * @return java.util.Date : object that represents the modified date
	 */
	public static Date addIntervalWithDate(final Date datePassed, final String t) {

		// A null or blank interval returns datePassed unchanged, including null.
		if ((t == null) || (t.trim().length() == 0)) {
			return datePassed;
		}

		// skip initial white space
		int i = 0;
		while ((i < t.length()) && Character.isWhitespace(t.charAt(i))) {
			i++;
		}
		if (i == t.length()) {
			throw new BPMSystemException(
					"Interval Format Error",
					"Interval Format Error for " + t,
					CLASS_NAME + ".addIntervalWithCurrentDate(String t)",
					null);
		}

		boolean neg = false;
		// A leading '-' negates every unit until a '/' resets the sign.
		if (t.charAt(i) == '-') {
			neg = true;
			i++;
		}

		// Months and days are kept apart from the time part because their length varies; the
		// calendar applies them below.
		int months = 0, days = 0;
		// time part, in microseconds
		long ms = 0;

		boolean timePart = false;

		while (i < t.length()) {

			while ((i < t.length()) && Character.isWhitespace(t.charAt(i))) {
				i++;
			}
			if (i == t.length()) {
				break;
			}

			// 'P' is skipped. 'T' switches 'M' to mean minutes, and a later '/' does not switch it
			// back.
			if (t.charAt(i) == 'P') {
				i++;
			} else if (t.charAt(i) == 'T') {
				timePart = true;
				i++;
			} else if (t.charAt(i) == '/') {
				if ((i + 1) >= t.length()) {
					throw new BPMSystemException(
							"Interval Format Error for " + t, "Interval Format Error for " + t, CLASS_NAME + ".addIntervalWithCurrentDate(String t)", null);
				}

				// "/-" makes the following units negative, while a plain "/" makes them positive
				// again.
				if (t.charAt(i + 1) == '-') {
					neg = true;
					i++;
				} else {
					neg = false;
				}
				i++;
			} else {

				// Reads a run of digits, optionally followed by '.' and more digits. A unit letter
				// with no number in front, as in "PY", throws.
				String num = extractNumber(t, i);
				i += num.length();

				String decimal = null;
				if (((i) < t.length()) && (t.charAt(i) == '.')) {
					i++;
					decimal = extractNumber(t, i);
					i += decimal.length();
				}

				while ((i < t.length()) && Character.isWhitespace(t.charAt(i))) {
					i++;
				}
				char unit;
				// A number at the end with no unit gets the marker 'x' and is treated as
				// microseconds.
				if (i == t.length()) {
					unit = 'x';
				} else {
					unit = t.charAt(i);
				}

				double magnitude;
				if (decimal == null) {
					// A digit run outside int range throws NumberFormatException.
					magnitude = Integer.parseInt(num);
				} else {
					magnitude = Double.valueOf(num + "." + decimal);
				}
				if (neg) {
					magnitude = -magnitude;
				}

				switch (unit) {
					case 'Y':
						// Fractional years are truncated before scaling, so "P1.5Y" adds 12
						// months.
						months += ((int) magnitude) * 12;
						break;
					case 'M':
						if (timePart) {
							// The time part is kept in microseconds; one minute is 60,000,000. For
							// example "PT2.5S" gives 2,500,000, which becomes 2,500 ms below.
							ms += (long) (magnitude * (60.0 * 1000.0 * 1000.0));
						} else {
							months += (int) magnitude;
						}
						break;
					case 'm':
						ms += (long) (magnitude * (60.0 * 1000.0 * 1000.0));
						break;
					case 'd':
					case 'D':
						days += (int) magnitude;
						break;
					case 'h':
					case 'H':
						ms += (long) (magnitude * (60.0 * 60.0 * 1000.0 * 1000.0));
						break;
					case 's':
					case 'S':
						ms += (long) (magnitude * (1000.0 * 1000.0));
						break;
					case 'x':
						ms += (long) magnitude;
						break;

					default:
						throw new BPMSystemException(
								"Interval Format Error for " + t,
								"Interval Format Error for " + t,
								CLASS_NAME + ".addIntervalWithCurrentDate(String t)",
								null);
				}
				// Steps past the unit character. For 'x' this moves past the end of the string and
				// ends the loop.
				i++;
			}
		}

		GregorianCalendar gcal = new GregorianCalendar();
		gcal.setTime(datePassed);
		// Months are added before days, and month addition clamps the day: 31 January plus "P1M"
		// gives the last day of February before any days are added.
		if (months != 0) {
			gcal.add(Calendar.MONTH, months);
		}
		if (days != 0) {
			gcal.add(Calendar.DAY_OF_YEAR, days);
		}
		if (ms != 0) {
			// Dividing by 1000 truncates toward zero, so sub-millisecond parts are dropped. Adding
			// to the instant directly means daylight-saving changes do not affect the time part.
			gcal.setTimeInMillis(gcal.getTimeInMillis() + ms / 1000L);
		}
		return gcal.getTime();
	}

	/**
	 * i is a local copy; the caller advances by the length of the returned string.
	 */
	private static String extractNumber(final String t, int i) throws BPMSystemException {
		int start = i;
		while ((i < t.length()) && Character.isDigit(t.charAt(i))) {
			i++;
		}
		String strNum = t.substring(start, i);
		if (strNum.length() == 0) {
			throw new BPMSystemException(
					"Interval Format Error for " + t, "Interval Format Error for " + t, CLASS_NAME + ".addIntervalWithCurrentDate(String t)", null);
		}
		return strNum;
	}

	/**
	 * Method to convert the string to java.util.Date object. 1) if the passed date is null returns null 2) Converts the
	 * xml gregorian calendar date to java.util.date.
	 * 
	 * @param date
	 *            : XMLGregorianCalendar to be converted
	 * @return java.util.Date : object that represents the converted date
	 */
	public static final Date getDateFromXMLGregorianCalendar(final XMLGregorianCalendar date) {
		try {
			if (date == null) {
				return null;
			}
			return date.toGregorianCalendar().getTime();
		} catch (Exception ex) {
			throw new BPMSystemException(
					"Unable to convert XMLGregorianCalendar to Date",
					ex,
					CLASS_NAME + ".getDateFromXMLGregorianCalendar");
		}
	}

}
