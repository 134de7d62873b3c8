package com.zaldatix.diff.common.support.converter;

import org.dozer.CustomConverter;

/**
 * Converts booleans to char and vice-versa.
 *
 */
public class BooleanToCharConverter implements CustomConverter{

	/**
	 *  A null Boolean source returns 'N' and a null Character source returns false. 'Y' would return true; any other character would be false.<br>Boolean true
	 *  would return 'Y' and false would return 'N'
	 */
	public Object convert(Object dest, Object source, Class destClass, Class sourceClass) {
		// A null Boolean source maps to 'N' straight away.
		if(source==null && sourceClass.equals(Boolean.class)) {
			dest = new Character('N');
			return dest;
		}
		
		if(source==null && sourceClass.equals(Character.class)) {
			// This does not return; with a null source neither branch below runs, so false is
			// returned.
			dest = new Boolean(false);
		}
		
		if(source instanceof Boolean){
			Boolean sourceType = (Boolean)source;
			if(sourceType) {
				dest = new Character('Y');
			}else {
				dest = new Character('N');
			}
		}else if(source instanceof Character){
			Character sourceType = (Character)source;
			// Only upper-case 'Y' gives true; 'y' and every other character give false.
			if(sourceType == 'Y') {
				dest = new Boolean(true);
			}else {
				dest = new Boolean(false);
			}
		}
		return dest;
	}

}
