package com.example.claims;

import com.zaldatix.diff.common.adapter.ApplicationResource;
import com.zaldatix.diff.common.constant.BPMCommonServiceConstant;
import com.zaldatix.diff.common.delegate.BPMBusinessDelegate;
import com.zaldatix.diff.common.util.logging.LogAdapterWrapper;
import com.zaldatix.diff.common.vo.ServiceParamVO;

import java.math.BigDecimal;

/**
 * A calling application: runs its quote service through the business delegate, then reads an
 * exception text and a configured link, and logs through the library's logging service.
 */
public class ClaimExample {

	public static void main(String[] args) {
		LogAdapterWrapper log = LogAdapterWrapper.getLogger(BPMCommonServiceConstant.LOGGING_SERVICE);

		ServiceParamVO request = new ServiceParamVO();
		// QuoteService casts "amount" to BigDecimal, so the value must be one; a non-numeric first
		// argument makes this constructor throw NumberFormatException.
		request.getParams().put("amount", new BigDecimal(args.length > 0 ? args[0] : "750"));
		// The last argument is the log id, the same one passed to log.info below. With the default
		// 750, covered is 600.0 and approved is true.
		ServiceParamVO result = new BPMBusinessDelegate().execute("UhgBpmComm.quoteService", "quote", request, "example-1");
		System.out.println("covered: " + result.getParams().get("covered"));
		System.out.println("approved: " + result.getParams().get("approved"));

		System.out.println("E100: " + ApplicationResource.getExceptionMessage(BPMCommonServiceConstant.EXCEPTION_RESOURCE).getMessage("E100"));
		System.out.println("claims link: " + ApplicationResource.getConfigurationHelper(BPMCommonServiceConstant.CONFIGURATION_HELPER).getLinkURL("claims"));
		log.info("ClaimExample.main", "quote done: " + result, "example-1");
	}
}
