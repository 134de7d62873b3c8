/*
 * Keeps one user id and password per thread: begin stores them, the static getters read them back,
 * and end removes them. The getters need a prior begin on the same thread.
 */
package com.zaldatix.diff.common.support;

public class SecurityContext  {
 	
	  	
	private static ThreadLocal securityInfo=new ThreadLocal();
	
	public void begin(String userId, String password){
		
		
		
		UserInfo user=new UserInfo(userId,password);
	   	securityInfo.set(user);
	   	
	
	}
	  
	public static String getUserId(){
		UserInfo user=(UserInfo)securityInfo.get();
	  	return user.getUserId();
	}
	  
	public static String getPassword(){
		UserInfo user=(UserInfo)securityInfo.get();		
		return  user.getPasswd();
	}
	
	
	public void end(){
		securityInfo.remove();		
	}
	  
}
