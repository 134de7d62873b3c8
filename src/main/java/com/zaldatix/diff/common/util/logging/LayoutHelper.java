package com.zaldatix.diff.common.util.logging;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Gives the host name, IP address and user name printed by CustomPatternParser.
 */
public class LayoutHelper {

	public static String getHostname() {
		// Both lookups return null when the local host cannot be resolved, and the pattern then
		// prints null.
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			return null;
		}
	}

	public static String getHostIPAddress() {
		try {
			return InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			return null;
		}
	}

	public static String getUsername() {
		return System.getProperty("user.name");
	}
}
