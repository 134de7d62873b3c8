package com.zaldatix.diff.common.dbo;

import java.io.Serializable;
import java.util.Date;

/**
 * Audit fields every persisted object carries; it extends Serializable so objects can be
 * serialized.
 */
public interface IBPMBaseDBO extends Serializable {
	/**
	 * @return modifiedById
	 */
	public String getModifiedById();
	
	/**
	 * @param modifiedById
	 */
	public void setModifiedById(String modifiedById);
	
	/**
	 * @return modifiedDate
	 */
	public Date getModifiedDate();
	
	/**
	 * @param modifiedDate
	 */
	public void setModifiedDate(Date modifiedDate);
	
	/**
	 * @return createById
	 */
	public String getCreateById();
	
	/**
	 * @param createById
	 */	
	public void setCreateById(String createById);
	
	/**
	 * @return createdDate
	 */
	public Date getCreatedDate();
	
	/**
	 * @param createdDate
	 */
	public void setCreatedDate(Date createdDate);
}
