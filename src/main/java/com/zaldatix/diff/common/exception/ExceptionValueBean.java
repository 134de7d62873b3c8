package com.zaldatix.diff.common.exception;

import java.io.Serializable;
import java.util.Date;

/**
 * ExceptionValueBean captures all information regarding exception occurring in
 * system.
 */
public class ExceptionValueBean implements Serializable {

	
	private static final long serialVersionUID = 4537516488179255491L;
	private String instanceId=null;
	private String message=null;
	private String reason=null;
	private String location=null;
	/**
	 * The retry and location fields all default to 0 until they are set.
	 */
	private int locationType=0;
	private int waitDuration=0;
	private int maxNoOfRetry=0;
	private int noOfRetry=0;
	private Date timeOfException=null;
	private String correlationId=null;
	/**
	 * This starts as true; the constructors that take a cause set it to false.
	 */
	private boolean isRootException = true;
	private boolean jmsError;
	private String jmsErrorMsg; 
	private String queueName;

	
	/**
	 * @return String
	 */
	public String getCorrelationId() {
		return correlationId;
	}
	
	/**
	 * 
	 * This method will set correlationId
	 * @param correlationId
	 */
	public void setCorrelationId(String correlationId) {
		this.correlationId = correlationId;
	}

	/**
	 * @return boolean
	 */
	public boolean isRootException() {
		return isRootException;
	}

	
	
	
	/**
	 * This method will set isRootException true/false .
	 * @param isRootException
	 */
	public void setRootException(boolean isRootException) {
		this.isRootException = isRootException;
	}




	/**
	 * @return String
	 */
	public String getLocation() {
		return location;
	}
	
	
	/**
	 * This method will set location
	 * @param location
	 */
	public void setLocation(String location) {
		this.location = location;
	}
	
	
	/**
	 * @return String
	 */
	public String getMessage() {
		return message;
	}
	
	
	/**
	 * This method will set message
	 * @param message
	 */
	public void setMessage(String message) {
		this.message = message;
	}
	
	/**
	 * @return String
	 */
	public String getReason() {
		return reason;
	}
	
	
	/**
	 * This method will set reason
	 * @param reason
	 */
	public void setReason(String reason) {
		this.reason = reason;
	}
	
	
	/**
	 * @return Date
	 */
	public Date getTimeOfException() {
		return timeOfException;
	}
	
	
	/**
	 * This method will set timeOfException
	 * @param timeOfException
	 */
	public void setTimeOfException(Date timeOfException) {
		this.timeOfException = timeOfException;
	}
	
	
	/**
	 * @return int
	 */
	public int getLocationType() {
		return locationType;
	}
	
	
	/**
	 * This method will set locationType
	 * @param locationType
	 */
	public void setLocationType(int locationType) {
		this.locationType = locationType;
	}
	
	
	/**
	 * @return int
	 */
	public int getNoOfRetry() {
		return noOfRetry;
	}
	
	
	/**
	 * This method will set noOfRetry
	 * @param noOfRetry
	 */
	public void setNoOfRetry(int noOfRetry) {
		this.noOfRetry = noOfRetry;
	}
	
	
	/**
	 * @return int
	 */
	public int getWaitDuration() {
		return waitDuration;
	}
	
	
	/**
	 * This method will set waitDuration
	 * @param waitDuration
	 */
	public void setWaitDuration(int waitDuration) {
		this.waitDuration = waitDuration;
	}
	
	
	/**
	 * @return String
	 */
	public String getInstanceId() {
		return instanceId;
	}
	
	
	/**
	 * This method will set instanceId
	 * @param instanceId
	 */
	public void setInstanceId(String instanceId) {
		this.instanceId = instanceId;
	}
	
	
	/**
	 * @return int
	 */
	public int getMaxNoOfRetry() {
		return maxNoOfRetry;
	}
	
	
	/**
	 * This method will set maxNoOfRetry
	 * @param maxNoOfRetry
	 */
	public void setMaxNoOfRetry(int maxNoOfRetry) {
		this.maxNoOfRetry = maxNoOfRetry;
	}
	
	
	/**
	 * This method will populate ExceptionBean.
	 * @param instanceId
	 * @param message
	 * @param reason
	 * @param location
	 * @param timeOfException
	 * @param correlationId
	 * @param isRootException
	 */
	public void populateExceptionBean(String instanceId,String message,String reason,String location,Date timeOfException,String correlationId,boolean isRootException){
		this.instanceId= instanceId;
		this.message =message;
		this.reason =reason;
		this.location=location;
		this.timeOfException=timeOfException;
		this.correlationId=correlationId;
		this.isRootException=isRootException;
	
	}
	
	
	/**
	 * This method will populate ExceptionBean.
	 * @param instanceId
	 * @param location
	 * @param timeOfException
	 * @param correlationId
	 * @param isRootException
	 */
	public void populateExceptionBean(String instanceId,String location,Date timeOfException,String correlationId,boolean isRootException){
		this.instanceId= instanceId;
		this.location=location;
		this.timeOfException=timeOfException;
		this.correlationId=correlationId;
		this.isRootException=isRootException;
	
	}

	/**
	 * @return boolean
	 */
	public boolean isJmsError() {
		return jmsError;
	}
	/**
	 * @param jmsError
	 */
	public void setJmsError(boolean jmsError) {
		this.jmsError = jmsError;
	}
	
	/**
	 * @return String
	 */
	public String getJmsErrorMsg() {
		return jmsErrorMsg;
	}
	
	/**
	 * @param jmsErrorMsg
	 */
	public void setJmsErrorMsg(String jmsErrorMsg) {
		this.jmsErrorMsg = jmsErrorMsg;
	}

	/**
	 * @return String
	 */
	public String getQueueName() {
		return queueName;
	}

	/**
	 * @param queueName
	 */
	public void setQueueName(String queueName) {
		this.queueName = queueName;
	}

}
