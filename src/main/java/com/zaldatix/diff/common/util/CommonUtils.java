package com.zaldatix.diff.common.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Static helpers for strings, numbers, dates and arrays. Most conversions return a fallback value
 * (0, null or "") on blank or malformed input rather than throwing.
 */
public class CommonUtils {
	public static final String DefaultDateFormat = "MM-dd-yyyy";

	public CommonUtils() {

	}

	/**
	 * True for null, "" and strings of only white space, since trim() strips every character up to
	 * U+0020.
	 */
	public static boolean isEmpty(final String str) {
		boolean bEmpty = true;

		if ((str != null) && !(str.trim().equals(""))) {
			bEmpty = false;
		}

		return bEmpty;
	} // isEmpty(String str)

	public static boolean isNull(final Object obj) {
		if (obj == null) {
			return true;
		}
		return false;
	} // isNull(Object obj)

	/**
	 * Only a String is parsed; a Number or any other type yields 0. Blank text, non-numeric text
	 * and values outside int range also yield 0, so " 42 " gives 42 and "4.2" gives 0.
	 */
	public static int toInt(final Object obj) {
		if (!(obj instanceof String)) {
			return 0;
		}

		String s = (String) obj;

		try {
			if ((s == null) || (s.trim().equals(""))) {
				return 0;
			}

			int i = Integer.parseInt(s.trim());

			return i;
		} catch (NumberFormatException e) {
			return 0;
		}
	} // toInt(Object obj)

	/**
	 * Same rules as toInt but for float. Float.parseFloat accepts surrounding white space itself,
	 * and also accepts forms such as "1e3", "NaN" and "Infinity".
	 */
	public static float toFloat(final Object obj) {
		if (!(obj instanceof String)) {
			return 0.0F;
		}

		String s = (String) obj;

		try {
			if ((s == null) || (s.trim().equals(""))) {
				return 0.0F;
			}

			float f = Float.parseFloat(s);

			return f;
		} catch (NumberFormatException e) {
			return 0.0F;
		}
	} // toFloat(Object obj)

	/**
	 * Same rules as toInt, but over the long range.
	 */
	public static long toLong(final Object obj) {
		if (!(obj instanceof String)) {
			return 0L;
		}

		String s = (String) obj;
		try {
			if ((s == null) || (s.trim().equals(""))) {
				return 0L;
			}

			long l = Long.parseLong(s.trim());
			return l;
		} catch (NumberFormatException e) {
			return 0L;
		}
	} // toLong(Object obj)

	/**
	 * Blank input and text that does not parse both give null. A blank dtFmt falls back to
	 * MM-dd-yyyy. The parser is lenient by default, so out-of-range fields roll over: "13-01-2020"
	 * lands in January of the following year.
	 */
	public static Date toDate(final String strDt, final String dtFmt) {
		try {
			if ((strDt == null) || (strDt.trim().equals(""))) {
				return null;
			}
			String tmpDtFmt = dtFmt;

			if ((tmpDtFmt == null) || (tmpDtFmt.trim().equals(""))) {
				tmpDtFmt = DefaultDateFormat;
			}

			// A new formatter is created on every call because SimpleDateFormat keeps mutable
			// parse state and cannot be shared between threads.
			SimpleDateFormat sdf = new SimpleDateFormat(tmpDtFmt);
			Date date = sdf.parse(strDt);
			return (date);

		} catch (ParseException e) {
			return null;
		}
	} // toDate(final String strDt, final String dtFmt)

	/**
	 * A null date gives null, not "". A blank dtFmt falls back to MM-dd-yyyy.
	 */
	public static String toString(final Date date, final String dtFmt) {
		if (date == null) {
			return null;
		}
		String tmpDtFmt = dtFmt;

		if ((tmpDtFmt == null) || (tmpDtFmt.trim().equals(""))) {
			tmpDtFmt = DefaultDateFormat;
		}

		SimpleDateFormat sdf = new SimpleDateFormat(tmpDtFmt);
		String s = sdf.format(date);
		return (s);

	} // toString(Date date, String dtFmt)

	/*
	 * Convert int to String
	 */
	public static String toString(final int number) {
		try {
			Integer i = new Integer(number);
			return i.toString();
		} catch (Exception e) {
			return "";
		}

	} // toString(int number)

	/**
	 * trim totally white space of given string
	 * 
	 * @param str
	 *            String
	 * @return String
	 */
	public static String trimAll(final String str) {
		String returnVal = "";
		if (str != null) {
			returnVal = str.trim();
		}
		return returnVal;
	} // trimAll(String str)

	/**
	 * trim right white space of given string
	 * 
	 * @param str
	 *            String
	 * @return String
	 */
	public static String trimRight(final String str) {
		String returnVal = "";
		if (str != null) {
			// Strips only trailing white space. A null input gives "" rather than null.
			returnVal = str.replaceAll("\\s+$", "");
		}
		return returnVal;
	} // trimRight(String str)

	/**
	 * trim left white space of given string
	 * 
	 * @param str
	 *            String
	 * @return String
	 */

	public static String trimLeft(final String str) {
		String returnVal = "";
		if (str != null) {
			// Strips only leading white space. A null input gives "" rather than null.
			returnVal = str.replaceAll("^\\s+", "");
		}
		return returnVal;
	} // trimLeft(String str)

	/**
	 * Converts a Number or a numeric String to a Number; anything else gives null.
	 * 
	 * @param obj
	 * @return Number
	 */
	public static Number toNumber(final Object obj) {
		// Numbers are returned unchanged. Strings are trimmed and parsed as BigDecimal, so " 1.50
		// " keeps its scale of 2 and "1e3" is accepted. Other types and malformed text give null.
		if (obj instanceof Number) {
			return (Number) obj;
		}
		if (!(obj instanceof String)) {
			return null;
		}

		try {
			return new BigDecimal(((String) obj).trim());
		} catch (NumberFormatException e) {
			return null;
		}
	} // End of toNumber(Object obj)

	/**
	 * Converts an array into a arryalist
	 * 
	 * @param obj
	 * @return List
	 */
	public static List<Object> toList(final Object[] obj) {
		List<Object> list = new ArrayList<Object>();

		// A null array throws NullPointerException here.
		for (int i = 0; i < obj.length; i++) {
			list.add(obj[i]);
		}
		return list;
	} // End of toList(Object[] obj)

	/*
	 * Returns true if the given string holds any white space.
	 */
	public static boolean hasWhitespace(final String str) {
		// (?s) lets '.' match line terminators, so white space after a newline is still found.
		return (str != null) && str.matches("(?s).*\\s.*");
	}

	/**
	 * IsEmpty for Strings
	 * 
	 * @param str
	 * @return true if the string is null or contains only white space
	 */
	public static boolean isEmptyWithWhitespace(final String str) {
		boolean bEmpty = true;

		if ((str != null) && !(str.trim().equals(""))) {
			bEmpty = false;
		}

		return bEmpty;
	} // isEmptyWithWhitespace(String str)

	/**
	 * Trims the string and removes the white space found between two words.
	 * 
	 * @param str
	 * @return the string without that white space, or null if str is null
	 */
	public static String removeAllWhitespace(final String str) {

		String returnVal = null;
		if (str != null) {
			// The \b anchors remove only white-space runs that sit between word characters. "a b"
			// becomes "ab", but "a - b" is unchanged because '-' is not a word character.
			returnVal = str.trim().replaceAll("\\b\\s{1,}\\b", "");

		}
		return returnVal;
	}

	/**
	 * This method takes a list and returns a comma separated String.
	 * 
	 * @param inputList
	 * @return String
	 */

	public static String getCommaSeperatedString(final List<String> inputList) {
		// The leading space makes the joined text start with " ,", which substring(2) then drops.
		// For example ["a","b"] becomes " ,a,b" and then "a,b". A null or empty list gives "". The
		// final trim also strips white space at the outer ends of the first and last elements.
		String returnStr = " ";
		if (inputList != null) {
			for (String nextStr : inputList) {
				returnStr = returnStr + "," + nextStr;
			}
			if (returnStr != null && returnStr != "") {
				if (returnStr.length() >= 2) {
					returnStr = returnStr.substring(2, returnStr.length());
				}
			}
		}
		return returnStr.trim();
	} // getCommaSeperatedString(List<String> inputList)

	/**
	 * This method takes a list and returns a String separated by the given delimiter.
	 * 
	 * @param inputList
	 * @param delimeter
	 * @return String
	 */

	public static String getDelimiterSeperatedString(final ArrayList<String> inputList, final String delimeter) {
		String returnStr = "";
		if (inputList != null) {
			for (String nextStr : inputList) {
				returnStr = returnStr + delimeter + nextStr;
			}
			if (returnStr != "") {
				// Drops the delimiter placed before the first element, so ["a","b"] with "|" gives
				// "a|b". String.valueOf makes a null delimiter count as the four characters
				// "null", which is what the concatenation inserted.
				returnStr = returnStr.substring(String.valueOf(delimeter).length(), returnStr.length());
			}
		}
		return returnStr;
	} // getDelimiterSeperatedString(ArrayList<String> inputList, String delimeter)

	/**
	 * This method appends a value to a comma separated String.
	 * 
	 * @param inputStr
	 * @param value
	 * @return String
	 */

	public static String appendToCommaSeperatedString(final String inputStr, final String value) {
		String returnStr = "";
		// Whitespace-only input counts as empty, so it is replaced by value rather than prefixed
		// to it.
		if (isEmpty(inputStr)) {
			returnStr = value;
		} else {
			returnStr = inputStr + "," + value;
		}

		return returnStr;
	} // appendToCommaSeperatedString(String inputStr, String value)

	/**
	 * This method appends a value to a String separated by the given delimiter.
	 * 
	 * @param inputStr
	 * @param delimiter
	 * @param value
	 * @return String
	 */

	public static String appendToDelimiterSeperatedString(final String inputStr, final String delimiter,
			final String value) {
		String returnStr = "";
		if (isEmpty(inputStr)) {
			returnStr = value;
		} else {
			returnStr = inputStr + delimiter + value;
		}

		return returnStr;
	} // appendToDelimiterSeperatedString(String inputStr, String delimiter, String value)

	/**
	 * This method takes String and returns a substring last delimeter value .
	 * 
	 * @param inputStr
	 * @param delimeter
	 *            - String
	 * @return String
	 * 
	 */

	public static String getSubstringOfDelimitedString(final String inputStr, final String delimeter) {
		String returnStr = "";

		// Check whether the String is null
		if (inputStr != null) {
			String strInput = inputStr.trim();

			// Check whether the String is empty " "
			if (strInput != "") {
				// Get the substring after the last delimited value
				int lastIndex = strInput.lastIndexOf(delimeter);
				// Returns the text after the last delimiter, so "a/b/c" with "/" gives "c". A
				// trailing delimiter gives "", no delimiter at all gives the whole trimmed string,
				// and null input gives "".
				returnStr = lastIndex < 0 ? strInput : strInput.substring(lastIndex + delimeter.length(), strInput.length());
			}
		}
		return returnStr;
	} // getSubstringOfDelimitedString(String inputStr, String delimeter)

	/**
	 * This method takes a list and returns it without duplicates.
	 * 
	 * @param inputStr
	 *            ArrayList<String>
	 * @return ArrayList<String>
	 * 
	 */
	public static ArrayList<String> getUniqueList(final ArrayList<String> inputStr) {
		// Keeps the first occurrence of each element in its original order, and keeps a single
		// null if nulls are present. A null list gives null. Each contains() call scans the
		// result, so the cost grows quadratically with list size.
		ArrayList<String> uniqueList = null;

		if (inputStr != null) {
			uniqueList = new ArrayList<String>();

			for (String str : inputStr) {
				if (!uniqueList.contains(str)) {
					uniqueList.add(str);
				}
			}
		}
		return uniqueList;
	} // getUniqueList

	/**
	 * This method takes a comma separated String and return an ArrayList<String>.
	 * 
	 * @param inputStr
	 * @return ArrayList<String>
	 * 
	 */

	public static ArrayList<String> getArrayList(final String inputStr) {
		ArrayList<String> returnStr = new ArrayList<String>();
		if (inputStr != null) {
			// StringTokenizer skips empty fields, so "a,,b" gives [a, b]. A field of only spaces
			// survives as "", so "a, ,b" gives [a, "", b].
			StringTokenizer strTokens = new StringTokenizer(inputStr.trim(), ",");

			while (strTokens.hasMoreTokens()) {
				returnStr.add(strTokens.nextToken().trim());
			}

		}
		return returnStr;
	} // getArrayList(String inputStr)

	/**
	 * This method takes a comma separated String and return a String array.
	 * 
	 * @param inputStr
	 * @return String[]
	 * 
	 */

	public static String[] getArray(final String inputStr) {
		String[] returnStr;
		ArrayList<String> wrkArrList = getArrayList(inputStr);

		returnStr = new String[wrkArrList.size()];
		for (int i = 0; i < wrkArrList.size(); i++) {
			returnStr[i] = wrkArrList.get(i);
		}
		return returnStr;
	} // getArray(String inputStr)

	/**
	 * This method takes a delimited String and return an ArrayList<String>.
	 * 
	 * @param inputStr
	 *            this String same is splitted with the delimiter passed
	 * @param delim
	 *            contains the delimiter, by which the String has to be splitted
	 * @return ArrayList<String>
	 * 
	 */

	public static ArrayList<String> getArrayList(final String inputStr, final String delim) {
		ArrayList<String> returnStr = new ArrayList<String>();
		if (inputStr != null) {

			// Each character of delim is a separate separator, not a multi-character string:
			// "a;b,c" with ";," gives [a, b, c]. The input is not trimmed here, but each token is.
			StringTokenizer strTokens = new StringTokenizer(inputStr, delim);

			while (strTokens.hasMoreTokens()) {
				returnStr.add(strTokens.nextToken().trim());
			}

		}
		return returnStr;
	}

	/**
	 * This method takes a String and returns that with first character in upcase
	 * 
	 * @param inputStr
	 * @return String
	 * 
	 */

	public static String initUpper(final String inputStr) {
		String outputStr = "";
		char charArray[] = new char[0];

		if (inputStr != null) {
			String strInput = inputStr.trim();
			charArray = strInput.toCharArray();

			// Only ASCII a to z is changed; subtracting 32 maps these to A to Z. Any other first
			// character is left as it is. The result is always trimmed, and null input gives "".
			if ((charArray.length > 0) && (charArray[0] >= 'a') && (charArray[0] <= 'z')) {
				outputStr = strInput.substring(1, strInput.length());
				outputStr = (char) (charArray[0] - 32) + outputStr;
			} else {
				outputStr = strInput;
			}
		}
		return outputStr;
	} // initUpper(String str)

	/**
	 * This method checks whether the array holds the given object (compared by reference).
	 * 
	 * @param objArray
	 *            - Object[]
	 * @param obj
	 *            Object
	 * @return boolean
	 * 
	 */

	public static boolean containsInArray(final Object[] objArray, final Object obj) {

		// Compares by reference, so an equal but distinct String is not found, while a null obj
		// matches a null element. A null array throws NullPointerException.
		for (int i = 0; i < objArray.length; i++) {
			if (objArray[i] == obj) {
				return true;
			}
		}
		return false;
	} // containsInArray(Object[] objArray, Object obj)

	/**
	 * displays each element of the List on standard output
	 * 
	 * @param list
	 *            List
	 * 
	 */
	public static void displayList(final List list) {
		for (int i = 0; i < list.size(); i++) {
			Object obj = list.get(i);
			System.out.println(obj);
		}
	} // displayList

	/**
	 * convert an input stream into byte array
	 * 
	 * @param in
	 *            InputStream
	 * @return byte[]
	 * @exception IOException
	 * 
	 */
	public static byte[] convertInputStreamToByteArray(final InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len;
		try {
			// read() returns -1 at end of stream. The stream is closed even when reading fails, so
			// the caller must not reuse it.
			while ((len = in.read(buffer)) >= 0) {
				out.write(buffer, 0, len);
			}
		} finally {
			in.close();
		}
		// Closing a ByteArrayOutputStream has no effect, so toByteArray() still returns the
		// collected bytes.
		out.close();
		return out.toByteArray();
	} // convertInputStreamToByteArray

	/**
	 * convert a byte array of objects to byte array of primitive type
	 * 
	 * @param bigByteArray
	 *            Byte[]
	 * @return byte[]
	 * @exception IOException
	 * 
	 */
	public static byte[] convertByteArraytobyteArray(final Byte[] bigByteArray) throws IOException {
		byte[] byteArray = null;

		if (bigByteArray != null) {
			byteArray = new byte[bigByteArray.length];
			for (int i = 0; i < bigByteArray.length; i++) {
				// A null element throws NullPointerException.
				byteArray[i] = bigByteArray[i].byteValue();
			}
		} // end if

		return byteArray;
	}

	/**
	 * Unlike toInt, no trim is applied: " 5" gives false, while "+5" and "-5" give true.
	 */
	public static boolean isParsableToInt(final String strNumber) {
		try {
			if (strNumber == null) {
				return false;
			}
			@SuppressWarnings("unused")
			int k = Integer.parseInt(strNumber);
		} catch (NumberFormatException nfe) {
			return false;
		}

		return true;
	} // isParsableToInt(String strNumber)

} // class CommonUtils
