package com.zaldatix.diff.common.support;

/**
 * The user and password that SecurityContext holds for a thread.
 */
public class UserInfo {

	private final String userId;
	private final String passwd;

	/**
	 * Both fields are final, so a UserInfo keeps its user and password for life.
	 */
	public UserInfo(String userId, String passwd) {
		this.userId = userId;
		this.passwd = passwd;
	}

	public String getUserId() {
		return userId;
	}

	public String getPasswd() {
		return passwd;
	}
}
