/*
 * Declares the logging contract that the Spring advice and interceptor classes depend on: level
 * methods taking a location, message and correlation value, two varargs trace forms, a debug
 * check, and the init and configureLogging setup hooks.
 */
package com.zaldatix.diff.common.util.logging;

public interface LoggingServiceInterface {

    public abstract void debug(String location, String message, String correlation);

    public abstract void trace(String location, String correlation, Object... args);

    public abstract void tracef(String location, String correlation, String message, Object... args);

    public abstract void error(String location, String message, String correlation);

    public abstract void info(String location, String message, String correlation);

    public abstract void warn(String location, String message, String correlation);

    public abstract void log(String location, String message, String correlation);

    public abstract boolean isDebug();

    public abstract void init();

    public abstract void configureLogging();

}
