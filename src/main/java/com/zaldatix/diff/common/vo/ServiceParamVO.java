package com.zaldatix.diff.common.vo;

import java.util.HashMap;
import java.util.Map;

/**
 * What a business service gets and gives back: the service name, its params, and the error
 * content the service may set.
 */
public class ServiceParamVO implements IBPMBaseVO {

	private static final long serialVersionUID = 1L;

	private String serviceName;
	/**
	 * Starts as an empty map, so put works on a new VO. getParams returns this live map, not a
	 * copy. The values must be Serializable for the VO itself to serialize.
	 */
	private Map<String, Object> params = new HashMap<String, Object>();
	private String errorContent;

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public Map<String, Object> getParams() {
		return params;
	}

	public void setParams(Map<String, Object> params) {
		this.params = params;
	}

	public String getErrorContent() {
		return errorContent;
	}

	public void setErrorContent(String errorContent) {
		this.errorContent = errorContent;
	}

	public String toString() {
		return "ServiceParamVO[serviceName=" + serviceName + ", params=" + params + ", errorContent=" + errorContent + "]";
	}
}
