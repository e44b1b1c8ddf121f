/*
 * A mail connection test that returns a boolean, and a lookup by mail id that returns a String
 * array.
 */
package com.norrolix.etl.api;

public interface MailService {
	public boolean testConnection(String address,String account,String pwd,String type,int timeout,boolean useDefaultPort);
	
	public String[] getForder(long mailId);
}
