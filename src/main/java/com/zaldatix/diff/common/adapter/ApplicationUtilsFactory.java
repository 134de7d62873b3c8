package com.zaldatix.diff.common.adapter;

import com.zaldatix.diff.common.exception.BPMBaseException;
import com.zaldatix.diff.common.util.BeanUtil;
import com.zaldatix.diff.common.util.JAXBUtil;

/**
 * ApplicationUtilsFactory Facade for application utility services like JMS,
 * Mail, EMR etc.
 */
public class ApplicationUtilsFactory {
	/**
	 * This method return reference of JMS adapter this is singleton object of a
	 * class and will be shared across all thread. The JMS queue used here will
	 * be default JMS queue. Queue name will be picked from configuration file
	 * 
	 * @return
	 */
	public static IJMSAdapter getJMSAdapter() throws BPMBaseException {
		try {
			// Returns the shared adapter bound to the default JMS bean, created on the first call.
			IJMSAdapter jmsAdapter = JMSAdapter.getJMSAdapter();
			return jmsAdapter;
		} catch (BPMBaseException baseException) {
			// Known failures are rethrown unchanged; everything else, including errors, becomes a
			// BPMBaseException carrying the cause.
			baseException.printStackTrace();
			System.err.println(baseException.getDetailedMessage());
			throw baseException;
		} catch (Throwable th) {
			th.printStackTrace();
			System.err.println(th.getLocalizedMessage());
			throw new BPMBaseException(th.getMessage(), th);
		}
	}

	/**
	 * This method return reference of JMS adapter this is singleton object of a
	 * class and will be shared across all thread. It will look for queue name
	 * in configuration file and will initialize with the correcsponding queue
	 * configured. If queue name is not found then it will throw exception while
	 * trying to post the message.
	 * 
	 * @param jmsServiceName
	 *            Name of the queue name in configuration file
	 * @return
	 */
	public static IJMSAdapter getJMSAdapter(String jmsServiceName) throws BPMBaseException {
		try {
			// One adapter per service name is cached, so repeated calls with the same name return
			// the same instance.
			IJMSAdapter jmsAdapter = JMSAdapter.getJMSAdapter(jmsServiceName);
			return jmsAdapter;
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

	/**
	 * @param jaxbObject
	 *            JAXB object whose reverse mapping is required
	 * @param packageName
	 *            Package name of JAXB object
	 * @return XML representation of bean
	 */
	public static String doReverseMapping(Object jaxbObject, String packageName) {
		// Declares no checked exception, so BPMBaseException must be unchecked for this rethrow to
		// compile.
		try {
			String xmlString = JAXBUtil.marshall(jaxbObject, packageName);

			return xmlString;
		} catch (BPMBaseException baseException) {
			baseException.printStackTrace();
			System.err.println(baseException.getDetailedMessage());
			throw baseException;
		} catch (Throwable th) {
			th.printStackTrace();
			System.err.println(th.getLocalizedMessage());
			// Marshalling failures reach the caller only as BPMBaseException with the original
			// cause attached.
			throw new BPMBaseException(th.getMessage(), th);
		}
	}

	/***
	 * @param xmlString,
	 *            String representation of XML
	 * @param xsdPath,
	 *            XSD file path
	 * @param targetPackage,
	 *            XSD pacakge
	 * @return JAXB Object representation
	 */

	public static Object doMapping(String xmlString, String xsdPath, String targetPackage) {
		try {
			// Any parse or schema failure from JAXBUtil is reported as BPMBaseException, never as
			// a null result.
			Object jaxbObj = JAXBUtil.unMarshall(xmlString, xsdPath, targetPackage);

			return jaxbObj;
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

	/**
	 * Return an instance of ILDAPAdapter Implementation will be provided based
	 * on member variable set in configuration file for parameter
	 * ldapAdapterName
	 * 
	 * @return
	 */
	public static ILDAPAdapter getLDAPAdapter(String ldapAdapterName) throws BPMBaseException {
		try {
			// A bean that does not implement ILDAPAdapter fails at this cast and is rethrown
			// wrapped.
			ILDAPAdapter ldapAdapter = (ILDAPAdapter) BeanUtil.getBean(ldapAdapterName);

			return ldapAdapter;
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

	/**
	 * Returns the singleton bean mapper adapter, used to copy data from one
	 * object into another.
	 * 
	 * @return
	 */
	public static IBeanMapperAdapter getBeanMapperAdapter() throws BPMBaseException {
		try {
			// The adapter is created in a static initializer, so this call performs no lookup.
			IBeanMapperAdapter beanMapperAdapter = BeanMapperAdapter.getAdapter();

			return beanMapperAdapter;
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

}
