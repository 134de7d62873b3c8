package com.zaldatix.diff.common.adapter;

import com.zaldatix.diff.common.exception.UserNotFoundException;
import com.zaldatix.diff.common.vo.LDAPUserVO;

/**
 * ILDAPAdapter LDAP related access interface. Contract between bundle
 * developers and platform
 *
 */
public interface ILDAPAdapter {
	/**
	 * It returns the user associated with the CN name passed in.
	 * 
	 * @param userCN
	 *            - Value is mapped to attribute CN in an Account object which
	 *            is used to search a directory for a user
	 * @param logCorrelationId
	 *            A unique identifier that is sent from caller and is mentioned
	 *            in the response log message. When message is to be logged on
	 *            both sides this ID can be useful for correlation.
	 * 
	 * @return
	 */
	public LDAPUserVO getUser(String userCN, String logCorrelationId) throws UserNotFoundException;

	/**
	 * It returns the manager of a user, whose CN name is passed in.
	 * 
	 * @param userCN
	 *            - Value is mapped to attribute CN in an Account object which
	 *            is used to search a directory for a user
	 * @param logCorrelationId
	 *            A unique identifier that is sent from caller and is mentioned
	 *            in the response log message. When message is to be logged on
	 *            both sides this ID can be useful for correlation.
	 * 
	 * @return
	 */
	public LDAPUserVO getManagerOfUser(String userCN, String logCorrelationId) throws UserNotFoundException;

}
