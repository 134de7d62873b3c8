package com.zaldatix.diff.common.util.logging;

import java.lang.reflect.Method;

import org.springframework.aop.AfterReturningAdvice;

/**
 * Spring after-returning advice that, once an advised method returns normally, logs the target
 * class and method name, each argument and the class of the returned value through the injected
 * logging service.
 */
public class TracingAfterAdvice implements AfterReturningAdvice {

    private LoggingServiceInterface loggingService;

    public void afterReturning(Object object, Method method, Object[] methodArgs, Object target) throws Throwable {

        String message = "";
        String location = "";
        if (target != null) {
            message = message + "[" + this.getClass().getCanonicalName() + "]" + " After executing Class Name : " + target.getClass().getName();
            location = target.getClass().getName() + " : " + method.getName();
        }

        // The null check in the loop condition means a null argument array adds nothing; each
        // argument is rendered by string concatenation, so a null argument prints as null.
        for (int index = 0; methodArgs != null && index < methodArgs.length; index++) {
            message = message + " Arguments Value of arg[" + index + "] " + methodArgs[index];
        }

        // Only the class name of the return value is logged, not its contents; a null or void
        // return adds nothing.
        if (object != null) {
            message = message + " Returned object " + object.getClass().getName();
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
