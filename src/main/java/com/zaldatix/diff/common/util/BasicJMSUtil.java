package com.zaldatix.diff.common.util;

import com.zaldatix.diff.common.exception.BPMSystemException;

import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.jms.JMSException;
import javax.jms.Session;
import javax.jms.TextMessage;

/**
 * This is the basic wrapper class for JMS message posting.
 * This class can be extended to embed any 
 * custom functionalities that a product family might want.
 *
 */
public abstract class BasicJMSUtil {     
	
	/**
	 * For posting a message after wrapping into a TextMessage
	 * @param message - message body that we want in the message text body
	 * @param queueName
	 * @throws BPMSystemException
	 */         
	public abstract void postMessageInQueue(String message, String queueName)throws BPMSystemException;    
	
	/**
	 * For posting multiple messages after wrapping them into TextMessages
	 * @param messages - string array of message bodies
	 * @param queueName
	 * @throws BPMSystemException
	 */
	public abstract void postMessagesInQueue(String[] messages,String queueName)throws BPMSystemException;
	
	
	/**
	 * For posting a list of MessageBean instances in to a single transaction
	 * @param messages
	 * @param queueName
	 * @throws BPMSystemException
	 */
	public abstract void postMessagesInQueue(MessageBean[] messages, String queueName) throws BPMSystemException;
	
	
	
	
	/**                    
	 * Holder of the message information - message body, properties which the user
	 * wants to set on the message
	 *
	 */
	public static class MessageBean {
		
		private String message;
		/**
		 * Starts as an empty Properties; setJmsProperties(null) would make the property methods
		 * below throw.
		 */
		private Properties jmsProperties = new Properties();
		
		/**
		 * @return Returns the message.
		 */
		public String getMessage() {
			return message;
		}
		
		/**
		 * @param message The message to set.
		 */
		public void setMessage(String message) {
			this.message = message;
		}
		/**
		 * @return Returns the properties.
		 */
		public Properties getJmsProperties() {
			return jmsProperties;
		}
		/**
		 * @param jmsProps The properties to set.
		 */
		public void setJmsProperties(Properties jmsProps) {
			this.jmsProperties = jmsProps;
		}
		
		public String getProperty(String propertyName) {
			return jmsProperties.getProperty(propertyName);
		}
	
		/**
		 * Adds a property to the list of JMS Properties going with the message.
		 * @param propertyName
		 * @param propertyValue
		 */
		public void addProperty(String propertyName, String propertyValue) {
			if(propertyName != null) {
				// Properties rejects null values, so a null propertyValue with a non-null name
				// throws.
				jmsProperties.put(propertyName, propertyValue);
			}
		}
		
		/**
		 * A convenience method to be able to add more than one property at at time.
		 * @param jmsPropertyMap a map containing the property names and values to be added to this message
		 */
		public void addProperties(Map<String,String> jmsPropertyMap) {
			// Applies all entries at once; any null key or value makes it throw.
			jmsProperties.putAll(jmsPropertyMap);
		}
		          
		public TextMessage getTextMessage(Session queueSession) throws JMSException {
			TextMessage txtMessage = queueSession.createTextMessage();
			txtMessage.setText(message);             
			Set<Map.Entry<Object,Object>> entrySet= jmsProperties.entrySet();
			for (Map.Entry<Object, Object> entry : entrySet) {
				// Each entry becomes a string property; a non-String key or value put in through
				// getJmsProperties makes this cast fail.
				txtMessage.setStringProperty((String) entry.getKey(), (String) entry.getValue());
			}
			return txtMessage;
		}
	}
}
