package com.zaldatix.diff.common.util;

import com.zaldatix.diff.common.exception.BPMSystemException;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * This is data type conversion utility class.
 * <p>
 * All the generic data type conversion logic is added into this class.
 * </p>
 * 
 */

public class DataTypeConversionUtil {

	/**
	 * Process the given XML date value and returns the date value.
	 * 
	 * @param xmlDate the XML date
	 * @return the date, or null if xmlDate is null
	 */
	public static Date processDateField(final XMLGregorianCalendar xmlDate) {
		Date date = null;
		if (xmlDate != null) {
			// The calendar's own zone or offset fixes the instant, so the same wall-clock value
			// with different offsets gives different Dates.
			date = xmlDate.toGregorianCalendar().getTime();
		}
		return date;
	}

	/**
	 * Convert date to XmlGregorianCalendar.
	 * 
	 * @param date the date
	 * @return the XML gregorian calendar
	 */
	public static XMLGregorianCalendar convertDateToXmlGregorianCalendar(final Date date) {

		XMLGregorianCalendar xmlGregorianCalendar = null;

		DatatypeFactory datatypeFactory;
		try {
			datatypeFactory = DatatypeFactory.newInstance();

			GregorianCalendar gregorianCalendar = new GregorianCalendar();

			// A null date gives null. Failures while creating the factory are swallowed and also
			// give null. The calendar takes the JVM default time zone.
			if (date != null) {
				gregorianCalendar.setTime(date);
				xmlGregorianCalendar = datatypeFactory.newXMLGregorianCalendar(gregorianCalendar);
			}
		} catch (Exception e) {
			// We Donot want to throw exception;
		}
		return xmlGregorianCalendar;
	}

	/**
	 * Convert String to Big Decimal.
	 * 
	 * @param decimalStr the decimal string
	 * @return the big decimal
	 */
	public static BigDecimal toBigDecimal(final String decimalStr) {
		BigDecimal decimal = null;
		try {
			if ((decimalStr != null) && (decimalStr.trim().length() > 0)) {
				// Not trimmed before parsing, so " 1.5" is rejected. Rejected text is reported on
				// stderr and gives null, and blank input also gives null.
				decimal = new BigDecimal(decimalStr);

			}
		} catch (NumberFormatException nfe) {
			System.err.println("Not a valid numeric value");
		}
		return decimal;

	}

	/**
	 * Convert String to Long.
	 * 
	 * @param longStr the long string
	 * @return the long
	 */
	public static Long toLong(final String longStr) {
		Long longVal = null;
		try {
			if ((longStr != null) && (longStr.trim().length() > 0)) {
				longVal = new Long(longStr);
			}
		} catch (NumberFormatException nfe) {
			System.err.println("Not a valid numeric value");
		}
		return longVal;

	}

	/**
	 * Convert String to Java Date by trying different date formats
	 * 
	 * @param sDate the date string
	 * @return the date
	 * @throws Exception the exception
	 */
	public static Date toDate(final String sDate) throws Exception { // NOSONAR: thrown by inner code

		// Formats are tried in order and the first strict parse wins. The pattern with time comes
		// before "MM/dd/yyyy" so that "01/02/2020 10:00 AM" keeps its time.
		List<String> DATE_FORMATS = Arrays.asList("MM/dd/yyyy hh:mm a", "MM/dd/yyyy", "MM-dd-yyyy", "dd-MMM-yy",
												  "EEE MMM dd HH:mm:ss zzz yyyy",
												  "yyyy-MM-dd HH:mm:ss.SSS");

		for (String dtFmt : DATE_FORMATS) {
			try {
				SimpleDateFormat sdf = new SimpleDateFormat(dtFmt);
				// Strict parsing rejects out-of-range fields such as month 13 instead of rolling
				// them over, so the next format is tried.
				sdf.setLenient(false);
				return sdf.parse(sDate);
			} catch (ParseException e) {
				// try the next format
			}

		}
		// Reached only when every format has failed.
		throw new BPMSystemException("Unparseable date: " + sDate);
	}

}
