package com.zaldatix.diff.common.adapter;

/**
 * BeanMapper retrieval interface.
 */
public interface IBeanMapperAdapter {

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
			throws ClassNotFoundException;

	/**
	 * This method is used to copy data from one object into another. This
	 * method can be used in cases where actual object is not available, it
	 * trigger the configured mapper to instatiate the object.
	 * 
	 * @param beanMapperService
	 * @param sourceObj
	 * @param targetClazz
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public Object doMapping(final String beanMapperService, final Object sourceObj, final Class targetClazz);

	/**
	 * This method is used to copy data from one object into another. This is
	 * prefered to be used with one to one Map This will map the input object
	 * into the output object
	 * 
	 * @param beanMapperService
	 * @param sourceObj
	 * @param destObj
	 */
	public void doMapping(final String beanMapperService, final Object sourceObj, final Object destObj);
}
