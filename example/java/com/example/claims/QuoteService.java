/*
 * Quotes cover at 80% of the request's BigDecimal "amount" and approves amounts up to 1000. For
 * example, 750 gives covered 600.0 and approved true, and 1000 is still approved.
 */
package com.example.claims;

import com.zaldatix.diff.common.service.AbstractServiceImpl;
import com.zaldatix.diff.common.vo.ServiceParamVO;

import java.math.BigDecimal;

/**
 * The calling application's business service: quotes the cover for a claim amount.
 */
public class QuoteService extends AbstractServiceImpl {

	public ServiceParamVO execute(String actionId, ServiceParamVO serviceParam, String logId) {
		// A missing amount fails with NullPointerException at multiply, and a value that is not a
		// BigDecimal fails here with ClassCastException.
		BigDecimal amount = (BigDecimal) serviceParam.getParams().get("amount");
		logger.info("QuoteService." + actionId, "quoting " + amount, logId);
		ServiceParamVO result = new ServiceParamVO();
		result.setServiceName(actionId);
		result.getParams().put("covered", amount.multiply(new BigDecimal("0.8")));
		result.getParams().put("approved", amount.compareTo(new BigDecimal("1000")) <= 0);
		return result;
	}
}
