/*
 * Holds the settings for connecting to a Kafka data source: a server string, a user and password,
 * and a group of Kerberos and SASL-related values. These are the keytab, principal, configuration
 * and JAAS file paths, the security protocol, the service and domain names and a ZooKeeper server
 * principal. Every field is a plain value with a getter and setter, and no checks are made.
 * Strings start as null and useKerberos starts as false.
 */
package com.norrolix.etl.api.model;

public class KafkaDataSourceParam extends BaseBean{

	private static final long serialVersionUID = -5273794402970241056L;
	
	/**
	 * A single string, stored without any parsing.
	 */
	private String server;
	private String user;
	private String password;
	
	
	/**
	 * None of the fields below are validated against this flag or against each other, so a caller
	 * must keep them consistent.
	 */
	private boolean useKerberos;
	private String kerberosConfigFilePath;
	private String kerberosKeytabPath;
	private String kerberosPrincipal;
	private String zookeeperServerPrincipal;
	/**
	 * A file path string, stored as given.
	 */
	private String jaasFilePath;
	/**
	 * Any string is accepted, and nothing here limits it to a known protocol name.
	 */
	private String securityProtocol;
	private String serviceName;
	private String domainName;
	
	/**
	 * @param server
	 *            the server to set
	 */
	public void setServer(String server) {
		this.server = server;
	}
	/**
	 * @return the server
	 */
	public String getServer() {
		return server;
	}
	
	
	
	/**
	 * @param user
	 *            the user to set
	 */
	public void setUser(String user) {
		this.user = user;
	}
	/**
	 * @return the user
	 */
	public String getUser() {
		return user;
	}
	/**
	 * @param password
	 *            the password to set
	 */
	public void setPassword(String password) {
		this.password = password;
	}
	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}
	public boolean isUseKerberos() {
		return useKerberos;
	}
	public void setUseKerberos(boolean useKerberos) {
		this.useKerberos = useKerberos;
	}
	public String getKerberosConfigFilePath() {
		return kerberosConfigFilePath;
	}
	public void setKerberosConfigFilePath(String kerberosConfigFilePath) {
		this.kerberosConfigFilePath = kerberosConfigFilePath;
	}
	public String getKerberosKeytabPath() {
		return kerberosKeytabPath;
	}
	public void setKerberosKeytabPath(String kerberosKeytabPath) {
		this.kerberosKeytabPath = kerberosKeytabPath;
	}
	public String getKerberosPrincipal() {
		return kerberosPrincipal;
	}
	public void setKerberosPrincipal(String kerberosPrincipal) {
		this.kerberosPrincipal = kerberosPrincipal;
	}
	 
	/**
	 * A principal string, stored separately from kerberosPrincipal.
	 */
	public void setZookeeperServerPrincipal(String zookeeperServerPrincipal) {
	        this.zookeeperServerPrincipal = zookeeperServerPrincipal;
	}
	public String getZookeeperServerPrincipal() {
	        return zookeeperServerPrincipal;
	}
	public void setJaasFilePath(String jaasFilePath) {
	    this.jaasFilePath = jaasFilePath;
	}
	public String getJaasFilePath() {
	    return jaasFilePath;
	}
	    
	public void setSecurityProtocol(String securityProtocol) {
	    this.securityProtocol = securityProtocol;
	}
	    
	public String getSecurityProtocol() {
	    return securityProtocol;
	}
	public void setServiceName(String serviceName) {
	    this.serviceName = serviceName;
	}
	public String getServiceName() {
	    return serviceName;
	}
	/**
	 * A string, stored as given.
	 */
	public void setDomainName(String domainName) {
		this.domainName = domainName;
		}
	    
	public String getDomainName() {
		return domainName;
	}
}
