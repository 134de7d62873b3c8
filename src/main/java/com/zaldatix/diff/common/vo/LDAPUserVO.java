/*
 * Plain mutable holder of six directory attributes, each null until its setter runs. LdapTest
 * shows that manager holds the manager's full distinguished name, not a display name.
 */
package com.zaldatix.diff.common.vo;

/**
 * A directory user as LDAPAdapter maps it.
 */
public class LDAPUserVO {

	private String fullName;
	private String distinguishedName;
	private String lastName;
	private String description;
	private String email;
	private String manager;

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getDistinguishedName() {
		return distinguishedName;
	}

	public void setDistinguishedName(String distinguishedName) {
		this.distinguishedName = distinguishedName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getManager() {
		return manager;
	}

	public void setManager(String manager) {
		this.manager = manager;
	}

	/**
	 * Prints every field, with unset ones as "null", for log lines and assertion messages.
	 */
	public String toString() {
		return "LDAPUserVO[fullName=" + fullName + ", distinguishedName=" + distinguishedName + ", lastName=" + lastName
				+ ", description=" + description + ", email=" + email + ", manager=" + manager + "]";
	}
}
