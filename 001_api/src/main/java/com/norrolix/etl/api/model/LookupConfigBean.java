/*
 * Configures a lookup step. It holds a policy for when no mapping is found, a policy for when
 * several are found, a cache id, the columns involved and the list of output definitions. Both
 * policies start as null, so no default is chosen here.
 */
package com.norrolix.etl.api.model;

public class LookupConfigBean extends SimpleBean{

	private static final long serialVersionUID = 4859388848573833141L;
	
	/**
	 * ERROR and IGNOR are the values for emptyMappingPolicy, kept with the spellings shown, and
	 * FIRST and ALL are the values for multiMappingPolicy.
	 */
	public final static String EMPTY_MAPPING_POLICY_ERROR="ERROR";
	
	public final static String EMPTY_MAPPING_POLICY_IGNOR="IGNOR";
	
	public final static String MULTI_MAPPING_POLICY_FIRST="FIRST";
	
	public final static String MULTI_MAPPING_POLICY_ALL="ALL";
	
	/**
	 * 映射不存在处理策略
	 */
	private String emptyMappingPolicy;
	/**
	 * 映射有多条处理策略
	 */
	private String multiMappingPolicy;
	
	/**
	 * 0 until set.
	 */
	private long cacheId;
	
	/**
	 * The array is stored and returned by reference, not copied.
	 */
	private SimpleColumnBean[] simpleColumnBeans;
	
	/**
	 * Stored by reference, like simpleColumnBeans.
	 */
	private LookupOutputConfigBean[] lookupOutputs;

	public String getEmptyMappingPolicy() {
		return emptyMappingPolicy;
	}

	public void setEmptyMappingPolicy(String emptyMappingPolicy) {
		this.emptyMappingPolicy = emptyMappingPolicy;
	}

	public String getMultiMappingPolicy() {
		return multiMappingPolicy;
	}

	public void setMultiMappingPolicy(String multiMappingPolicy) {
		this.multiMappingPolicy = multiMappingPolicy;
	}

	public long getCacheId() {
		return cacheId;
	}

	public void setCacheId(long cacheId) {
		this.cacheId = cacheId;
	}

	public LookupOutputConfigBean[] getLookupOutputs() {
		return lookupOutputs;
	}

	public void setLookupOutputs(LookupOutputConfigBean[] lookupOutputs) {
		this.lookupOutputs = lookupOutputs;
	}

	public SimpleColumnBean[] getSimpleColumnBeans() {
		return simpleColumnBeans;
	}

	public void setSimpleColumnBeans(SimpleColumnBean[] simpleColumnBeans) {
		this.simpleColumnBeans = simpleColumnBeans;
	}
	
}
