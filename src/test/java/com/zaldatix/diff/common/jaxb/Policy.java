/*
 * Maps the root element policy to this class by field access, so the two public fields bind to
 * child elements without getters or setters.
 */
package com.zaldatix.diff.common.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/** The caller's JAXB class, of policy.xsd. */
@XmlRootElement(name = "policy")
@XmlAccessorType(XmlAccessType.FIELD)
public class Policy {
	public String number;
	public int amount;
}
