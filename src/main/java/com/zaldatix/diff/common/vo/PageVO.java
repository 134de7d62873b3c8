package com.zaldatix.diff.common.vo;

import java.util.Map;

/**
 * Paging state of a report: the page size and count, the current page, the size of the last
 * page and the keys of each page by page number.
 */
public class PageVO {

	private int pageSize;
	/**
	 * With 23 records and a pageSize of 10: three pages.
	 */
	private int noOfPage;
	private int currentPage;
	/**
	 * In that example the last page holds 3.
	 */
	private int lastPageSize;
	/**
	 * A raw map keyed by page number. The caller decides the key and value types.
	 */
	private Map pagePrmKeyMap;

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getNoOfPage() {
		return noOfPage;
	}

	public void setNoOfPage(int noOfPage) {
		this.noOfPage = noOfPage;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public int getLastPageSize() {
		return lastPageSize;
	}

	public void setLastPageSize(int lastPageSize) {
		this.lastPageSize = lastPageSize;
	}

	public Map getPagePrmKeyMap() {
		return pagePrmKeyMap;
	}

	public void setPagePrmKeyMap(Map pagePrmKeyMap) {
		this.pagePrmKeyMap = pagePrmKeyMap;
	}
}
