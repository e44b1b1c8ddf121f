/*
 * Holds one data-quality rule: its name, numeric rule type, JSON configuration text, description,
 * creator and directory. It also carries lookup tables that map each rule type code to an English
 * identifier and two display titles. The type code is the hub. setTypeName and getTypeByName turn
 * an identifier into a code, and getTypeName, getTypeMasterTitle and getTypeSlaveTitle turn the
 * code back into text, so the constants, the name lookup and the three switches list the same
 * seventeen types. The config string is the stored form of the rule's settings: getConfigBean and
 * getQualityruleConfigBean parse it lazily into cached QualityRuleConfigBean objects, and
 * setConfigBean writes an object back as JSON.
 */
package com.norrolix.etl.api.model.dataquality;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.BaseBean;
import com.norrolix.etl.api.model.dataquality.config.QualityRuleConfigBean;
import com.norrolix.etl.api.util.IdGenerator;

import java.util.Date;

/**
 * Extends BaseBean, which supplies the id field that the constructor assigns.
 */
public class QualityRuleBean extends BaseBean {
	/**
	 * Fixed version number for Java serialization of this bean.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Column names of the stored row, in the same order as OBJECT_COLUMNS, so each position pairs
	 * a column with a property. For example, the fourth entry, CONFIG, pairs with config. Both
	 * list eight entries, so a new field has to be added at the same position in each.
	 */
	public static final String TABLE_COLUMNS = "ID,NAME,RULE_TYPE,CONFIG,DESCRIPTION,CREATE_USER,CREATE_TIME,DIR_ID";
	public static final String OBJECT_COLUMNS = "id,name,ruleType,config,description,createUser,createTime,dirId";

	
	/**
	 * Every new instance starts with a fresh id from IdGenerator instead of an empty one.
	 */
	public QualityRuleBean(){
		id = IdGenerator.generate();
	}
	
	/**
	 * Catalogue of rule types, with four constants per type: an int code, an English identifier
	 * used by getTypeByName and getTypeName, a category title (MASTER) and a specific title
	 * (SLAVE) in Chinese. The leading digit of the code matches the category: 1 consistency, 2
	 * completeness, 3 formatting, 4 duplication, 5 custom rules. The codes must stay compile-time
	 * constants and distinct, because they serve as switch case labels below, where a duplicate
	 * would not compile.
	 */
	public class Constants{
		//一致性
		public static final int DATAQUALITY_TYPE_ENUMERATION = 10001;
		public static final String DATAQUALITY_TYPE_ENUMERATION_NAME = "DataQualityEnumeration";
		public static final String DATAQUALITY_TYPE_ENUMERATION_MASTER_TITLE = "一致性";
		public static final String DATAQUALITY_TYPE_ENUMERATION_SLAVE_TITLE = "枚举";
		public static final int DATAQUALITY_TYPE_SEQUENCE = 10002;
		public static final String DATAQUALITY_TYPE_SEQUENCE_NAME = "DataQualitySequence";
		public static final String DATAQUALITY_TYPE_SEQUENCE_MASTER_TITLE = "一致性";
		public static final String DATAQUALITY_TYPE_SEQUENCE_SLAVE_TITLE = "序列";
		public static final int DATAQUALITY_TYPE_REFERENCE_DATASET = 10003;
		public static final String DATAQUALITY_TYPE_REFERENCE_DATASET_NAME = "DataQualityReferenceDataset";
		public static final String DATAQUALITY_TYPE_REFERENCE_DATASET_MASTER_TITLE = "一致性";
		public static final String DATAQUALITY_TYPE_REFERENCE_DATASET_SLAVE_TITLE = "引用数据集";
		//完整性
		public static final int DATAQUALITY_TYPE_FIELD_LENGTH_CHECK = 20001;
		public static final String DATAQUALITY_TYPE_FIELD_LENGTH_CHECK_NAME = "DataQualityFieldLengthCheck";
		public static final String DATAQUALITY_TYPE_FIELD_LENGTH_CHECK_MASTER_TITLE = "完整性";
		public static final String DATAQUALITY_TYPE_FIELD_LENGTH_CHECK_SLAVE_TITLE = "字段长度检查";
		public static final int DATAQUALITY_TYPE_CONTENT_SIZE_CHECK = 20002;
		public static final String DATAQUALITY_TYPE_CONTENT_SIZE_CHECK_NAME = "DataQualityContentSizeCheck";
		public static final String DATAQUALITY_TYPE_CONTENT_SIZE_CHECK_MASTER_TITLE = "完整性";
		public static final String DATAQUALITY_TYPE_CONTENT_SIZE_CHECK_SLAVE_TITLE = "内容大小检查";
		public static final int DATAQUALITY_TYPE_CONTENT_MATCHING_CHECK = 20003;
		public static final String DATAQUALITY_TYPE_CONTENT_MATCHING_CHECK_NAME = "DataQualityContentMatchingCheck";
		public static final String DATAQUALITY_TYPE_CONTENT_MATCHING_CHECK_MASTER_TITLE = "完整性";
		public static final String DATAQUALITY_TYPE_CONTENT_MATCHING_CHECK_SLAVE_TITLE = "内容匹配检查";
		public static final int DATAQUALITY_TYPE_NULL_VALUE_CHECK = 20004;
		public static final String DATAQUALITY_TYPE_NULL_VALUE_CHECK_NAME = "DataQualityNullValueCheck";
		public static final String DATAQUALITY_TYPE_NULL_VALUE_CHECK_MASTER_TITLE = "完整性";
		public static final String DATAQUALITY_TYPE_NULL_VALUE_CHECK_SLAVE_TITLE = "空值检查";
		public static final int DATAQUALITY_TYPE_DIGITAL_RANGE_CHECK = 20005;
		public static final String DATAQUALITY_TYPE_DIGITAL_RANGE_CHECK_NAME = "DataQualityDigitalRangeCheck";
		public static final String DATAQUALITY_TYPE_DIGITAL_RANGE_CHECK_MASTER_TITLE = "完整性";
		public static final String DATAQUALITY_TYPE_DIGITAL_RANGE_CHECK_SLAVE_TITLE = "数字范围检查";
		//格式化
		public static final int DATAQUALITY_TYPE_EMAIL_CHECK = 30001;
		public static final String DATAQUALITY_TYPE_EMAIL_CHECK_NAME = "DataQualityEMailCheck";
		public static final String DATAQUALITY_TYPE_EMAIL_CHECK_MASTER_TITLE = "格式化";
		public static final String DATAQUALITY_TYPE_EMAIL_CHECK_SLAVE_TITLE = "EMail检查";
		public static final int DATAQUALITY_TYPE_ID_CARD_NUMBER_CHECK = 30002;
		public static final String DATAQUALITY_TYPE_ID_CARD_NUMBER_CHECK_NAME = "DataQualityIDCardNumberCheck";
		public static final String DATAQUALITY_TYPE_ID_CARD_NUMBER_CHECK_MASTER_TITLE = "格式化";
		public static final String DATAQUALITY_TYPE_ID_CARD_NUMBER_CHECK_SLAVE_TITLE = "身份证号码检查";
		public static final int DATAQUALITY_TYPE_POSTAL_CODE_CHECK = 30003;
		public static final String DATAQUALITY_TYPE_POSTAL_CODE_CHECK_NAME = "DataQualityPostalCodeCheck";
		public static final String DATAQUALITY_TYPE_POSTAL_CODE_CHECK_MASTER_TITLE = "格式化";
		public static final String DATAQUALITY_TYPE_POSTAL_CODE_CHECK_SLAVE_TITLE = "邮政编码检查";
		public static final int DATAQUALITY_TYPE_DATETIME_FORMAT_CHECK = 30004;
		public static final String DATAQUALITY_TYPE_DATETIME_FORMAT_CHECK_NAME = "DataQualityDatetimeFormatCheck";
		public static final String DATAQUALITY_TYPE_DATETIME_FORMAT_CHECK_MASTER_TITLE = "格式化";
		public static final String DATAQUALITY_TYPE_DATETIME_FORMAT_CHECK_SLAVE_TITLE = "日期时间格式检查";
		public static final int DATAQUALITY_TYPE_DIGITAL_FORMAT_CHECK = 30005;
		public static final String DATAQUALITY_TYPE_DIGITAL_FORMAT_CHECK_NAME = "DataQualityDigitalFormatCheck";
		public static final String DATAQUALITY_TYPE_DIGITAL_FORMAT_CHECK_MASTER_TITLE = "格式化";
		public static final String DATAQUALITY_TYPE_DIGITAL_FORMAT_CHECK_SLAVE_TITLE = "数字格式检查";
		//重复性
		public static final int DATAQUALITY_TYPE_CHECK_FIELD_VALUE_DUPLICATION = 40001;
		public static final String DATAQUALITY_TYPE_CHECK_FIELD_VALUE_DUPLICATION_NAME = "DataQualityCheckFieldValueDuplication";
		public static final String DATAQUALITY_TYPE_CHECK_FIELD_VALUE_DUPLICATION_MASTER_TITLE = "重复性";
		public static final String DATAQUALITY_TYPE_CHECK_FIELD_VALUE_DUPLICATION_SLAVE_TITLE = "检查列值重复";
		//自定义规则
		public static final int DATAQUALITY_TYPE_REGULAR_EXPRESSION = 50001;
		public static final String DATAQUALITY_TYPE_REGULAR_EXPRESSION_NAME = "DataQualityRegularExpression";
		public static final String DATAQUALITY_TYPE_REGULAR_EXPRESSION_MASTER_TITLE = "自定义规则";
		public static final String DATAQUALITY_TYPE_REGULAR_EXPRESSION_SLAVE_TITLE = "正则表达式";
		public static final int DATAQUALITY_TYPE_FUNCTIONAL_EXPRESSION_MATCHING = 50002;
		public static final String DATAQUALITY_TYPE_FUNCTIONAL_EXPRESSION_MATCHING_NAME = "DataQualityFunctionalExpressionMatching";
		public static final String DATAQUALITY_TYPE_FUNCTIONAL_EXPRESSION_MATCHING_MASTER_TITLE = "自定义规则";
		public static final String DATAQUALITY_TYPE_FUNCTIONAL_EXPRESSION_MATCHING_SLAVE_TITLE = "函数表达式匹配";
		public static final int DATAQUALITY_TYPE_CUSTOM_FUNCTION_CHECK = 50003;
		public static final String DATAQUALITY_TYPE_CUSTOM_FUNCTION_CHECK_NAME = "DataQualityCustomFunctionCheck";
		public static final String DATAQUALITY_TYPE_CUSTOM_FUNCTION_CHECK_MASTER_TITLE = "自定义规则";
		public static final String DATAQUALITY_TYPE_CUSTOM_FUNCTION_CHECK_SLAVE_TITLE = "自定义函数检查";
	}
	
	/**
	 * Display name of the rule, stored as NAME.
	 */
	private String  name;

	/**
	 * 规则类型ID
	 */
	private int ruleType;
	
	
	/**
	 * JSON text of the rule's settings. The two config getters parse it, and setConfigBean writes
	 * it.
	 */
	private String config;
	
	private String description;

	/**
	 * Numeric id of the creator; the readable name is held separately in createUserName, which is
	 * not among TABLE_COLUMNS.
	 */
	private long createUser;
	
	/**
	 * Kept as the Date reference passed in; getter and setter hand out that same mutable object.
	 */
	private Date createTime;
	
	/**
	 * Stored in the DIR_ID column.
	 */
	private long dirId;
	
	
	//规则Bean
	private Object configBean = null;
	/**
	 * Second cache of the parsed config, filled only by getQualityruleConfigBean; it is separate
	 * from configBean above, so the two getters can return different objects for the same text.
	 */
	private QualityRuleConfigBean qualityRuleConfigBean;
	//创建人
	private String createUserName;
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getRuleType() {
		return ruleType;
	}

	public void setRuleType(int ruleType) {
		this.ruleType = ruleType;
	}
	
	/**
	 * Maps an English identifier to its code by testing the seventeen names in order and returning
	 * on the first match. For example, "DataQualitySequence" gives 10002 and
	 * "DataQualityEMailCheck" gives 30001. A name that matches none falls through to 0.
	 */
	public static int getTypeByName(String typeName){
		if(StringUtil.equals(typeName, Constants.DATAQUALITY_TYPE_ENUMERATION_NAME)){
			return Constants.DATAQUALITY_TYPE_ENUMERATION;
		}else if(StringUtil.equals(typeName, Constants.DATAQUALITY_TYPE_SEQUENCE_NAME)){
			return Constants.DATAQUALITY_TYPE_SEQUENCE;
		}else if(StringUtil.equals(typeName, Constants.DATAQUALITY_TYPE_REFERENCE_DATASET_NAME)){
			return Constants.DATAQUALITY_TYPE_REFERENCE_DATASET;
		}else if(StringUtil.equals(typeName, Constants.DATAQUALITY_TYPE_FIELD_LENGTH_CHECK_NAME)){
			return Constants.DATAQUALITY_TYPE_FIELD_LENGTH_CHECK;
		}else if(StringUtil.equals(typeName, Constants.DATAQUALITY_TYPE_CONTENT_SIZE_CHECK_NAME)){
			return Constants.DATAQUALITY_TYPE_CONTENT_SIZE_CHECK;
		}else if(StringUtil.equals(typeName, Constants.DATAQUALITY_TYPE_CONTENT_MATCHING_CHECK_NAME)){
			return Constants.DATAQUALITY_TYPE_CONTENT_MATCHING_CHECK;
		}else if(StringUtil.equals(typeName, Constants.DATAQUALITY_TYPE_NULL_VALUE_CHECK_NAME)){
			return Constants.DATAQUALITY_TYPE_NULL_VALUE_CHECK;
		}else if(StringUtil.equals(typeName, Constants.DATAQUALITY_TYPE_DIGITAL_RANGE_CHECK_NAME)){
			return Constants.DATAQUALITY_TYPE_DIGITAL_RANGE_CHECK;
		}else if(StringUtil.equals(typeName, Constants.DATAQUALITY_TYPE_EMAIL_CHECK_NAME)){
			return Constants.DATAQUALITY_TYPE_EMAIL_CHECK;
		}else if(StringUtil.equals(typeName, Constants.DATAQUALITY_TYPE_ID_CARD_NUMBER_CHECK_NAME)){
			return Constants.DATAQUALITY_TYPE_ID_CARD_NUMBER_CHECK;
		}else if(StringUtil.equals(typeName, Constants.DATAQUALITY_TYPE_POSTAL_CODE_CHECK_NAME)){
			return Constants.DATAQUALITY_TYPE_POSTAL_CODE_CHECK;
		}else if(StringUtil.equals(typeName, Constants.DATAQUALITY_TYPE_DATETIME_FORMAT_CHECK_NAME)){
			return Constants.DATAQUALITY_TYPE_DATETIME_FORMAT_CHECK;
		}else if(StringUtil.equals(typeName, Constants.DATAQUALITY_TYPE_DIGITAL_FORMAT_CHECK_NAME)){
			return Constants.DATAQUALITY_TYPE_DIGITAL_FORMAT_CHECK;
		}else if(StringUtil.equals(typeName, Constants.DATAQUALITY_TYPE_CHECK_FIELD_VALUE_DUPLICATION_NAME)){
			return Constants.DATAQUALITY_TYPE_CHECK_FIELD_VALUE_DUPLICATION;
		}else if(StringUtil.equals(typeName, Constants.DATAQUALITY_TYPE_REGULAR_EXPRESSION_NAME)){
			return Constants.DATAQUALITY_TYPE_REGULAR_EXPRESSION;
		}else if(StringUtil.equals(typeName, Constants.DATAQUALITY_TYPE_FUNCTIONAL_EXPRESSION_MATCHING_NAME)){
			return Constants.DATAQUALITY_TYPE_FUNCTIONAL_EXPRESSION_MATCHING;
		}else if(StringUtil.equals(typeName, Constants.DATAQUALITY_TYPE_CUSTOM_FUNCTION_CHECK_NAME)){
			return Constants.DATAQUALITY_TYPE_CUSTOM_FUNCTION_CHECK;
		}
		// 0 is not the code of any type, so the three title and name getters below answer "" for a
		// rule whose name was not recognised.
		return 0;
	}
	/**
	 * Sets ruleType from an identifier rather than a code. An unrecognised name sets ruleType to 0
	 * with no error, replacing any earlier valid type.
	 */
	public void setTypeName(String typeName) {
		this.ruleType = QualityRuleBean.getTypeByName(typeName);
	}

	public String getConfig() {
		return config;
	}

	/**
	 * Parses config into a QualityRuleConfigBean on the first call when config is non-empty, and
	 * keeps the result. Later calls return that object without re-reading config. With empty
	 * config and nothing cached, it returns null.
	 */
	public Object getConfigBean(){
		// Both tests are needed. A cached object skips parsing, and an empty config leaves the
		// field null instead of handing empty text to the parser.
		if(this.configBean==null && StringUtil.isNotEmpty(config)){
			configBean = JSON.parseObject(config, QualityRuleConfigBean.class);
		}
		return this.configBean;
	}

	/**
	 * Same lazy parse as getConfigBean, but typed and stored in qualityRuleConfigBean. Each getter
	 * parses at most once, and the two results are distinct objects.
	 */
	public QualityRuleConfigBean getQualityruleConfigBean() {
		if(this.qualityRuleConfigBean==null && StringUtil.isNotEmpty(config)){
			qualityRuleConfigBean = JSON.parseObject(config, QualityRuleConfigBean.class);
		}
		return this.qualityRuleConfigBean;
	}
	
	/**
	 * Stores the object and regenerates config from it; a null argument is ignored, leaving both
	 * config and configBean as they were. qualityRuleConfigBean is not changed here.
	 */
	public void setConfigBean(Object configBean) {
		if(configBean!=null){
			this.configBean = configBean;
			// WriteClassName makes fastjson embed the object's class name in the JSON, so the text
			// records which config type was written.
			config = JSON.toJSONString(configBean, SerializerFeature.WriteClassName);
		}
	}

	/**
	 * Replaces only the text; objects already cached by the two config getters stay as they are.
	 */
	public void setConfig(String config) {
		this.config = config;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public long getCreateUser() {
		return createUser;
	}

	public void setCreateUser(long createUser) {
		this.createUser = createUser;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public long getDirId() {
		return dirId;
	}

	public void setDirId(long dirId) {
		this.dirId = dirId;
	}

	public String getCreateUserName() {
		return createUserName;
	}

	public void setCreateUserName(String createUserName) {
		this.createUserName = createUserName;
	}
	
	


	/**
	 * Inverse of getTypeByName: returns the English identifier for ruleType, or "" for 0 and any
	 * unlisted code. getTypeByName(getTypeName()) therefore gives back the same code for each of
	 * the seventeen types.
	 */
	public String getTypeName() {
		switch (ruleType) {
		case Constants.DATAQUALITY_TYPE_ENUMERATION:
			return Constants.DATAQUALITY_TYPE_ENUMERATION_NAME;
		case Constants.DATAQUALITY_TYPE_SEQUENCE:
			return Constants.DATAQUALITY_TYPE_SEQUENCE_NAME;
		case Constants.DATAQUALITY_TYPE_REFERENCE_DATASET:
			return Constants.DATAQUALITY_TYPE_REFERENCE_DATASET_NAME;
		case Constants.DATAQUALITY_TYPE_FIELD_LENGTH_CHECK:
			return Constants.DATAQUALITY_TYPE_FIELD_LENGTH_CHECK_NAME;
		case Constants.DATAQUALITY_TYPE_CONTENT_SIZE_CHECK:
			return Constants.DATAQUALITY_TYPE_CONTENT_SIZE_CHECK_NAME;
		case Constants.DATAQUALITY_TYPE_CONTENT_MATCHING_CHECK:
			return Constants.DATAQUALITY_TYPE_CONTENT_MATCHING_CHECK_NAME;
		case Constants.DATAQUALITY_TYPE_NULL_VALUE_CHECK:
			return Constants.DATAQUALITY_TYPE_NULL_VALUE_CHECK_NAME;
		case Constants.DATAQUALITY_TYPE_DIGITAL_RANGE_CHECK:
			return Constants.DATAQUALITY_TYPE_DIGITAL_RANGE_CHECK_NAME;
		case Constants.DATAQUALITY_TYPE_EMAIL_CHECK:
			return Constants.DATAQUALITY_TYPE_EMAIL_CHECK_NAME;
		case Constants.DATAQUALITY_TYPE_ID_CARD_NUMBER_CHECK:
			return Constants.DATAQUALITY_TYPE_ID_CARD_NUMBER_CHECK_NAME;
		case Constants.DATAQUALITY_TYPE_POSTAL_CODE_CHECK:
			return Constants.DATAQUALITY_TYPE_POSTAL_CODE_CHECK_NAME;
		case Constants.DATAQUALITY_TYPE_DATETIME_FORMAT_CHECK:
			return Constants.DATAQUALITY_TYPE_DATETIME_FORMAT_CHECK_NAME;
		case Constants.DATAQUALITY_TYPE_DIGITAL_FORMAT_CHECK:
			return Constants.DATAQUALITY_TYPE_DIGITAL_FORMAT_CHECK_NAME;
		case Constants.DATAQUALITY_TYPE_CHECK_FIELD_VALUE_DUPLICATION:
			return Constants.DATAQUALITY_TYPE_CHECK_FIELD_VALUE_DUPLICATION_NAME;
		case Constants.DATAQUALITY_TYPE_REGULAR_EXPRESSION:
			return Constants.DATAQUALITY_TYPE_REGULAR_EXPRESSION_NAME;
		case Constants.DATAQUALITY_TYPE_FUNCTIONAL_EXPRESSION_MATCHING:
			return Constants.DATAQUALITY_TYPE_FUNCTIONAL_EXPRESSION_MATCHING_NAME;
		case Constants.DATAQUALITY_TYPE_CUSTOM_FUNCTION_CHECK:
			return Constants.DATAQUALITY_TYPE_CUSTOM_FUNCTION_CHECK_NAME;
		default:
			return "";
		}
	}

	/**
	 * Category title for ruleType, from the MASTER_TITLE constants. Types that share a leading
	 * digit share a title, e.g. 30003 and 30005 both give the formatting title. Unknown codes give
	 * "".
	 */
	public String getTypeMasterTitle() {
		switch (ruleType) {
		case Constants.DATAQUALITY_TYPE_ENUMERATION:
			return Constants.DATAQUALITY_TYPE_ENUMERATION_MASTER_TITLE;
		case Constants.DATAQUALITY_TYPE_SEQUENCE:
			return Constants.DATAQUALITY_TYPE_SEQUENCE_MASTER_TITLE;
		case Constants.DATAQUALITY_TYPE_REFERENCE_DATASET:
			return Constants.DATAQUALITY_TYPE_REFERENCE_DATASET_MASTER_TITLE;
		case Constants.DATAQUALITY_TYPE_FIELD_LENGTH_CHECK:
			return Constants.DATAQUALITY_TYPE_FIELD_LENGTH_CHECK_MASTER_TITLE;
		case Constants.DATAQUALITY_TYPE_CONTENT_SIZE_CHECK:
			return Constants.DATAQUALITY_TYPE_CONTENT_SIZE_CHECK_MASTER_TITLE;
		case Constants.DATAQUALITY_TYPE_CONTENT_MATCHING_CHECK:
			return Constants.DATAQUALITY_TYPE_CONTENT_MATCHING_CHECK_MASTER_TITLE;
		case Constants.DATAQUALITY_TYPE_NULL_VALUE_CHECK:
			return Constants.DATAQUALITY_TYPE_NULL_VALUE_CHECK_MASTER_TITLE;
		case Constants.DATAQUALITY_TYPE_DIGITAL_RANGE_CHECK:
			return Constants.DATAQUALITY_TYPE_DIGITAL_RANGE_CHECK_MASTER_TITLE;
		case Constants.DATAQUALITY_TYPE_EMAIL_CHECK:
			return Constants.DATAQUALITY_TYPE_EMAIL_CHECK_MASTER_TITLE;
		case Constants.DATAQUALITY_TYPE_ID_CARD_NUMBER_CHECK:
			return Constants.DATAQUALITY_TYPE_ID_CARD_NUMBER_CHECK_MASTER_TITLE;
		case Constants.DATAQUALITY_TYPE_POSTAL_CODE_CHECK:
			return Constants.DATAQUALITY_TYPE_POSTAL_CODE_CHECK_MASTER_TITLE;
		case Constants.DATAQUALITY_TYPE_DATETIME_FORMAT_CHECK:
			return Constants.DATAQUALITY_TYPE_DATETIME_FORMAT_CHECK_MASTER_TITLE;
		case Constants.DATAQUALITY_TYPE_DIGITAL_FORMAT_CHECK:
			return Constants.DATAQUALITY_TYPE_DIGITAL_FORMAT_CHECK_MASTER_TITLE;
		case Constants.DATAQUALITY_TYPE_CHECK_FIELD_VALUE_DUPLICATION:
			return Constants.DATAQUALITY_TYPE_CHECK_FIELD_VALUE_DUPLICATION_MASTER_TITLE;
		case Constants.DATAQUALITY_TYPE_REGULAR_EXPRESSION:
			return Constants.DATAQUALITY_TYPE_REGULAR_EXPRESSION_MASTER_TITLE;
		case Constants.DATAQUALITY_TYPE_FUNCTIONAL_EXPRESSION_MATCHING:
			return Constants.DATAQUALITY_TYPE_FUNCTIONAL_EXPRESSION_MATCHING_MASTER_TITLE;
		case Constants.DATAQUALITY_TYPE_CUSTOM_FUNCTION_CHECK:
			return Constants.DATAQUALITY_TYPE_CUSTOM_FUNCTION_CHECK_MASTER_TITLE;
		default:
			return "";
		}
	}
	
	/**
	 * Specific title for ruleType, from the SLAVE_TITLE constants, which differ for each type:
	 * e.g. 30003 gives the postal-code-check title. Unknown codes give "". A new type needs an
	 * entry here, in the other two switches and in getTypeByName.
	 */
	public String getTypeSlaveTitle() {
		switch (ruleType) {
		case Constants.DATAQUALITY_TYPE_ENUMERATION:
			return Constants.DATAQUALITY_TYPE_ENUMERATION_SLAVE_TITLE;
		case Constants.DATAQUALITY_TYPE_SEQUENCE:
			return Constants.DATAQUALITY_TYPE_SEQUENCE_SLAVE_TITLE;
		case Constants.DATAQUALITY_TYPE_REFERENCE_DATASET:
			return Constants.DATAQUALITY_TYPE_REFERENCE_DATASET_SLAVE_TITLE;
		case Constants.DATAQUALITY_TYPE_FIELD_LENGTH_CHECK:
			return Constants.DATAQUALITY_TYPE_FIELD_LENGTH_CHECK_SLAVE_TITLE;
		case Constants.DATAQUALITY_TYPE_CONTENT_SIZE_CHECK:
			return Constants.DATAQUALITY_TYPE_CONTENT_SIZE_CHECK_SLAVE_TITLE;
		case Constants.DATAQUALITY_TYPE_CONTENT_MATCHING_CHECK:
			return Constants.DATAQUALITY_TYPE_CONTENT_MATCHING_CHECK_SLAVE_TITLE;
		case Constants.DATAQUALITY_TYPE_NULL_VALUE_CHECK:
			return Constants.DATAQUALITY_TYPE_NULL_VALUE_CHECK_SLAVE_TITLE;
		case Constants.DATAQUALITY_TYPE_DIGITAL_RANGE_CHECK:
			return Constants.DATAQUALITY_TYPE_DIGITAL_RANGE_CHECK_SLAVE_TITLE;
		case Constants.DATAQUALITY_TYPE_EMAIL_CHECK:
			return Constants.DATAQUALITY_TYPE_EMAIL_CHECK_SLAVE_TITLE;
		case Constants.DATAQUALITY_TYPE_ID_CARD_NUMBER_CHECK:
			return Constants.DATAQUALITY_TYPE_ID_CARD_NUMBER_CHECK_SLAVE_TITLE;
		case Constants.DATAQUALITY_TYPE_POSTAL_CODE_CHECK:
			return Constants.DATAQUALITY_TYPE_POSTAL_CODE_CHECK_SLAVE_TITLE;
		case Constants.DATAQUALITY_TYPE_DATETIME_FORMAT_CHECK:
			return Constants.DATAQUALITY_TYPE_DATETIME_FORMAT_CHECK_SLAVE_TITLE;
		case Constants.DATAQUALITY_TYPE_DIGITAL_FORMAT_CHECK:
			return Constants.DATAQUALITY_TYPE_DIGITAL_FORMAT_CHECK_SLAVE_TITLE;
		case Constants.DATAQUALITY_TYPE_CHECK_FIELD_VALUE_DUPLICATION:
			return Constants.DATAQUALITY_TYPE_CHECK_FIELD_VALUE_DUPLICATION_SLAVE_TITLE;
		case Constants.DATAQUALITY_TYPE_REGULAR_EXPRESSION:
			return Constants.DATAQUALITY_TYPE_REGULAR_EXPRESSION_SLAVE_TITLE;
		case Constants.DATAQUALITY_TYPE_FUNCTIONAL_EXPRESSION_MATCHING:
			return Constants.DATAQUALITY_TYPE_FUNCTIONAL_EXPRESSION_MATCHING_SLAVE_TITLE;
		case Constants.DATAQUALITY_TYPE_CUSTOM_FUNCTION_CHECK:
			return Constants.DATAQUALITY_TYPE_CUSTOM_FUNCTION_CHECK_SLAVE_TITLE;
		default:
			return "";
		}
	}
}
