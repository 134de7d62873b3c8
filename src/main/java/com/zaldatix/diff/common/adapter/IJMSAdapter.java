package com.zaldatix.diff.common.adapter;

import com.zaldatix.diff.common.util.BasicJMSUtil;

/**
 * IJMSAdapter Interface that provides facade method to access JMS functionality
 */
public interface IJMSAdapter {
	/**
	 * This function enables to post message in configured queue.
	 * 
	 * @param xmlMessage
	 *            String containing xml message
	 * @param queueNameKey
	 *            Name of the queue on which message needs to send
	 */
	public void postMessageInQueue(String xmlMessage, String queueNameKey);

	/**
	 * This function enables to post message in configured queue.
	 * 
	 * @param xmlMessage[]
	 *            Array of strings containing xml message
	 * @param queueNameKey
	 *            Name of the queue on which message needs to send
	 */
	public void postMessagesInQueue(String xmlMessage[], String queueNameKey);

	/**
	 * This function enables to post message in configured queue.
	 * 
	 * @param xmlMessage[]
	 *            Array of MessageBeans containing the requested xml message
	 *            (Body) and the JMS Properties for filtering at the receving
	 *            end
	 * @param queueNameKey
	 *            Name of the queue on which message needs to send
	 */
	public void postMessagesInQueue(BasicJMSUtil.MessageBean xmlMessage[], String queueNameKey);

}
