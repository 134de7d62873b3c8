/*
 * Adapts a log4j Logger to LoggingServiceInterface. Constructors pick a category (a name, a class,
 * or neither for the root logger) and a classpath config resource in properties or XML form.
 * init() loads that resource at most once per path, tracked in a static map shared by all
 * instances, then calls configureLogging(), which resolves the Logger and caches whether debug is
 * enabled. Every logging method passes its text to writeLog, which builds one line and picks the
 * log4j level. init() or configureLogging() must run before the first log call, because writeLog
 * uses logger directly.
 */
package com.zaldatix.diff.common.util.logging;

import com.zaldatix.diff.common.constant.UHGBPMCommonConstants;

import java.util.Formatter;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.apache.log4j.helpers.LogLog;
import org.apache.log4j.xml.DOMConfigurator;

public class LoggingServiceForLog4j implements LoggingServiceInterface {
    private Logger logger;

    private String configXMLFile = "resources/log4j.xml";

    private String configPropertyFile = "resources/log4j.properties";

    private String categoryName;

    private Class<?> categoryClassName;

    /**
     * True selects configPropertyFile with PropertyConfigurator, false selects configXMLFile with
     * DOMConfigurator; the no-argument constructor keeps false.
     */
    private boolean propertyConfig = false;

    /**
     * Snapshot of logger.isDebugEnabled() taken by configureLogging; it starts true, and later
     * log4j level changes are not seen until configureLogging runs again.
     */
    private boolean debugEnabled = true;

    /**
     * Maps a config resource path to whether configuring from it finished without an exception.
     * Any entry, true or false, stops init from configuring that path again.
     */
    private static Map<String, Boolean> propertyConfigMap = null;

    public LoggingServiceForLog4j() {
    }

    public LoggingServiceForLog4j(String configFileName, boolean propertyFileName) {
        if (propertyFileName) {
            configPropertyFile = configFileName;
        } else {
            configXMLFile = configFileName;
        }
        propertyConfig = propertyFileName;
    }

    public LoggingServiceForLog4j(String categoryName) {
        this.categoryName = categoryName;
        propertyConfig = true;
    }

    public LoggingServiceForLog4j(Class<?> categoryClassName) {
        this.categoryClassName = categoryClassName;
        propertyConfig = true;
        configureLogging();
    }

    public LoggingServiceForLog4j(Class<?> categoryClassName, String configFileName, boolean propertyFile) {
        this.categoryClassName = categoryClassName;
        if (propertyFile) {
            configPropertyFile = configFileName;
        } else {
            configXMLFile = configFileName;
        }
        propertyConfig = propertyFile;
        configureLogging();
    }

    public LoggingServiceForLog4j(String categoryName, String configFileName, boolean propertyFile) {
        this.categoryName = categoryName;
        if (propertyFile) {
            configPropertyFile = configFileName;
        } else {
            configXMLFile = configFileName;
        }
        propertyConfig = propertyFile;
    }

    public void init() {
        String configFileName = getConfigFilePath();
        if (configFileName != null) {
            if (propertyConfigMap == null) {
                // Double-checked creation; the string literal is interned, so every instance locks
                // the same object.
                synchronized ("MAP") {
                    if (propertyConfigMap == null) {
                        propertyConfigMap = new ConcurrentHashMap<String, Boolean>();
                    }
                }
            }

            // Example: two instances built for resources/log4j.xml both call init; the first
            // configures log4j and stores true, the second finds the entry and goes straight to
            // configureLogging.
            if (propertyConfigMap.get(configFileName) == null) {
                try {
                    if (propertyConfig) {
                        PropertyConfigurator.configure(LoggingServiceForLog4j.class.getClassLoader().getResource(configFileName));
                    } else {
                        DOMConfigurator.configure(LoggingServiceForLog4j.class.getClassLoader().getResource(configFileName));

                    }
                    propertyConfigMap.put(configFileName, true);
                } catch (Exception ex) {
                    // LogLog reports to log4j's internal diagnostic output rather than to a
                    // configured appender; storing false means a failed path is not retried.
                    LogLog.error("Can't configure Log4j configuration file: " + configFileName);
                    propertyConfigMap.put(configFileName, false);
                }
            }

        }
        // Runs even when configuration failed, so the logger still resolves against whatever log4j
        // setup already exists.
        configureLogging();
    }

    public void log(String location, String message, String correlation) {
        debug(location, message, correlation);
    }


    public void debug(String location, String message, String correlation) {
        if (this.isDebug())
            writeLog(location, message, correlation, UHGBPMCommonConstants.DEBUG);
    }


    /**
     * Each argument is appended after one space, with nulls as empty text; args ("a", null, 3)
     * give " a  3". The string is built only when debug is on.
     */
    public void trace(String location, String correlation, Object... args) {
        if (this.isDebug()) {
            String logMessage = "";
            for (Object object : args) {
                logMessage += " " + (object == null ? "" : object.toString());
            }
            writeLog(location, logMessage, correlation, UHGBPMCommonConstants.DEBUG);
        }
    }


    public void tracef(String location, String correlation, String message, Object... args) {
        if (this.isDebug()) {
            StringBuffer sb = new StringBuffer();
            Formatter formatter = new Formatter(sb, Locale.US);
            // Locale.US fixes number formatting, so %,.2f with 1234.5 yields 1,234.50 whatever the
            // default locale; a malformed format string throws out of this method.
            formatter.format(message, args);
            formatter.close();
            writeLog(location, sb.toString(), correlation, UHGBPMCommonConstants.DEBUG);
        }
    }


    public void error(String location, String message, String correlation) {
        writeLog(location, message, correlation, UHGBPMCommonConstants.SEVERE);
    }


    public void info(String location, String message, String correlation) {
        writeLog(location, message, correlation, UHGBPMCommonConstants.INFO);
    }

    public void warn(String location, String message, String correlation) {
        writeLog(location, message, correlation, UHGBPMCommonConstants.WARNING);
    }

    public boolean isDebug() {
        return debugEnabled;
    }

    private String getConfigFilePath() {
        String configFileName = null;

        if (propertyConfig) {
            configFileName = configPropertyFile;
        } else {
            configFileName = configXMLFile;

        }
        return configFileName;
    }

    @Override
    public void configureLogging() {
        // A non-empty categoryName other than "root" (any case) wins; otherwise the class is used,
        // else the root logger. Example: categoryName "ROOT" with class Foo resolves to Foo's
        // logger.
        if (categoryName == null || categoryName.isEmpty() || "root".equalsIgnoreCase(categoryName)) {
            if (categoryClassName == null) {
                logger = Logger.getRootLogger();
            } else {
                logger = Logger.getLogger(categoryClassName);
            }
        } else {
            logger = Logger.getLogger(categoryName);
        }
        debugEnabled = (logger == null) ? true : logger.isDebugEnabled();

    }

    // severity: DEBUG, INFO, WARNING or SEVERE (written as error); anything else is written as fatal
    private void writeLog(String location, String message, String correlation, int severity) {
        // With location "Svc : run", message "x" and correlation "c1" this gives " Location : Svc
        // : run Message : x Correlation : c1"; a null correlation drops the last part, while a
        // null location or message prints as null.
        String messageLocal = " Location : " + location + " Message : " + message;
        if (correlation != null) {
            messageLocal = messageLocal + " Correlation : " + correlation;
        }
        switch (severity) {
        case UHGBPMCommonConstants.DEBUG:
            logger.debug(messageLocal);
            break;
        case UHGBPMCommonConstants.INFO:
            logger.info(messageLocal);
            break;
        case UHGBPMCommonConstants.WARNING:
            logger.warn(messageLocal);
            break;
        case UHGBPMCommonConstants.SEVERE:
            logger.error(messageLocal);
            break;
        default:
            logger.fatal(messageLocal);
        }
    }

    public String getConfigXMLFile() {
        return configXMLFile;
    }

    public void setConfigXMLFile(String configXMLFile) {
        this.configXMLFile = configXMLFile;
    }

    public String getConfigPropertyFile() {
        return configPropertyFile;
    }

    public void setConfigPropertyFile(String configPropertyFile) {
        this.configPropertyFile = configPropertyFile;
    }

    public Class<?> getCategoryClassName() {
        return categoryClassName;
    }

    public void setCategoryClassName(Class<?> categoryClassName) {
        this.categoryClassName = categoryClassName;
    }

    public boolean isPropertyConfig() {
        return propertyConfig;
    }

    public void setPropertyConfig(boolean propertyConfig) {
        this.propertyConfig = propertyConfig;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public static Map<String, Boolean> getPropertyConfigMap() {
        return propertyConfigMap;
    }

    /**
     * Replaces the map for all instances; passing null makes the next init create a fresh map and
     * configure its path again.
     */
    public static void setPropertyConfigMap(Map<String, Boolean> propertyConfigMap) {
        LoggingServiceForLog4j.propertyConfigMap = propertyConfigMap;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

}
