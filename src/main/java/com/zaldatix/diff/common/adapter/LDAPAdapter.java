package com.zaldatix.diff.common.adapter;

import com.zaldatix.diff.common.exception.UserNotFoundException;
import com.zaldatix.diff.common.util.logging.LoggingServiceForLog4j;
import com.zaldatix.diff.common.util.logging.LoggingServiceInterface;
import com.zaldatix.diff.common.vo.LDAPUserVO;

import java.util.List;

import org.springframework.ldap.core.ContextMapper;
import org.springframework.ldap.core.DirContextAdapter;
import org.springframework.ldap.core.DistinguishedName;
import org.springframework.ldap.core.LdapTemplate;

/**
 * LDAPAdapter Implementation of ILDAPAdapter interface.
 */
public class LDAPAdapter implements ILDAPAdapter {

	private LdapTemplate ldapTemplate = null;
	private LoggingServiceInterface logger = null;

	public LDAPAdapter()
	{
		// Logging is set up per instance, before any search can log.
		logger = new LoggingServiceForLog4j(this.getClass().getName());
		logger.configureLogging();
	}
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
	public LDAPUserVO getManagerOfUser(String userCN, String logCorrelationId) throws UserNotFoundException {
		String location = "LDAPAdapter.getManagerOfUser";

		logger.debug(location, "getManagerOfUser is starting for userCN:" + userCN, logCorrelationId);
		LDAPUserVO user = getUser(userCN, logCorrelationId);
		// Manager is taken from the first search hit only.
		String managerNameWithDN = user.getManager();

		if (managerNameWithDN == null) {
			throw new UserNotFoundException("Manager of " + userCN, null, location);
		}

		// Splits the manager DN on ",OU"; for "CN=Jane Roe,OU=Staff,DC=x" the first part is
		// "CN=Jane Roe", passed back into getUser as the search base.
		String[] managerStr = managerNameWithDN.split(",OU");

		// If ",OU" is absent the whole DN is used unchanged.
		String managerCN = managerStr[0];

		logger.debug(location, "Found user:" + user, logCorrelationId);
		LDAPUserVO manager = getUser(managerCN, logCorrelationId);
		logger.debug(location, "Found manager:" + manager, logCorrelationId);
		return manager;
	}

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
	public LDAPUserVO getUser(String userCN, String logCorrelationId) throws UserNotFoundException {
		String location = "LDAPAdapter.getUser";
		logger.debug(location, "getUser is starting for userCN:" + userCN, logCorrelationId);

		// The CN is used as the search base with filter objectclass=user, each hit mapped by
		// UserMapper.
		List result = ldapTemplate.search(userCN, "objectclass=user", getContextMapper());

		// An empty result becomes UserNotFoundException; with several hits only the first is
		// returned.
		if (result.size() < 1) {
			logger.warn(location, "User not found with CN:" + userCN, logCorrelationId);
			throw new UserNotFoundException(userCN, null, location);
		}

		LDAPUserVO user = (LDAPUserVO) result.get(0);

		logger.debug(location, "Found user:" + user, logCorrelationId);
		return user;

	}

	// Getters and Setters
	public LdapTemplate getLdapTemplate() {
		return ldapTemplate;
	}

	public void setLdapTemplate(LdapTemplate ldapTemplate) {
		this.ldapTemplate = ldapTemplate;
	}

	/**
	 * Contextmapper for mapping the user attributes in user record mapped to
	 * User Object.
	 * 
	 * @return
	 */
	private ContextMapper getContextMapper() {
		return new UserMapper();
	}

	/**
	 * User mapper for loading the user objects.
	 *
	 */
	private class UserMapper implements ContextMapper {

		@SuppressWarnings("rawtypes")
		public Object mapFromContext(Object ctx) {
			DirContextAdapter context = (DirContextAdapter) ctx;

			// Parses the DN without keeping the result, so a malformed DN fails the mapping here.
			new DistinguishedName(context.getDn());

			LDAPUserVO person = new LDAPUserVO();
			person.setFullName(context.getStringAttribute("cn"));

			person.setDistinguishedName(context.getStringAttribute("distinguishedName"));

			person.setLastName(context.getStringAttribute("sn"));
			person.setDescription(context.getStringAttribute("description"));
			person.setEmail(context.getStringAttribute("mail"));

			// Stored as the raw DN string, which getManagerOfUser later splits.
			person.setManager(context.getStringAttribute("manager"));
			logger.debug("UserMapper.mapFromContext", person.getDistinguishedName() + ":" + person.getDescription()
					+ ":" + person.getEmail() + ":" + person.getManager(), null);

			return person;
		}
	}

}
