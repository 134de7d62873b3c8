/*
 * Spring before advice that, just before an advised method runs, logs the target class and method
 * name and every argument value through the injected logging service.
 */
package com.zaldatix.diff.common.util.logging;

import java.lang.reflect.Method;

import org.springframework.aop.MethodBeforeAdvice;

public class TracingBeforeAdvice implements MethodBeforeAdvice {
    private LoggingServiceInterface loggingService;

    public void before(Method method, Object[] methodArgs, Object target) throws Throwable {
        String location = "";
        String message = "";
        if (target != null) {
            // The bracketed prefix is this advice's own class name; with a null target, both this
            // prefix and the location stay empty.
            message = message + "[" + this.getClass().getCanonicalName() + "]" + " Executing Class Name : " + target.getClass().getName();
            location = target.getClass().getName() + " : " + method.getName();
        }

        for (int index = 0; methodArgs != null && index < methodArgs.length; index++) {
            message = message + " Arguments Value of arg[" + index + "] " + methodArgs[index];
        }
        loggingService.log(location, message, null);

    }

    public LoggingServiceInterface getLoggingService() {
        return loggingService;
    }

    public void setLoggingService(LoggingServiceInterface loggingService) {
        this.loggingService = loggingService;
    }

}
