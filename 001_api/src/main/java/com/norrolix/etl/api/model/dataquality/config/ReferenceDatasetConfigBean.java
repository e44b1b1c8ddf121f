/*
 * Configuration for a rule that checks a field against a cached key-value data set. kvCacheId
 * identifies the cache and goes into the property map as a decimal string, while keyValueName is
 * used only to build the description.
 */
package com.norrolix.etl.api.model.dataquality.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * 参考数据集校验规则配置Bean
 */
public class ReferenceDatasetConfigBean extends QualityRuleConfigBean {
	private static final long serialVersionUID = 1L;
	
	private long kvCacheId;
	
	// 用于输出规则描述
	private String keyValueName;

	public long getKvCacheId() {
		return kvCacheId;
	}

	public void setKvCacheId(long kvCacheId) {
		this.kvCacheId = kvCacheId;
	}

	public String getKeyValueName() {
		return keyValueName;
	}

	public void setKeyValueName(String keyValueName) {
		this.keyValueName = keyValueName;
	}
	
	/**
	 * 生成本规则描述信息
	 */
	@Override
	@JSONField(serialize = false)
	public void genRuleDescription(){
		String ruleDescription = "被检测字段范围与数据集缓存列值"+getKeyValueName()+"相同";
		setRuleDescription(ruleDescription);
	}

	/**
	 * 生成本规则属性信息
	 */
	@JSONField(serialize=false)
	public void genRuleProperties(){
		// String.valueOf turns the long into text, so 1024 becomes "1024", and an id that was
		// never set is written as "0".
		putRulePropertie("kvCacheId", String.valueOf(getKvCacheId()));
	}
	
    @Override
    @JSONField(serialize=false)
    public String toString() {
        return JSON.toJSONString(this, SerializerFeature.WriteClassName);
    }
}
