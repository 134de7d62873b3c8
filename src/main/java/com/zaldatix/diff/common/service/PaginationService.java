package com.zaldatix.diff.common.service;

import com.zaldatix.diff.common.exception.BPMBaseException;
import com.zaldatix.diff.common.vo.PageVO;
import com.zaldatix.diff.common.vo.ReportVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Subclasses supply the full key list and the per-page fetch; this class splits the keys into
 * numbered pages and tracks the current one.
 */
public abstract class PaginationService {

//	Pagination related logic would be implemented in retrieve method

	public ReportVO retrieve(ReportVO report,String logCorrelationId) throws BPMBaseException {
		// With pagination off, the report is returned unchanged, and may be null.
		if (isPagination()) {
			// Chk for paging relevant parmas
			if (report == null
					|| report.getPageInfo() == null) {
				// 1st time
				if (report == null) {
					// A null report is replaced, so callers must use the returned object rather
					// than the one passed in.
					report = new ReportVO();
				}
				if (report.getPageInfo() == null) {
					PageVO page = new PageVO();
					page.setPageSize(getPageSize());
					report.setPageInfo(page);
				}

				// All this data is prepared during first time only

				List primaryKeyList = retrieveAllPrmKeyIds(report,logCorrelationId);
					
				// Create Map object for this list of key objects
				Map pagePrmKeyMap = createPageMap(report, primaryKeyList);
				// Set before the page counts are worked out; it is set again below with the same
				// map.
				report.getPageInfo().setPagePrmKeyMap(pagePrmKeyMap);

				// Chk for # of pages, current page, no of records etc.
				Set pageSet = (pagePrmKeyMap == null) ? null : pagePrmKeyMap
						.keySet();
				// Page numbers in the map run 1..noOfPage with no gaps, so the key count is the
				// page count.
				int noOfPage = (pageSet == null) ? 0 : pageSet.size();
				int totalRecords = 0;
				int currentPage = 0;
				int lastPageSize = 0;
				if (noOfPage > 0) {
					List lastPageRecord = (List) pagePrmKeyMap
							.get(new Integer(noOfPage));
					lastPageSize = (lastPageRecord == null) ? 0
							: lastPageRecord.size();
					// Every page but the last is full. Example: page size 10 and 23 keys give 3
					// pages, last size 3, total (3-1)*10+3 = 23.
					totalRecords = (noOfPage - 1) * getPageSize()
							+ lastPageSize;
					// Zero pages leave currentPage at 0, and the later lookup of page 0 yields a
					// null key list.
					currentPage = 1; // 1st page in case more than 1 page
				}

				// Update the page info of the report
				PageVO page = report.getPageInfo();
				page.setNoOfPage(noOfPage);
				page.setCurrentPage(currentPage);
				page.setLastPageSize(lastPageSize);
				// Page info now exists, so the recursive retrieve below takes the else branch and
				// fetches page one's records once.
				page.setPagePrmKeyMap(pagePrmKeyMap);
				
				// retrieve info in 1st page only
				report = retrieve(report,logCorrelationId);

			} else {
				// Retrieve the records of the current page
				List primaryKeyList = getKeyListForCurrentPage(report);
				// Callers move between pages by changing currentPage on the same page info; the
				// key map is not rebuilt.
				List resultList = retrieveForPrmKeyList(report, primaryKeyList, logCorrelationId);
				report.setResultList(resultList);
			}
		}
		return report;
	}

	protected abstract boolean isPagination();

	protected abstract int getPageSize();

	protected abstract List retrieveForPrmKeyList(ReportVO report,
			List primaryKeyList, String logCorrelationId)
			throws BPMBaseException;

	protected abstract List retrieveAllPrmKeyIds(ReportVO report,
			String logCorrelationId) throws BPMBaseException;

	private Map createPageMap(ReportVO reportVO, List primaryKeyList) {
		// Split the keys into pages of pageSize keys each
		int pageNumber = 0;
		// A page size of zero or less makes the modulo below fail or misplace keys, so getPageSize
		// must return a positive value.
		int pageSize = getPageSize();
		Map pageMap = new HashMap();
		List subKeyList = null;

		for (int cnt = 0; primaryKeyList != null && cnt < primaryKeyList.size(); cnt++) {// for
			// Keys 0..size-1 go to pages 1, 2, ...; with size 10, key 10 starts page 2.
			if (cnt % pageSize == 0) {
				// new page as pageSize reached
				pageNumber++;
			}// if new page

			subKeyList = (List) pageMap.get(new Integer(pageNumber));
			if (subKeyList == null) {
				subKeyList = new ArrayList();
				pageMap.put(new Integer(pageNumber), subKeyList);
			}// if

			// add keyobj to its pagelist
			subKeyList.add(primaryKeyList.get(cnt));

		}// for

		return pageMap;
	}// createPageMap

	private List getKeyListForCurrentPage(ReportVO report) {
		List keyList = null;
		int currentPage = report.getPageInfo().getCurrentPage();

		keyList = (List) report.getPageInfo().getPagePrmKeyMap().get(
				new Integer(currentPage));

		return keyList;
	}

}
