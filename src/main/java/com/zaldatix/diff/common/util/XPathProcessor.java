package com.zaldatix.diff.common.util;

import java.util.List;

/**
 * T is the parsed document type. getDocument builds it from XML text, and parseXmlNode takes that
 * value to evaluate an xpath.
 */
public abstract class XPathProcessor<T> {

	/**
	 * Use XPathExpression class, for custom xpath and wrap it any data holder.
	 * 
	 * @param is
	 * @param xpath
	 * @throws Exception
	 */
	public abstract List<String> parseXmlNode(T is, String xpath) throws Exception;
    
	public abstract T getDocument(String xml) throws Exception;
	

}
