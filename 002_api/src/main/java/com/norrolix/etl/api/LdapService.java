/*
 * LDAP connection testing, data source lookup, and directory reads and writes. From isDNexist
 * onward the methods take a DirContext from the caller instead of connection details. The methods
 * that throw pass NamingException on.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.datasource.DataSourceBean;
import com.norrolix.etl.api.model.UserBean;

import java.util.List;
import java.util.Map;

import javax.naming.NamingException;
import javax.naming.directory.DirContext;

public interface LdapService {
	public boolean canConnect(String url, String userName, String password,String authenticationType,String domain,String truststore);

	public DataSourceBean[] getLdapDataSources();
	
	public DataSourceBean[] getLdapDataSources(UserBean user);

	public ColumnBean[] getLDAPColumns(DataSourceBean bean, String className);
	
	public String changeDomain(String dn);
	
	public boolean isDNexist(DirContext dc,String dn);
	
	/**
	 * The Map and List parameters are raw types, so the compiler does not check their key and
	 * value types.
	 */
	public void addContext(DirContext dc,String dn,Map atts) throws NamingException;
	
	public List getAttributeValues(DirContext dc,String dn,String objectClass)
			throws NamingException;
	
	public Map getAttributes(DirContext dc, String dn,List attrs)
			throws NamingException ;
	
	public void modifyAttributes(DirContext dc, String dn,Map replaceAttrs) throws NamingException ;
}
