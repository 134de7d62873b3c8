package com.zaldatix.diff.common.adapter;

import com.zaldatix.diff.common.exception.BPMBaseException;
import com.zaldatix.diff.common.util.BasicJMSUtil;
import com.zaldatix.diff.common.util.BeanUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * JMSAdapter Implementation of JMSAdapter interface.
 */
public class JMSAdapter implements IJMSAdapter {
	/*
	 * Key used to store the default JMS queue configured
	 */
	private static final String JMS_DEFAULT_ADAPTER = "JMS_DEFAULT_ADAPTER";
	/*
	 * This actual bean implementation of JMS activity
	 */
	private BasicJMSUtil jmsUtility = null;

	/*
	 * Map to store different configured JMS bean resource. Implemented in order
	 * to support use cases with multiple configured JMS queues
	 */
	private static Map<String, IJMSAdapter> jmsAdapterMap = Collections.synchronizedMap(new HashMap<String, IJMSAdapter>());

	/*
	 * Disabling instance initialization, to enforce only one instance of
	 * adapter across the JVM
	 */
	private JMSAdapter() {
		try {
			// The default adapter always binds the bean "UhgBpmComm.jmsUtil", the same string used
			// as its map key.
			jmsUtility = (BasicJMSUtil) BeanUtil.getBean("UhgBpmComm.jmsUtil");
		} catch (BPMBaseException baseException) {
			baseException.printStackTrace();
			System.err.println(baseException.getDetailedMessage());
			// Construction failures propagate out of getJMSAdapter, so nothing is put into the map
			// and the next call tries again.
			throw baseException;
		} catch (Throwable th) {
			th.printStackTrace();
			System.err.println(th.getLocalizedMessage());
			throw new BPMBaseException(th.getMessage(), th);
		}
	}

	/*
	 * Disabling instance initialization, to enforce only one instance of
	 * adapter across the JVM
	 */
	private JMSAdapter(String jmsServiceName) {
		try {
			// The service name doubles as bean id and map key, so each distinct name gets its own
			// BasicJMSUtil.
			jmsUtility = (BasicJMSUtil) BeanUtil.getBean(jmsServiceName);
		} catch (BPMBaseException baseException) {
			baseException.printStackTrace();
			System.err.println(baseException.getDetailedMessage());
			throw baseException;
		} catch (Throwable th) {
			th.printStackTrace();
			System.err.println(th.getLocalizedMessage());
			throw new BPMBaseException(th.getMessage(), th);
		}
	}

	/*
	 * @return singleton instance of default JMS adapter
	 */
	public static IJMSAdapter getJMSAdapter() {
		IJMSAdapter jmsAdapter = null;
		/*
		 * Check if the reference needs to be retrieved
		 */
		if (jmsAdapterMap.get("UhgBpmComm.jmsUtil") == null) {
			/*
			 * Lock required to prevent multiple threads for retrieving the same
			 * resource
			 */
			synchronized (JMS_DEFAULT_ADAPTER) {
				/*
				 * Check again, some other thread can have retrieved the
				 * resource
				 */
				if (jmsAdapterMap.get("UhgBpmComm.jmsUtil") == null) {
					/*
					 * Retrieve the referenced Adapter
					 */
					jmsAdapter = new JMSAdapter();
					/*
					 * Configure the Adapter to be used JMS resource.
					 */
					jmsAdapterMap.put("UhgBpmComm.jmsUtil", jmsAdapter);

				}
			}

		}

		// Read again after the lock so threads that skipped creation get the stored instance.
		jmsAdapter = jmsAdapterMap.get("UhgBpmComm.jmsUtil");

		return jmsAdapter;

	}

	/*
	 * @return singleton instance of JMS adapter
	 */
	public static IJMSAdapter getJMSAdapter(String jmsServiceName) {
		IJMSAdapter jmsAdapter = null;
		/*
		 * Check if the reference needs to be retrieved
		 */
		if (jmsAdapterMap.get(jmsServiceName) == null) {
			/*
			 * Lock required to prevent multiple threads for retrieving the same
			 * resource
			 */
			synchronized (JMS_DEFAULT_ADAPTER) {
				/*
				 * Check again, some other thread can have retrieved the
				 * resource
				 */
				if (jmsAdapterMap.get(jmsServiceName) == null) {
					/*
					 * Retrieve the referenced Adapter
					 */
					jmsAdapter = new JMSAdapter(jmsServiceName);
					/*
					 * Configure the Adapter to be used JMS resource.
					 */
					jmsAdapterMap.put(jmsServiceName, jmsAdapter);

				}
			}

		}

		// A null jmsServiceName is accepted by HashMap and is passed on as a bean id.
		jmsAdapter = jmsAdapterMap.get(jmsServiceName);

		return jmsAdapter;

	}

	/**
	 * This function enables to post message in configured queue.
	 * 
	 * @param xmlMessage
	 *            String containing xml message
	 * @param queueNameKey
	 *            Name of the queue on which message needs to send
	 */
	public void postMessageInQueue(String xmlMessage, String queueNameKey) {
		// Posting rests entirely on the bound BasicJMSUtil; this adapter adds no checks.
		jmsUtility.postMessageInQueue(xmlMessage, queueNameKey);
	}

	/**
	 * This function enables to post message in configured queue.
	 * 
	 * @param xmlMessage[]
	 *            Array of strings containing xml message
	 * @param queueNameKey
	 *            Name of the queue on which message needs to send
	 */
	public void postMessagesInQueue(String xmlMessage[], String queueNameKey) {
		jmsUtility.postMessagesInQueue(xmlMessage, queueNameKey);
	}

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
	public void postMessagesInQueue(BasicJMSUtil.MessageBean xmlMessage[], String queueNameKey) {
		jmsUtility.postMessagesInQueue(xmlMessage, queueNameKey);
	}

}
