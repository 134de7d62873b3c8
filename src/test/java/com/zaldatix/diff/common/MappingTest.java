/*
 * Exercises three conversions: JAXB marshalling of Policy to XML and back with schema validation,
 * bean copying through the adapter from ApplicationUtilsFactory where a Boolean becomes a
 * Character 'Y' or 'N' and back, and reading an Excel sheet into a container bean through
 * XLSProcessor and an XML mapping file. The nested classes are the beans those mappings fill;
 * ClaimForm and ClaimRecord share only the field name active, with different types, which is what
 * the conversion checks turn on.
 */
package com.zaldatix.diff.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.zaldatix.diff.common.adapter.ApplicationUtilsFactory;
import com.zaldatix.diff.common.adapter.IBeanMapperAdapter;
import com.zaldatix.diff.common.exception.BPMBaseException;
import com.zaldatix.diff.common.jaxb.Policy;
import com.zaldatix.diff.common.util.XLSProcessor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.SAXException;

public class MappingTest {

	/**
	 * Package given to both JAXB directions; it must contain Policy.
	 */
	private static final String JAXB_PACKAGE = "com.zaldatix.diff.common.jaxb";
	/**
	 * Bean name of the mapper configuration that every doMapping call passes.
	 */
	private static final String MAPPER = "Mapping.dozerMapper";

	/**
	 * active has no getter or setter here or in ClaimRecord, yet the mapper fills it, so the
	 * mapping reaches fields directly.
	 */
	public static class ClaimForm {
		Boolean active;
	}

	public static class ClaimRecord {
		Character active;
	}

	/**
	 * One sheet row: number from the first column and amount from the second, going by the rows
	 * the Excel test writes.
	 */
	public static class ClaimRow {
		private String number;
		private Double amount;

		public String getNumber() {
			return number;
		}

		public void setNumber(String number) {
			this.number = number;
		}

		public Double getAmount() {
			return amount;
		}

		public void setAmount(Double amount) {
			this.amount = amount;
		}
	}

	/**
	 * The getter returns the list itself rather than a copy, so rows added through it land in this
	 * bean.
	 */
	public static class ClaimSheet {
		private List<ClaimRow> claims = new ArrayList<ClaimRow>();

		public List<ClaimRow> getClaims() {
			return claims;
		}
	}

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void xmlToObjectAndBack() throws Exception {
		Policy policy = new Policy();
		policy.number = "P-1";
		policy.amount = 250;
		// A contains check is used rather than equals, so text around the element, such as an XML
		// declaration, does not matter.
		String xml = ApplicationUtilsFactory.doReverseMapping(policy, JAXB_PACKAGE);
		assertTrue(xml, xml.contains("<policy><number>P-1</number><amount>250</amount></policy>"));

		// The schema is passed as a file system path, so the resource must resolve to a plain file
		// for toURI to become a File.
		String xsd = new File(getClass().getResource("/policy.xsd").toURI()).getPath();
		Policy read = (Policy) ApplicationUtilsFactory.doMapping(xml, xsd, JAXB_PACKAGE);
		assertEquals("P-1", read.number);
		assertEquals(250, read.amount);

		// Changing amount to -5 breaks the schema; the BPMBaseException keeps the validation
		// SAXException as the cause of the exception that getCauseOfException returns.
		BPMBaseException invalid = assertThrows(BPMBaseException.class,
				() -> ApplicationUtilsFactory.doMapping(xml.replace("250", "-5"), xsd, JAXB_PACKAGE));
		assertTrue(invalid.getCauseOfException().getCause() instanceof SAXException);
		// Input that is not XML at all also fails, with some cause recorded.
		BPMBaseException notXml = assertThrows(BPMBaseException.class, () -> ApplicationUtilsFactory.doMapping("not xml", xsd, JAXB_PACKAGE));
		assertTrue(notXml.getCauseOfException() != null);
	}

	private static ClaimForm form(Boolean active) {
		ClaimForm form = new ClaimForm();
		form.active = active;
		return form;
	}

	private static ClaimRecord record(Character active) {
		ClaimRecord record = new ClaimRecord();
		record.active = active;
		return record;
	}

	@Test
	public void copiesBeansInAllThreeFormsConvertingBooleansToChars() throws Exception {
		IBeanMapperAdapter mapper = ApplicationUtilsFactory.getBeanMapperAdapter();
		assertSame(mapper, ApplicationUtilsFactory.getBeanMapperAdapter());
		// Three target forms: a class name string, a Class, and an existing instance filled in
		// place; true maps to 'Y' and false to 'N'.
		assertEquals(Character.valueOf('Y'), ((ClaimRecord) mapper.doMapping(MAPPER, form(true), ClaimRecord.class.getName())).active);
		assertEquals(Character.valueOf('N'), ((ClaimRecord) mapper.doMapping(MAPPER, form(false), ClaimRecord.class)).active);
		ClaimRecord existing = record('Y');
		// null maps to 'N', overwriting the 'Y' already there.
		mapper.doMapping(MAPPER, form(null), existing);
		assertEquals(Character.valueOf('N'), existing.active);

		assertEquals(Boolean.TRUE, ((ClaimForm) mapper.doMapping(MAPPER, record('Y'), ClaimForm.class)).active);
		// Only uppercase 'Y' reads back as true: 'y' gives false, and a null character gives false
		// as well, replacing the form's true.
		assertEquals(Boolean.FALSE, ((ClaimForm) mapper.doMapping(MAPPER, record('y'), ClaimForm.class)).active);
		ClaimForm form = form(true);
		mapper.doMapping(MAPPER, record(null), form);
		assertEquals(Boolean.FALSE, form.active);

		// An unknown target class name comes out as ClassNotFoundException itself, not wrapped.
		assertThrows(ClassNotFoundException.class, () -> mapper.doMapping(MAPPER, form(true), "com.example.NoSuchClass"));
	}

	@Test
	public void readsAnExcelSheetIntoTheContainerBean() throws Exception {
		// Row 0 is a header and rows 1 and 2 hold C-1 with 100.5 and C-2 with 201.0;
		// claims-xls.xml decides what is read, and exactly two claims come back, so the header row
		// is skipped.
		File file = folder.newFile("claims.xls");
		try (HSSFWorkbook workbook = new HSSFWorkbook(); OutputStream out = new FileOutputStream(file)) {
			Sheet sheet = workbook.createSheet("Claims");
			sheet.createRow(0).createCell(0).setCellValue("Number");
			for (int i = 1; i <= 2; i++) {
				Row row = sheet.createRow(i);
				row.createCell(0).setCellValue("C-" + i);
				row.createCell(1).setCellValue(100.5 * i);
			}
			workbook.write(out);
		}
		ClaimSheet container = new ClaimSheet();
		// processXLS returns the very container it was given, now filled.
		assertSame(container, XLSProcessor.processXLS(file, "claims-xls.xml", container));
		assertEquals(2, container.getClaims().size());
		assertEquals("C-2", container.getClaims().get(1).getNumber());
		assertEquals(201.0, container.getClaims().get(1).getAmount(), 0.001);
	}
}
