package com.zaldatix.diff.common.adapter;

import com.zaldatix.diff.common.util.BeanUtil;

import java.util.HashMap;
import java.util.Map;

import org.dozer.DozerBeanMapper;

/**
 * BeanMapperAdapter Static facade for checking and retrieving bean mapper
 * resource from the container. A bean mapper found in the map is used
 * directly, otherwise it is retrieved from the container.
 */
public class BeanMapperAdapter implements IBeanMapperAdapter {

	/*
	 * Key used to store the default adapter This key will also be used to get
	 * thread level lock while retrieving the bean from container
	 */
	private static final String DEFAULT_ADAPTER = "DEFAULT_ADAPTER";
	/*
	 * Map looked up for bean mapper resources before retrieving them from the
	 * container
	 */
	private Map<String, DozerBeanMapper> beanMapper = null;

	/*
	 * Provided methods for retrieval of the singleton instance of the Adapter
	 */
	private static IBeanMapperAdapter adapter = null;
	static {
		// Built once when the class loads, so getAdapter never returns null.
		adapter = new BeanMapperAdapter();
	}

	/*
	 * Disabling instance initialization, to enforce only one instance of
	 * adapter across the JVM
	 */
	private BeanMapperAdapter() {
		// Each adapter owns its own map; the private constructor keeps the static instance the
		// only one.
		beanMapper = new HashMap<String, DozerBeanMapper>();
	}

	/**
	 * This method is used to copy data from one object into another.
	 * 
	 * @param beanMapperService
	 * @param sourceObj
	 * @param targetClassName
	 * @return
	 * @throws ClassNotFoundException
	 */
	public Object doMapping(final String beanMapperService, final Object sourceObj, final String targetClassName)
			throws ClassNotFoundException {
		// Nothing ever puts into beanMapper, so every call falls through to the container lookup;
		// the lock only serialises those lookups.
		DozerBeanMapper dozerMapper = null;

		/*
		 * Check if the bean mapper reference needs to be retrieved
		 */
		if ((dozerMapper = beanMapper.get(beanMapperService)) == null) {
			/*
			 * Lock required to prevent multiple threads for retrieving the same
			 * resource
			 */
			synchronized (DEFAULT_ADAPTER) {
				/*
				 * Check again, some other thread can have retrieved the resource
				 */
				if ((dozerMapper = beanMapper.get(beanMapperService)) == null) {
					/*
					 * Retrieve the referenced Bean Mapper
					 */
					dozerMapper = (DozerBeanMapper) BeanUtil.getBean(beanMapperService);
				}
			}
		}
		/*
		 * Maps the contents of the source to target
		 */
		Class targetClass = Class.forName(targetClassName);
		// A missing class name throws ClassNotFoundException before any mapping is done; a null
		// mapper bean fails here with a NullPointerException.
		Object targetObj = dozerMapper.map(sourceObj, targetClass);
		return targetObj;
	}

	/**
	 * This method is used to copy data from one object into another. This
	 * method can be used in cases where actual object is not available, it
	 * trigger the configured mapper to instantiate the object.
	 * 
	 * @param beanMapperService
	 * @param sourceObj
	 * @param targetClass
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public Object doMapping(final String beanMapperService, final Object sourceObj, final Class targetClass) {

		// Same lookup as the String overload, but the class is given directly so no
		// ClassNotFoundException can arise.
		DozerBeanMapper dozerMapper = null;
		/*
		 * Check if the bean mapper reference needs to be retrieved
		 */
		if ((dozerMapper = beanMapper.get(beanMapperService)) == null) {
			/*
			 * Lock required to prevent multiple threads for retrieving the same
			 * resource
			 */
			synchronized (DEFAULT_ADAPTER) {
				/*
				 * Check again, some other thread can have retrieved the resource
				 */
				if ((dozerMapper = beanMapper.get(beanMapperService)) == null) {
					/*
					 * Retrieve the referenced Bean Mapper
					 */
					dozerMapper = (DozerBeanMapper) BeanUtil.getBean(beanMapperService);
				}
			}
		}
		/*
		 * Maps the contents of the source to target
		 */
		Object targetObj = dozerMapper.map(sourceObj, targetClass);
		return targetObj;

	}

	/**
	 * This method is used to copy data from one object into another. This is
	 * prefered to be used with one to one Map This will map the input object
	 * into the output object
	 * 
	 * @param beanMapperService
	 * @param sourceObj
	 * @param destObj
	 */
	public void doMapping(final String beanMapperService, final Object sourceObj, final Object destObj) {

		// Fills the existing destObj in place instead of creating a new target.
		DozerBeanMapper dozerMapper = null;
		/*
		 * Check if the bean mapper reference needs to be retrieved
		 */
		if ((dozerMapper = beanMapper.get(beanMapperService)) == null) {
			/*
			 * Lock required to prevent multiple threads for retrieving the same
			 * resource
			 */
			synchronized (DEFAULT_ADAPTER) {
				/*
				 * Check again, some other thread can have retrieved the resource
				 */
				if ((dozerMapper = beanMapper.get(beanMapperService)) == null) {
					/*
					 * Retrieve the referenced Bean Mapper
					 */
					dozerMapper = (DozerBeanMapper) BeanUtil.getBean(beanMapperService);
				}
			}
		}
		/*
		 * Maps the contents of the source to target
		 */
		dozerMapper.map(sourceObj, destObj);

	}

	// Getters and Setters
	public static IBeanMapperAdapter getAdapter() {
		// Shared by all threads; see the locking notes in doMapping.
		return adapter;
	}

}
