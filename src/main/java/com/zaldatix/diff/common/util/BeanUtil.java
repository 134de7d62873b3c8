/*
 * Looks up Spring beans and messages by name, building one classpath XML application context per
 * module on demand. The module is the part of the name before the first '.', and the file for it
 * comes from the property '<module>.ApplicationContext' in a bundle loaded at class
 * initialization, so 'orders.saveService' loads the file named by 'orders.ApplicationContext'.
 * Contexts are cached per module and getBean also caches beans per name. Any lookup failure is
 * wrapped in BPMSystemException.
 */
package com.zaldatix.diff.common.util;

import com.zaldatix.diff.common.exception.BPMSystemException;
import com.zaldatix.diff.common.exception.GenericException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class BeanUtil {

    private static final String UHG_BPM_PROPERTIES = "UHGBPMCommonContext";

    private static Map contextMap = null;
    private static Map propertyMap = null;
    private static Map beanMap = null;

    private static String BEAN_RETRIEVAL = "getBean";
    private static String CONTEXT_RETRIEVAL = "getContext";

    static {
        try {
            propertyMap = PropertiesHelper.getPropertyBundle(UHG_BPM_PROPERTIES);
            contextMap = Collections.synchronizedMap(new HashMap());
            beanMap = Collections.synchronizedMap(new HashMap());
        }catch(GenericException exception) {
            exception.printStackTrace();
            // Being unchecked and thrown during class initialization, this fails the first use of
            // BeanUtil, and the class stays unusable after that.
            throw new BPMSystemException("Can't load "+UHG_BPM_PROPERTIES+".properties", exception, "BeanUtil");

        }
    }

    public static Object getBean(String beanName) throws BPMSystemException {
        String location = "BeanUtil.getBean";
        try {
            // The unlocked check skips the lock once a bean is cached; the check inside the lock
            // stops two threads that both missed from fetching and storing the bean twice.
            if(beanMap.get(beanName)==null) {
                synchronized(BEAN_RETRIEVAL) {
                    if(beanMap.get(beanName)==null) {
                        String moduleName = retrieveModule(beanName);
                        if(moduleName==null) {
                            throw new Exception("Module not found");
                        }
                        ApplicationContext appContext = getContext(moduleName);
                        Object bean = appContext.getBean(beanName);
                        beanMap.put(beanName, bean);

                    }
                }
            }

            Object serviceBean = beanMap.get(beanName);

            return serviceBean;

        }catch(Exception ex) {
            ex.printStackTrace();
            throw new BPMSystemException(beanName,ex, location);
        }
    }

    /**
     * Unlike getBean, nothing is cached here, so the context's own scope for the bean decides
     * whether a new instance comes back.
     */
    public static Object getPrototypeBean(String beanName) throws BPMSystemException {
        String location = "BeanUtil.getNonSingletonBean:";
        try {
            String moduleName = retrieveModule(beanName);
            if(moduleName==null) {
                throw new Exception(location + "Module not found");
            }
            ApplicationContext appContext = getContext(moduleName);
            Object serviceBean = appContext.getBean(beanName);

            return serviceBean;

        }catch(Exception ex) {
            ex.printStackTrace();
            throw new BPMSystemException(beanName,ex, location);
        }
    }

    public static Object getMessage(String code, Locale locale) throws BPMSystemException {
        String location = "BeanUtil.getMessage";
        try {
            String moduleName = retrieveModule(code);
            if(moduleName==null) {
                throw new Exception("Module not found");
            }
            ApplicationContext appContext = getContext(moduleName);
            // The code is resolved with no arguments, and its prefix picks the context, so
            // 'orders.title' is looked up in the orders context.
            Object message = appContext.getMessage(code,new Object[0],locale);
            return message;

        }catch(Exception ex) {

            throw new BPMSystemException("Property Code Not Found", ex, location);
        }
    }

    private static ApplicationContext getContext(String moduleName) {

        Object o = contextMap.get(moduleName);
        if(o==null) {
            synchronized(CONTEXT_RETRIEVAL) {
                o = contextMap.get(moduleName);
                if(o==null) {
                    // Building the context loads the whole XML file, which is why it happens once
                    // per module, under the lock.
                    o = new ClassPathXmlApplicationContext((String) propertyMap.get(moduleName+"."+"ApplicationContext"));
                    contextMap.put(moduleName, o);
                }
            }
        }
        return (ApplicationContext) o;
    }

    // The module name is the part of the name before the first '.'
    private static String retrieveModule(String name) {
        String moduleName = null;
        // A null name yields null, which callers report as 'Module not found'; a name without '.'
        // makes indexOf return -1, so substring throws and the caller wraps that exception.
        if(name != null) {
            moduleName = name.substring(0, name.indexOf("."));
        }
        return moduleName;
    }

}
