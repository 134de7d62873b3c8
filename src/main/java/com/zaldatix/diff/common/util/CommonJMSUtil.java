package com.zaldatix.diff.common.util;

import com.zaldatix.diff.common.exception.BPMSystemException;
import com.zaldatix.diff.common.exception.GenericException;
import com.zaldatix.diff.common.util.logging.LoggingServiceForLog4j;
import com.zaldatix.diff.common.util.logging.LoggingServiceInterface;

import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.TextMessage;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Util for posting messages to Multiple queues.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class CommonJMSUtil extends BasicJMSUtil {

    private static final String CLASS_NAME = "CommonJMSUtil.";

    // Stays null until init() runs or setLogger() is called; the post methods log first thing and
    // expect it to be set.
    private LoggingServiceInterface logger = null;

    /**
     * jmsProperties instance variable to store jmsProperties file contents.
     * Contains names of queues being used, Initial context factory , provider URL, etc
     */
    private Properties jmsProperties = null;

    private Context context = null;

    /**The queue connection factory.*/
    private QueueConnectionFactory queueConnectionFactory = null;

    /**The queue conn.*/
    private volatile QueueConnection queueConnection = null;

    private String jmsContextFactory = null;

    private String providerUrl = null;

    private String queueConnFactory = null;

    private String userName = null;

    private String password = null;

    private String authentication = null;

    // Becomes true only when the authentication property equals "true"; nothing in this class sets
    // it back to false.
    private boolean authenticateFlag = false;

    /**indicates whether the queue properties have been read successfully or not.*/
    private boolean isValidated = false;

    /**
     * Map. Contains all the Queue objects indexed by name of the Queue
     * Will be used as cache.
     *  i.e. when a Queue Object is required - this hashMap will be scanned for
     * that queueName. If a Queue Object is not found, then it is created and added to the Map.
     * Purpose of this cache is not to instantiate a Queue object every time a message is being posted
     */
    private Map queuesMap = new ConcurrentHashMap();

    private String categoryName = null;

    // A single shared lock object serializes queue lookups for all keys.
    private static final String GET_QUEUE_LOCK = "GET_QUEUE_LOCK";

    /**
     * Configures the logger if none was set, reads the JMS properties and opens the queue connection.
     * On failure the context and connection are cleared.
     */
    public void init() {
        try {
            //If a logger was set, it is already configured
            if (logger == null) {
                // A category name set before init() replaces the class name as the logger name; a
                // logger set through setLogger() is kept as it is.
                if (categoryName == null) {
                    logger = new LoggingServiceForLog4j(this.getClass().getName());
                    logger.configureLogging();
                    logger.debug(CLASS_NAME + "init", "logger configured using package",
                            null);
                } else {
                    logger = new LoggingServiceForLog4j(categoryName);
                    logger.configureLogging();
                    logger.debug(CLASS_NAME + "init", "logger configured using category",
                            null);
                }
            }

            // Order matters: validate() fills the fields that getInitialContext() reads, and
            // getQueueConnection() needs the context that getInitialContext() sets.
            this.validate();
            this.getInitialContext();
            this.getQueueConnection();
        } catch (GenericException exception) {
            // init() does not rethrow; it leaves the connection null so the post methods rebuild
            // it later, or fail if validation never succeeded.
            logger.error("CommonJMSUtil", "Error in Instatiating the JMS related configurations", null);
            context = null;
            queueConnectionFactory = null;
            queueConnection = null;
        }
    }

    /**
     * Send a Text Message to the queue identified by the Key queueName.
     * @param xmlMessage
     * @param queueName
     * @exception BPMSystemException
     */
    public void postMessageInQueue(String xmlMessage, String queueName)
            throws BPMSystemException {
        String METHOD_NAME = CLASS_NAME
                + "postMessageInQueue(String xmlMessage, String queueNameKey)";

        logger.info(METHOD_NAME, " method started", null);
        QueueSession queueSession = null;
        Queue queue = null;
        QueueSender queueSender = null;
        TextMessage txtMessage = null;
        String jmsQueue = null;

        // A blank message or key fails before any JMS work, so no session is opened for bad input.
        if (xmlMessage == null || xmlMessage.trim().length() == 0
                || queueName == null || queueName.trim().length() == 0) {
            logger.error(METHOD_NAME, "Either xmlMessage or queueNameKey is null",
                    null);
            logger.error(METHOD_NAME, "Xml Message value is = " + xmlMessage
                    + " and QueueName is = " + queueName, null);
            throw new BPMSystemException("Can't Post Mesage",
                    "Either xmlMessage or queueNameKey is null");
        }
        // Trimming here makes " orderQueue " and "orderQueue" share one property lookup and one
        // cache entry.
        queueName = queueName.trim();

        try {
            // A null connection means init failed or never ran; it is rebuilt here from the values
            // validate() stored, so the context and connection are created lazily on the first
            // post after a failure.
            QueueConnection connection = this.queueConnection;
            if (connection == null) {
                // Posting is impossible if the properties could not be read at startup
                if (!isValidated) {
                    logger.error(
                            METHOD_NAME,
                            "Properties lookup yielded null values in during server startup. Cannot post messages",
                            null);
                    throw new GenericException(
                            "properties lookup yielded null values in during server startup. Cannot post messages");
                }
                getInitialContext();
                connection = getQueueConnection();
            }

            // Each call opens its own non-transacted, auto-acknowledged session and the finally
            // block closes it; only the connection and the queue objects are shared across calls.
            queueSession = connection.createQueueSession(false,
                    QueueSession.AUTO_ACKNOWLEDGE);

            // The cache is keyed by the trimmed property key, not by the JNDI name, so two keys
            // that map to the same JNDI name each get their own entry.
            if (this.queuesMap.get(queueName) == null) {
                synchronized (GET_QUEUE_LOCK) {
                    // Read again under the lock so that a thread which waited here reuses the
                    // queue another thread has just looked up and cached.
                    queue = (Queue) this.queuesMap.get(queueName);
                    if (queue == null) {
                        // The caller's queueName is a key into jmsProperties, and its value is the
                        // JNDI name to look up, e.g. key "orderQueue" may map to "jms/OrderQueue".
                        jmsQueue = jmsProperties.getProperty(queueName);
                        if (jmsQueue != null && jmsQueue.trim().length() != 0) {
                            // Only the trimmed, non-empty JNDI name is looked up; a missing or
                            // blank value fails before any naming call.
                            queue = (Queue) this.context.lookup(jmsQueue.trim());
                            // A null lookup result is never cached, so the next call for the same
                            // key tries the lookup again.
                            if (queue != null) {
                                this.queuesMap.put(queueName, queue);
                            } else {
                                logger.debug(METHOD_NAME,
                                        "Queue not present in weblogic...", null);
                                throw new GenericException(
                                        "Queue not present in weblogic...");
                            }
                        } else {
                            logger.debug(METHOD_NAME,
                                    "Queue name is not found from property file...",
                                    null);
                            throw new GenericException(
                                    "Queue name is not found from property file...");
                        }
                    }
                }
            }
            // Read from the cache once more so the sender is built from the cached queue whether
            // or not this call did the lookup.
            queue = (Queue) this.queuesMap.get(queueName);
            queueSender = queueSession.createSender(queue);
            txtMessage = queueSession.createTextMessage();
            txtMessage.setText(xmlMessage);
            logger.debug(METHOD_NAME, "Sending Message in Queue : "
                    + txtMessage.getText(), null);
            queueSender.send(txtMessage);
        } catch (GenericException ex) {
            // Every checked failure is wrapped in BPMSystemException, so callers see one exception
            // type for validation, naming and JMS errors.
            logger.error(METHOD_NAME, "GenericException Occured:" + GenericException.getStackTrace(ex), null);
            throw new BPMSystemException("Can't Post Mesage", ex);
        } catch (JMSException ex) {
            logger.error(METHOD_NAME, "JMS Exception Occurred :"
                    + GenericException.getStackTrace(ex), null);
            throw new BPMSystemException("Can't Post Mesage", ex);
        } catch (NamingException ex) {
            logger.error(METHOD_NAME, "NamingException Occurred :"
                    + GenericException.getStackTrace(ex), null);
            throw new BPMSystemException("Can't Post Mesage", ex);
        } finally {
            // Closing the session also closes the sender created from it; an error while closing
            // is only logged so it cannot hide the exception that ended the try block.
            try {
                if (null != queueSession) {
                    queueSession.close();
                }
            } catch (Exception ex) {
                logger.error(
                        METHOD_NAME,
                        "JMS Exception Occurred while closing connection : "
                                + GenericException.getStackTrace(ex), null);
            }
        }

        logger.info(METHOD_NAME, "method Ends", null);

    }

    /**
     * Send Message or messages.
     * @param xmlMessage : (String[])
     * @param queueName
     * @exception BPMSystemException
     */
    public void postMessagesInQueue(String[] xmlMessage, String queueName)
            throws BPMSystemException {
        String METHOD_NAME = CLASS_NAME
                + "postMessagesInQueue(String[] xmlMessage, String queueNameKey)";

        logger.info(METHOD_NAME, " method started", null);
        QueueSession queueSession = null;
        Queue queue = null;
        QueueSender queueSender = null;
        TextMessage txtMessage = null;
        String jmsQueue = null;

        // An empty array is rejected like a null one, but null or blank elements inside a
        // non-empty array are passed to setText as they are.
        if (xmlMessage == null || xmlMessage.length == 0 || queueName == null
                || queueName.trim().length() == 0) {
            logger.error(METHOD_NAME, "Either xmlMessage or queueNameKey is null",
                    null);
            logger.error(METHOD_NAME, "Xml Message value is = " + xmlMessage
                    + " and QueueName is = " + queueName, null);
            throw new BPMSystemException("Can't Post Mesage",
                    "Either xmlMessage or queueNameKey is null");
        }
        queueName = queueName.trim();

        try {
            QueueConnection connection = this.queueConnection;
            if (connection == null) {
                // Posting is impossible if the properties could not be read at startup
                if (!isValidated) {
                    logger.error(
                            METHOD_NAME,
                            "Properties lookup yielded null values in during server startup. Cannot post messages",
                            null);
                    throw new GenericException(
                            "properties lookup yielded null values in during server startup. Cannot post messages");
                }
                getInitialContext();
                connection = getQueueConnection();
            }

            queueSession = connection.createQueueSession(false,
                    QueueSession.AUTO_ACKNOWLEDGE);

            if (this.queuesMap.get(queueName) == null) {
                synchronized (GET_QUEUE_LOCK) {
                    queue = (Queue) this.queuesMap.get(queueName);
                    if (queue == null) {
                        jmsQueue = jmsProperties.getProperty(queueName);
                        if (jmsQueue != null && jmsQueue.trim().length() != 0) {
                            queue = (Queue) this.context.lookup(jmsQueue.trim());
                            if (queue != null) {
                                this.queuesMap.put(queueName, queue);
                            } else {
                                logger.debug(METHOD_NAME,
                                        "Queue not present in weblogic...", null);
                                throw new GenericException(
                                        "Queue not present in weblogic...");
                            }
                        } else {
                            logger.debug(METHOD_NAME,
                                    "Queue name is not found from property file...",
                                    null);
                            throw new GenericException(
                                    "Queue name is not found from property file...");
                        }
                    }
                }
            }
            queue = (Queue) this.queuesMap.get(queueName);
            queueSender = queueSession.createSender(queue);
            // One TextMessage is created and reused; its text is replaced before each send, so
            // messages go out one per array element in array order.
            txtMessage = queueSession.createTextMessage();

            // Elements are sent one at a time on an auto-acknowledged, non-transacted session, so
            // if a send fails the earlier elements have already been sent.
            for (int i = 0; i < xmlMessage.length; i++) {
                txtMessage.setText(xmlMessage[i]);
                logger.debug(METHOD_NAME, "Sending Message in Queue : "
                        + txtMessage.getText(), null);
                queueSender.send(txtMessage);
            }
        } catch (GenericException ex) {
            logger.error(METHOD_NAME, "GenericException Occured:" + GenericException.getStackTrace(ex), null);
            throw new BPMSystemException("Can't Post Mesage", ex);
        } catch (JMSException ex) {
            logger.error(METHOD_NAME, "JMS Exception Occurred :"
                    + GenericException.getStackTrace(ex), null);
            throw new BPMSystemException("Can't Post Mesage", ex);
        } catch (NamingException ex) {
            logger.error(METHOD_NAME, "NamingException Occurred :"
                    + GenericException.getStackTrace(ex), null);
            throw new BPMSystemException("Can't Post Mesage", ex);
        } finally {
            try {
                if (null != queueSession) {
                    queueSession.close();
                }
            } catch (Exception ex) {
                logger.error(
                        METHOD_NAME,
                        "JMS Exception Occurred while closing connection : "
                                + GenericException.getStackTrace(ex), null);
            }
        }

        logger.info(METHOD_NAME, "method Ends", null);

    }

    /**
     * Send the non-null message beans as text messages.
     * @param xmlMessage : (MessageBean[])
     * @param queueName
     * @exception BPMSystemException
     */
    public void postMessagesInQueue(BasicJMSUtil.MessageBean[] xmlMessage,
            String queueName) throws BPMSystemException {

        String METHOD_NAME = CLASS_NAME
                + "postMessagesInQueue(MessageBean[] xmlMessage, String queueNameKey)";

        logger.info(METHOD_NAME, " method started", null);
        QueueSession queueSession = null;
        Queue queue = null;
        QueueSender queueSender = null;
        TextMessage txtMessage = null;
        String jmsQueue = null;

        // An array with a length above zero passes this check even if every element is null.
        if (xmlMessage == null || xmlMessage.length == 0 || queueName == null
                || queueName.trim().length() == 0) {
            logger.error(METHOD_NAME, "Either xmlMessage or queueNameKey is null",
                    null);
            logger.error(METHOD_NAME, "Xml Message value is = " + xmlMessage
                    + " and QueueName is = " + queueName, null);
            throw new BPMSystemException("Can't Post Mesage",
                    "Either xmlMessage or queueNameKey is null");
        }
        queueName = queueName.trim();

        try {
            QueueConnection connection = this.queueConnection;
            if (connection == null) {
                // Posting is impossible if the properties could not be read at startup
                if (!isValidated) {
                    logger.error(
                            METHOD_NAME,
                            "Properties lookup yielded null values in during server startup. Cannot post messages",
                            null);
                    throw new GenericException(
                            "properties lookup yielded null values in during server startup. Cannot post messages");
                }
                getInitialContext();
                connection = getQueueConnection();
            }

            queueSession = connection.createQueueSession(false,
                    QueueSession.AUTO_ACKNOWLEDGE);

            if (this.queuesMap.get(queueName) == null) {
                synchronized (GET_QUEUE_LOCK) {
                    queue = (Queue) this.queuesMap.get(queueName);
                    if (queue == null) {
                        jmsQueue = jmsProperties.getProperty(queueName);
                        if (jmsQueue != null && jmsQueue.trim().length() != 0) {
                            queue = (Queue) this.context.lookup(jmsQueue.trim());
                            if (queue != null) {
                                this.queuesMap.put(queueName, queue);
                            } else {
                                logger.debug(METHOD_NAME,
                                        "Queue not present in weblogic...", null);
                                throw new GenericException(
                                        "Queue not present in weblogic...");
                            }
                        } else {
                            logger.debug(METHOD_NAME,
                                    "Queue name is not found from property file...",
                                    null);
                            throw new GenericException(
                                    "Queue name is not found from property file...");
                        }
                    }
                }
            }
            queue = (Queue) this.queuesMap.get(queueName);
            queueSender = queueSession.createSender(queue);

            // Null beans are skipped, so an array holding only nulls opens a session, sends
            // nothing and returns normally.
            for (int i = 0; i < xmlMessage.length; i++) {
                if (xmlMessage[i] != null) {
                    // Each bean builds its own message from this session, so the message belongs
                    // to the same session as the sender.
                    txtMessage = xmlMessage[i].getTextMessage(queueSession);
                    logger.debug(METHOD_NAME, "Sending Message in Queue : "
                            + txtMessage.getText(), null);
                    queueSender.send(txtMessage);
                }
            }
        } catch (GenericException ex) {
            logger.error(METHOD_NAME, "GenericException Occured:" + GenericException.getStackTrace(ex), null);
            throw new BPMSystemException("Can't Post Mesage", ex);
        } catch (JMSException ex) {
            logger.error(METHOD_NAME, "JMS Exception Occurred :"
                    + GenericException.getStackTrace(ex), null);
            throw new BPMSystemException("Can't Post Mesage", ex);
        } catch (NamingException ex) {
            logger.error(METHOD_NAME, "NamingException Occurred :"
                    + GenericException.getStackTrace(ex), null);
            throw new BPMSystemException("Can't Post Mesage", ex);
        } finally {
            try {
                if (null != queueSession) {
                    queueSession.close();
                }
            } catch (Exception ex) {
                logger.error(
                        METHOD_NAME,
                        "JMS Exception Occurred while closing connection : "
                                + GenericException.getStackTrace(ex), null);
            }
        }

        logger.info(METHOD_NAME, "method Ends", null);
    }

    /**
     * Defines the initial context
     * Values are taken from the properties read in validate():
     * 	jms_initial_context_factory - gets assigned to Context.INITIAL_CONTEXT_FACTORY
     *	provider_url - gets assigned to Context.PROVIDER_URL;
     *	authentication true or false - if false then the user_name and password details are not required.
     *	user_name, password - Gets assigned to  Context.SECURITY_PRINCIPAL and Context.SECURITY_CREDENTIALS
     * 
     * @exception GenericException
     */
    private void getInitialContext() throws GenericException {

        String METHOD_NAME = CLASS_NAME + "getInitialContext()";
        Hashtable env = new Hashtable();

        //		 Set the values for INITIAL_CONTEXT_FACTORY and PROVIDER_URL
        env.put(Context.INITIAL_CONTEXT_FACTORY, jmsContextFactory);
        env.put(Context.PROVIDER_URL, providerUrl);

        //	 If JMS requires authentication, use the userName and password
        if (authenticateFlag) {
            env.put(Context.SECURITY_PRINCIPAL, userName);
            env.put(Context.SECURITY_CREDENTIALS, password);
        }

        try {
            context = new InitialContext(env);
        } catch (NamingException namingException) {
            logger.error(METHOD_NAME,
                    "Error while getting the Initial Context", null);
            throw new GenericException(namingException);
        }
    }

    /**
     * Creates a Queue Connection. 
     * Uses value specified by key queue_conn_factory to look up a Queue Connection Factory.
     * 
     * @return the open connection; posts use it rather than the field, which the exception
     *         listener may clear at any time
     * @exception GenericException
     */
    private synchronized QueueConnection getQueueConnection() throws GenericException {
        String METHOD_NAME = CLASS_NAME + "getQueueConnection()";

        // Another posting thread may have built the connection while this one waited.
        if (this.queueConnection != null) {
            return this.queueConnection;
        }

        // Guards against being called when getInitialContext() did not set a context.
        if (this.context == null) {
            logger.error(METHOD_NAME, "Initial Context is null", null);
            throw new GenericException("Initial Context is null");
        }

        try {

            // The factory name comes from queue_conn_factory, which validate() has already checked
            // to be non-blank and trimmed.
            this.queueConnectionFactory = (QueueConnectionFactory) context.lookup(queueConnFactory);
            // The same userName and password are passed here whether or not authentication is on;
            // with authentication off they stay at whatever value they already hold, null if never
            // set.
            final QueueConnection connection = queueConnectionFactory.createQueueConnection(userName, password);
            // A dropped connection is cleared, so the next post builds a new one; a late report from
            // a connection already replaced leaves the newer one in place.
            connection.setExceptionListener(new ExceptionListener() {
                public void onException(JMSException exception) {
                    synchronized (CommonJMSUtil.this) {
                        if (queueConnection == connection) {
                            queueConnection = null;
                        }
                    }
                }
            });
            this.queueConnection = connection;
            return connection;
        } catch (NamingException namingException) {
            logger.error(METHOD_NAME,
                    "Error while getting the Queue Connection Factory", null);
            throw new GenericException(namingException);
        } catch (JMSException jmsException) {
            logger.error(METHOD_NAME,
                    "Error while getting creating the Queue Connection", null);
            throw new GenericException(jmsException);
        }
    }

    /**Validates the jmsProperties file. 
     * All attributes required to create the connection are read from the properties file
     * If any are not found - an exception is thrown and isValidated stays false
     * @throws GenericException
     */
    private void validate() throws GenericException {

        String METHOD_NAME = CLASS_NAME + "validate()";

        /* Check if the Initial context factory has been set or not
         * If not set - throw exception
         */
        this.jmsContextFactory = jmsProperties.getProperty("jms_initial_context_factory");
        // Each required property is read, checked for blank and then trimmed, and the first
        // missing one stops validation with isValidated still false.
        if (this.jmsContextFactory == null || this.jmsContextFactory.trim().length() == 0) {
            logger.error(METHOD_NAME,
                    "No factory is found from property file...", null);
            throw new GenericException(
                    "No factory is found from property file...");

        }
        this.jmsContextFactory = this.jmsContextFactory.trim();

        /* Check if the Provider url has been set or not
         * This is also required to create an InitialContext
         * If not set - throw exception
         */

        this.providerUrl = jmsProperties.getProperty("provider_url");
        if (this.providerUrl == null || this.providerUrl.trim().length() == 0) {
            logger.error(METHOD_NAME,
                    "No Provider URL is found from property file...", null);
            throw new GenericException(
                    "No Provider URL is found from property file...");

        }
        this.providerUrl = this.providerUrl.trim();

        /* Check if security is enabled - if yes, userName and password are needed.
         */
        this.authentication = jmsProperties.getProperty("authentication");
        // The property must be present and non-blank even when authentication is not used.
        if (this.authentication == null
                || this.authentication.trim().length() == 0) {
            logger.error(METHOD_NAME,
                    "No authentication is found from property file...", null);
            throw new GenericException(
                    "No authentication is found from property file...");
        }
        authentication = authentication.trim();
        // Only the exact lower-case "true" turns authentication on; "TRUE", "yes" or any other
        // non-blank value leaves the flag as it was.
        if ("true".equals(authentication)) {
            this.authenticateFlag = true;
        }

        if (this.authenticateFlag) {
            this.userName = jmsProperties.getProperty("user_name");
            // Only null is rejected, so an empty user_name is accepted and trimmed to an empty
            // string.
            if (this.userName == null) {
                logger.error(METHOD_NAME,
                        "No userName is found from property file...", null);
                throw new GenericException(
                        "No userName is found from property file...");

            }
            this.userName = this.userName.trim();

            // The password is read and decrypted only while the field is still null, so a later
            // validate() keeps the already decrypted value instead of decrypting it a second time.
            if (this.password == null) {

                this.password = jmsProperties.getProperty("password");
                if (this.password == null
                        || this.password.trim().length() == 0) {
                    logger.error(METHOD_NAME,
                            "No password is found from property file...", null);
                    throw new GenericException(
                            "No password is found from property file...");
                }

                // The stored property holds the encrypted form; it is trimmed first so surrounding
                // spaces do not reach decrypt.
                this.password = password.trim();
                PasswordUtil passwordUtil = PasswordUtil.getInstance();
                this.password = passwordUtil.decrypt(password);
            }
        }
        /* The Connection Factory property should be defined because this will be used for creating the Queue Connection Factory
         * that will eventually be used to create a Queue Connection
         */
        this.queueConnFactory = jmsProperties.getProperty("queue_conn_factory");
        if (this.queueConnFactory == null
                || this.queueConnFactory.trim().length() == 0) {
            logger.error(METHOD_NAME,
                    "No Connection factory is found from property file...",
                    null);
            throw new GenericException(
                    "No Connection factory is found from property file...");

        }
        // isValidated is set only after every check above has passed, so the post methods treat it
        // as proof that all connection values are present.
        this.queueConnFactory = this.queueConnFactory.trim();

        /* IMPORTANT - ISVALIDATED IS SET TO TRUE
          only if the Connection factory property is set
         */
        isValidated = true;
    }

    /**
     * Getter for logger.
     * @return the logger
     */
    public LoggingServiceInterface getLogger() {
        return logger;
    }

    /**
     * Setter for logger.
     * @param logger the logger to set
     */
    public void setLogger(LoggingServiceInterface logger) {
        this.logger = logger;
    }

    /**
     * Getter for jmsProperties.
     * @return the jmsProperties
     */
    public Properties getJmsProperties() {
        return jmsProperties;
    }

    /**
     * Setter for jmsProperties.
     * @param jmsProperties the jmsProperties to set
     */
    public void setJmsProperties(Properties jmsProperties) {
        // Must be set before init(), since validate() reads every connection value from these
        // properties.
        this.jmsProperties = jmsProperties;
    }

    /**Getter for categoryName.
     * @return the categoryName
     */
    public String getCategoryName() {
        return categoryName;
    }

    /**Setter for categoryName.
     * @param categoryName the categoryName to set
     */
    public void setCategoryName(String categoryName) {
        // Takes effect only if called before init() and no logger was set.
        this.categoryName = categoryName;
    }

}
