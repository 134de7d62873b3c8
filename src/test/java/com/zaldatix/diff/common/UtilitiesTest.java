/*
 * Covers the static helpers in DateUtil, DataTypeConversionUtil and CommonUtils: parsing and
 * formatting in the fixed patterns each uses, adding ISO 8601 style intervals to a date, and small
 * string and number conversions. For bad input it pins down whether each helper throws or returns
 * null or zero. The printed helper swaps System.out to capture what main and displayList write.
 */
package com.zaldatix.diff.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaldatix.diff.common.exception.BPMSystemException;
import com.zaldatix.diff.common.util.CommonUtils;
import com.zaldatix.diff.common.util.DataTypeConversionUtil;
import com.zaldatix.diff.common.util.DateUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

public class UtilitiesTest {

	/**
	 * One hour in milliseconds, the unit the date sums are checked in.
	 */
	private static final long HOUR = 3600000L;

	@Test
	public void dateUtilConvertsBothWays() {
		// The default pattern is year/month/day, hour:minute and AM/PM; passing true drops the
		// time.
		Date date = DateUtil.getDateFromString("2020/12/25 10:30 PM");
		assertEquals("2020/12/25 10:30 PM", DateUtil.getStringFromDate(date, false));
		assertEquals("2020/12/25", DateUtil.getStringFromDate(date, true));
		// The second pattern reads day-Mon-year in mixed case and writes the month in upper case.
		assertEquals("25-DEC-2020", DateUtil.getDifferentStringFromDate(DateUtil.getDateFromDifferentString("25-Dec-2020")));
		// A blank string gives null, while an unparseable one throws, as the next check shows.
		assertNull(DateUtil.getDateFromString(" "));
		assertEquals(date.getTime() + 24 * HOUR, DateUtil.add24HoursToDate(date).getTime());
	}

	@Test(expected = BPMSystemException.class)
	public void dateUtilRefusesAnUnparseableString() {
		DateUtil.getDateFromString("Christmas");
	}

	/**
	 * Restores the real System.out in finally even if the action throws, and trims the trailing
	 * line break from the captured text.
	 */
	private static String printed(Runnable action) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer));
		try {
			action.run();
		} finally {
			System.setOut(out);
		}
		return buffer.toString().trim();
	}

	@Test
	public void mainPrintsTheDateOfItsSample() {
		assertEquals("0004/08/10", printed(() -> DateUtil.main(new String[0])));
	}

	@Test
	public void addsIntervalsToADate() {
		Date base = DateUtil.getDateFromString("2020/01/31 10:00 AM");
		// Intervals joined by a slash are added one after another: P1D then PT1H is 25 hours.
		assertEquals(base.getTime() + 25 * HOUR, DateUtil.addIntervalWithDate(base, "P1D/PT1H").getTime());
		// A leading minus subtracts, fractional seconds count in milliseconds and the unit letter
		// may be lower case: -PT2.5s moves 2500 ms back.
		assertEquals(base.getTime() - 2500, DateUtil.addIntervalWithDate(base, "-PT2.5s").getTime());
		assertEquals(base.getTime() + 2 * HOUR, DateUtil.addIntervalWithDate(base, "PT1H/PT1H").getTime());
		// PT1H then -PT30M nets 30 minutes forward.
		assertEquals(base.getTime() + 30 * 60000L, DateUtil.addIntervalWithDate(base, "PT1H/-PT30M").getTime());
		// P1Y2M from 31 January 2020 lands on 31 March 2021, so years and months move calendar
		// fields rather than adding a fixed length.
		assertEquals("2021/03/31 10:00 AM", DateUtil.getStringFromDate(DateUtil.addIntervalWithDate(base, "P1Y2M"), false));
		// An empty interval gives back an equal date.
		assertEquals(base, DateUtil.addIntervalWithDate(base, ""));
	}

	@Test(expected = BPMSystemException.class)
	public void intervalWithABadUnitIsRefused() {
		// X is not a known unit, so parsing fails with BPMSystemException.
		DateUtil.addIntervalWithDate(new Date(), "P1X");
	}

	@Test(expected = BPMSystemException.class)
	public void intervalWithoutANumberIsRefused() {
		// The H unit has no number in front of it, which also throws BPMSystemException.
		DateUtil.addIntervalWithDate(new Date(), "PTH");
	}

	@Test
	public void dataTypeConversions() throws Exception {
		// toDate accepts MM/dd/yyyy with a 12-hour time, the date alone at midnight, and
		// dd-MMM-yy; other forms throw.
		Date withTime = DataTypeConversionUtil.toDate("12/25/2020 10:30 AM");
		assertEquals("12/25/2020 10:30", CommonUtils.toString(withTime, "MM/dd/yyyy HH:mm"));
		assertEquals("12/25/2020 00:00", CommonUtils.toString(DataTypeConversionUtil.toDate("12/25/2020"), "MM/dd/yyyy HH:mm"));
		assertEquals("12/25/2020", CommonUtils.toString(DataTypeConversionUtil.toDate("25-Dec-20"), "MM/dd/yyyy"));
		// Going through XMLGregorianCalendar and back keeps the exact instant.
		assertEquals(withTime, DataTypeConversionUtil.processDateField(DataTypeConversionUtil.convertDateToXmlGregorianCalendar(withTime)));
		assertEquals(new BigDecimal("12.50"), DataTypeConversionUtil.toBigDecimal("12.50"));
		// The number parsers return null for unreadable or empty text rather than throwing.
		assertNull(DataTypeConversionUtil.toBigDecimal("twelve"));
		assertEquals(Long.valueOf(42), DataTypeConversionUtil.toLong("42"));
		assertNull(DataTypeConversionUtil.toLong(""));
	}

	@Test(expected = BPMSystemException.class)
	public void toDateRefusesAnUnknownFormat() throws Exception {
		DataTypeConversionUtil.toDate("2020.12.25");
	}

	@Test
	public void stringAndNumberHelpers() {
		assertTrue(CommonUtils.hasWhitespace("a b"));
		assertTrue(CommonUtils.hasWhitespace("a\nb"));
		assertFalse(CommonUtils.hasWhitespace("ab"));
		assertFalse(CommonUtils.hasWhitespace(null));
		// toNumber trims a string into a BigDecimal, passes a Number through as it is and gives
		// null for anything else; toInt gives 0 on bad input.
		assertEquals(new BigDecimal("12.5"), CommonUtils.toNumber(" 12.5 "));
		assertEquals(7, CommonUtils.toNumber(7));
		assertNull(CommonUtils.toNumber("x"));
		assertNull(CommonUtils.toNumber(new Object()));
		assertEquals(12, CommonUtils.toInt("12"));
		assertEquals(0, CommonUtils.toInt("x"));
		assertEquals("a,b", CommonUtils.getCommaSeperatedString(Arrays.asList("a", "b")));
		// getArray splits on commas and trims each part.
		assertEquals(Arrays.asList("a", "b", "c"), Arrays.asList(CommonUtils.getArray(" a, b ,c")));
		// getUniqueList drops the second "a" and keeps first-seen order, giving a|b.
		assertEquals("a|b", CommonUtils.getDelimiterSeperatedString(CommonUtils.getUniqueList(CommonUtils.getArrayList("a,b,a")), "|"));
		assertEquals("abcd", CommonUtils.removeAllWhitespace(" a b  c d "));
		// initUpper trims first, then upper-cases the first letter.
		assertEquals("Name", CommonUtils.initUpper(" name"));
		// Returns the part after the last delimiter.
		assertEquals("c", CommonUtils.getSubstringOfDelimitedString("a.b.c", "."));
	}

	@Test
	public void displayListPrintsEachElement() {
		// displayList prints one element per line in its string form; \R splits on any line break
		// so the check holds on any platform.
		assertEquals(Arrays.asList("first", "2"), Arrays.asList(printed(() -> CommonUtils.displayList(Arrays.asList("first", 2))).split("\\R")));
	}
}
