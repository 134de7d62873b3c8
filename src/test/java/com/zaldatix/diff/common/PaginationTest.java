/*
 * Checks PaginationService as a template: the subclass supplies the page size, the full key list
 * and a loader for one page of keys, and retrieve builds the page info and loads only the current
 * page's records. With pagination off, retrieve hands the report back untouched.
 */
package com.zaldatix.diff.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.zaldatix.diff.common.service.PaginationService;
import com.zaldatix.diff.common.vo.PageVO;
import com.zaldatix.diff.common.vo.ReportVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PaginationTest {

	/** The caller's report: 23 keys in pages of 10. */
	static class ClaimReport extends PaginationService {
		/**
		 * Switched off by one test to take the non-paginated path.
		 */
		boolean pagination = true;

		protected boolean isPagination() {
			return pagination;
		}

		protected int getPageSize() {
			return 10;
		}

		protected List retrieveAllPrmKeyIds(ReportVO report, String logCorrelationId) {
			List<Integer> keys = new ArrayList<Integer>();
			for (int i = 0; i < 23; i++) {
				keys.add(i);
			}
			return keys;
		}

		protected List retrieveForPrmKeyList(ReportVO report, List keys, String logCorrelationId) {
			List<String> records = new ArrayList<String>();
			for (Object key : keys) {
				records.add("claim-" + key);
			}
			return records;
		}
	}

	@Test
	public void pagesThroughTheReport() {
		ClaimReport service = new ClaimReport();
		// A null report starts at page 1: 23 keys in pages of 10 give 3 pages, the last holding 23
		// - 20 = 3, and only keys 0 to 9 are loaded.
		ReportVO report = service.retrieve(null, "corr");
		PageVO page = report.getPageInfo();
		assertEquals(3, page.getNoOfPage());
		assertEquals(1, page.getCurrentPage());
		assertEquals(3, page.getLastPageSize());
		assertEquals(10, report.getResultList().size());
		assertEquals("claim-0", report.getResultList().get(0));

		// Moving to page 3 and retrieving with the same report loads keys 20 to 22 only.
		page.setCurrentPage(3);
		assertEquals(Arrays.asList("claim-20", "claim-21", "claim-22"), service.retrieve(report, "corr").getResultList());
	}

	@Test
	public void withPaginationOffTheReportComesBackUnchanged() {
		ClaimReport service = new ClaimReport();
		service.pagination = false;
		ReportVO report = new ReportVO();
		assertSame(report, service.retrieve(report, "corr"));
		// Neither page info nor result list gets set.
		assertNull(report.getPageInfo());
		assertNull(report.getResultList());
	}
}
