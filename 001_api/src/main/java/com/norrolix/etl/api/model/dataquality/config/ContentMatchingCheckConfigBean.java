/*
 * Configures a content-matching rule: whether a field should or should not contain a value, and
 * where in the field that value must appear. The contain and position settings are strings that
 * are mapped two ways, to integer codes by the gen*Value methods and to Chinese labels by the
 * gen*Remark methods. genRuleDescription combines those labels with the raw values. containType
 * and positionType must be set before any gen method runs, because each one calls equals on them.
 */
package com.norrolix.etl.api.model.dataquality.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * @Description 内容匹配检测质量规则配置信息
 */
public class ContentMatchingCheckConfigBean extends QualityRuleConfigBean {
	
	private static final long serialVersionUID = 1L;

	/**
	 * 包含类型，包含contain 不包含notcontain
	 */
	private String containType;
	
	/**
	 * 包含内容值
	 */
	private String containValue;
	
	/**
	 * 位置类型;任意arbitrary 必须在开头head 必须在结尾tail 特定位置specific
	 */
	private String positionType;
	
	/**
	 * 特定位置
	 */
	private String positionValue;

	public String getContainType() {
		return containType;
	}

	public void setContainType(String containType) {
		this.containType = containType;
	}

	public String getContainValue() {
		return containValue;
	}

	public void setContainValue(String containValue) {
		this.containValue = containValue;
	}

	public String getPositionType() {
		return positionType;
	}

	public void setPositionType(String positionType) {
		this.positionType = positionType;
	}

	public String getPositionValue() {
		return positionValue;
	}

	public void setPositionValue(String positionValue) {
		this.positionValue = positionValue;
	}
	
	/**
	 * 生成规则描述信息
	 */
	@JSONField(serialize=false)
	public void genRuleDescription() {
		String ruleDescription = "";
		
		// Both values are quoted as given, so with containType "contain", value "ab", positionType
		// "head" and no position value set, the text ends with the literal word null inside the
		// quotes.
		ruleDescription = "被检测字段内容" + genContainTypeRemark() + "内容值“" + getContainValue() + "”，位置" + genPositionTypeRemark() + "位置值“" + getPositionValue() + "”";

		setRuleDescription(ruleDescription);
	}
	
	/**
	 * 生成包含类型数值
	 */
	@JSONField(serialize=false)
	public int genContainTypeValue() {
		// Codes: contain is 0, notcontain is 1, and any other text gives -1 rather than an
		// exception; the match is case-sensitive.
		if(containType.equals("contain")) {
			return 0;
		} else if(containType.equals("notcontain")) {
			return 1;
		} else {
			return -1;
		}
	}
	
	@JSONField(serialize=false)
	public String genContainTypeRemark () {
		if(containType.equals("contain")) {
			return "包含";
		} else if (containType.equals("notcontain")) {
			return "不包含";
		} else {
			return "未知";
		}
	}
	
	/**
	 * 生成位置类型数值
	 */
	@JSONField(serialize=false)
	public int genPositionTypeValue() {
		// Codes 0 to 3 follow arbitrary, head, tail, specific in that order, and an unrecognized
		// type gives -1.
		if(positionType.equals("arbitrary")) {
			return 0;
		} else if(positionType.equals("head")) {
			return 1;
		} else if(positionType.equals("tail")) {
			return 2;
		} else if(positionType.equals("specific")) {
			return 3;
		}
		return -1;
	}
	
	@JSONField(serialize=false)
	public String genPositionTypeRemark () {
		if(positionType.equals("arbitrary")) {
			return "任意";
		} else if (positionType.equals("head")) {
			return "必须在开头";
		} else if(positionType.equals("tail")) {
			return "必须在结尾";
		} else if(positionType.equals("specific")) {
			return "特定位置";
		} else {
			// Unrecognized types fall back to a generic position label, not the unknown label that
			// genContainTypeRemark uses.
			return "位置";
		}
	}
	
	@JSONField(serialize=false)
	public void genRuleProperties() {
		// Raw strings are recorded here, not the integer codes from the gen*Value methods.
		putRulePropertie("containType", getContainType());
		putRulePropertie("containValue", getContainValue());
		putRulePropertie("positionType", getPositionType());
		putRulePropertie("positionValue", getPositionValue());
	}
	
	@JSONField(serialize=false)
	public String toString() {
		return JSON.toJSONString(this, SerializerFeature.WriteClassName);
	}
	
}
