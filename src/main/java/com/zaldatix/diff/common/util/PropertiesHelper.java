package com.zaldatix.diff.common.util;

import com.zaldatix.diff.common.exception.GenericException;

import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Reads the classpath property bundles ("name.properties").
 */
public class PropertiesHelper {

	/**
	 * Returns the bundle's keys and values; a missing bundle raises GenericException.
	 */
	public static Map<String, String> getPropertyBundle(String bundleName) throws GenericException {
		try {
			// Uses the default locale. A missing bundle throws MissingResourceException, which is
			// rethrown as GenericException.
			ResourceBundle bundle = ResourceBundle.getBundle(bundleName);
			Map<String, String> properties = new HashMap<String, String>();
			// keySet also includes keys inherited from parent bundles.
			for (String key : bundle.keySet()) {
				properties.put(key, bundle.getString(key));
			}
			return properties;
		} catch (MissingResourceException e) {
			throw new GenericException(e);
		}
	}

	/**
	 * Returns the value of key in the bundle, or null when the bundle lacks it.
	 */
	public static String getProperty(String bundleName, String key) throws GenericException {
		// Copies the whole bundle into a new map on each call.
		return getPropertyBundle(bundleName).get(key);
	}
}
