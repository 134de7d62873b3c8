package com.zaldatix.diff.common.adapter;

/**
 * IConfigurationHelper interface for use by Application. This interface is
 * provided to abstracts the access of property files under BPM process. This
 * interface can be implemented in different ways. Please see class
 * ConfigurationHelper for details.
 *
 */
public interface IConfigurationHelper {

	/*
	 * String constants Used to ident the prefix for queue properties
	 */
	String PREFIX_QUEUE = "ALBPM.queue.";
	/*
	 * String constant Used to ident the prefix for link properties
	 */
	String PREFIX_LINK = "link.url.";

	/**
	 * This function returns the configured queue. The key to be used to query
	 * for it will be: IConfigurationHelper.PREFIX_QUEUE + queueName
	 * 
	 */
	public String getQueueConfiguration(String queueName);

	/**
	 * This function return the link URL for the passed configured token in
	 * configuration file. It will search for the token maped as per the format
	 * IConfigurationHelper.PREFIX_LINK + linkKey
	 * 
	 */
	public String getLinkURL(String linkKey);

	/**
	 * This function returns the property value as per the passed key
	 * 
	 */
	public String getPropertyValue(String propertyKey);

}
