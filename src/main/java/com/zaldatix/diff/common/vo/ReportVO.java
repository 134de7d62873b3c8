package com.zaldatix.diff.common.vo;

import java.util.List;

/**
 * A report's paging state and the records of its current page.
 */
public class ReportVO {

	private PageVO pageInfo;
	/**
	 * A raw list that holds only the current page's records, not the whole report. It stays null
	 * until set.
	 */
	private List resultList;

	public PageVO getPageInfo() {
		return pageInfo;
	}

	public void setPageInfo(PageVO pageInfo) {
		this.pageInfo = pageInfo;
	}

	public List getResultList() {
		return resultList;
	}

	public void setResultList(List resultList) {
		this.resultList = resultList;
	}
}
