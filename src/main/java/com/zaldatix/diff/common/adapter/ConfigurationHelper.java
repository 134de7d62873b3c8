package com.zaldatix.diff.common.adapter;

import java.util.Properties;

/**
 * ConfigurationHelper This helper class is used to retrieve configuration
 * properties from the configured properties.
 *
 */
public class ConfigurationHelper implements IConfigurationHelper {

	/*
	 * Holds all configuration properties.
	 */
	private Properties configProperties;

	/**
	 * This function returns configured JMS Queue. If no queue is found it will
	 * return null. The property is searched with key
	 * IConfigurationHelper.PREFIX_QUEUE + queueName
	 * 
	 */
	@Override
	public String getQueueConfiguration(String queueName) {
		/*
		 * Get the queue
		 */
		return getPropertyValue(PREFIX_QUEUE + queueName);
	}

	/**
	 * This function returns link URL configured. If no link [Ex:
	 * "TIEM_WEB_APP_URL"] is found it will return null. The property is
	 * searched with key IConfigurationHelper.PREFIX_LINK + linkKey
	 * 
	 */
	@Override
	public String getLinkURL(String linkKey) {
		return getPropertyValue(PREFIX_LINK + linkKey);
	}

	/**
	 * This function returns the property value for the trimmed key, or null if
	 * the key is null or blank.
	 * 
	 */
	@Override
	public String getPropertyValue(String propertyKey) {
		// Null, empty or whitespace-only keys return null without touching the properties.
		String propertyValue = null;
		if (propertyKey != null && propertyKey.trim().length() > 0) {
			// The key is trimmed, so "  a.b " and "a.b" find the same entry; setConfigProperties
			// must be called first or this throws NullPointerException.
			propertyValue = configProperties.getProperty(propertyKey.trim());
		}

		return propertyValue;
	}

	// Getters and Setters
	public void setConfigProperties(Properties configProperties) {
		this.configProperties = configProperties;
	}

}
