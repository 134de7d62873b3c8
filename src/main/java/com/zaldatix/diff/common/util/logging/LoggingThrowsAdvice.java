/*
 * Spring throws advice that, after an advised method throws, logs the target class, the method and
 * the exception through the injected logging service; the exception still propagates to the
 * caller.
 */
package com.zaldatix.diff.common.util.logging;

import java.lang.reflect.Method;

import org.springframework.aop.ThrowsAdvice;

public class LoggingThrowsAdvice implements ThrowsAdvice {

    private LoggingServiceInterface loggingService;

    public void afterThrowing(Method method, Object[] args, Object target, Throwable throwable) {
        String location = "";
        String message = "";
        if (target != null) {
            location = target.getClass().getName() + " : " + method.getName();
        }
        // The throwable's toString already carries its class name and message, e.g.
        // java.lang.IllegalStateException: bad.
        message = "Logging that a " + throwable + " Exception was thrown.";
        message += " Exception Message " + throwable.getLocalizedMessage();
        loggingService.log(location, message, null);
    }

    public LoggingServiceInterface getLoggingService() {
        return loggingService;
    }

    public void setLoggingService(LoggingServiceInterface loggingService) {
        this.loggingService = loggingService;
    }

}
