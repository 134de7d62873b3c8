/*
 * Spring AOP around interceptor that times each advised call with a fresh perf4j Log4JStopWatch
 * tagged with the method name, then writes a performance line through the injected logging
 * service. Stopping the stopwatch also makes perf4j emit its own log4j record, so each timed call
 * can produce two log entries.
 */
package com.zaldatix.diff.common.util.logging;

import java.lang.reflect.Method;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.perf4j.StopWatch;
import org.perf4j.log4j.Log4JStopWatch;

public class TimingLoggingInterceptor implements MethodInterceptor {

    private LoggingServiceInterface loggingService;

    @Override
    public Object invoke(MethodInvocation invocation) throws Throwable {
        StopWatch sw = new Log4JStopWatch();
        sw.start(invocation.getMethod().getName());
        // If the call throws, the exception propagates and neither the stopwatch stop nor the
        // performance line happens.
        Object returnValue = invocation.proceed();
        sw.stop(invocation.getMethod().getName());
        logMethodCall(invocation, sw.getElapsedTime());
        return returnValue;
    }

    private void logMethodCall(MethodInvocation invocation, long ms) {
        Method method = invocation.getMethod();
        Object target = invocation.getThis();

        // Example: target com.x.Svc, method run and 42 ms give "Performance Logging ->Executed
        // Method: com.x.Svc.run in (ms): 42", logged with the class name as location.
        StringBuffer msg = new StringBuffer();
        msg.append("Performance Logging ->");
        msg.append("Executed Method: ");
        msg.append(target.getClass().getName());
        msg.append('.');
        msg.append(method.getName());
        msg.append(" in (ms): ");
        msg.append(ms);

        loggingService.log(target.getClass().getName(), msg.toString(), null);
    }

    protected String getMonitorName(MethodInvocation invocation) {
        StringBuffer monitorName = new StringBuffer();
        monitorName.append(invocation.getMethod().getDeclaringClass().getName());
        monitorName.append(" ( ");
        monitorName.append(invocation.getMethod().getName());
        monitorName.append(" )");
        return monitorName.toString();
    }

    public LoggingServiceInterface getLoggingService() {
        return loggingService;
    }

    public void setLoggingService(LoggingServiceInterface loggingService) {
        this.loggingService = loggingService;
    }
}
