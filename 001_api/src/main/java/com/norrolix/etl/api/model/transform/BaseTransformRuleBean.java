/*
 * Base for the transform rule beans: the rule-type key strings, the chosen ruleType, a
 * pass-through transferColumn, an empty doValidate, and a map from output column names to the
 * input columns that feed them. buildColumnMapping fills that map on its first call, and
 * getInputMappingColumns reads it to find which inputs feed the chosen outputs. Subclasses
 * override buildColumnMapping, repeating the once-only guard and then calling this version first,
 * so their entries are added on top of the identity entries built here. The static block calls
 * load on the etl resource Messages class once, when this class is initialized.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.SimpleBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BaseTransformRuleBean extends SimpleBean {
	public final static String COLUMN_SPLITY_BY_POS_TPYE = "ColumnSplitByPosType";
	public final static String COLUMN_SPLITY_BY_SEP_TPYE = "ColumnSplitBySepType";
	public final static String ADD_CHARS_AT_SPEC_POS_TYPE = "AddCharsAtSpecPosType";
	//数字前补0
	public final static String ADD_ZERO_BEFORE_NUMBER_TYPE = "AddZeroBeforeNumberType";
	public final static String DELETE_CHARS_AT_FRONT_BACK_TYPE = "DeleteCharsAtFrontBackType";
	public final static String DELETE_CHARS_BY_COUNT_TYPE = "DeleteCharsByCountType";
	//替换字符:将源字段各行字符串中指定的字符替换成目标字符
	public final static String REPLACE_CHARS_TYPE = "ReplaceCharsType";
	public final static String REPLACE_CHARS_BY_LENGTH_TYPE = "ReplaceCharsByLengthType";
	// 前后条件加字符（串）：在字需要处理字段每一行的前后位置上添加指定的字符（串）
	public final static String ADD_CHARS_AT_FRONT_BACK_TYPE = "AddCharsAtFrontBackType";
	//去空格
	public final static String TRIMTYPE = "TrimType";
	//删除特殊字符
	public final static String DELETE_ILLEGAL_CHARS_TYPE = "DeleteIllegalCharsType";
	//字符集检测
	public final static String CHECK_CHARSET_TYPE = "CheckCharsetType";
	public final static String NULL_IF_TYPE = "NullIfType";
	public final static String IF_NULL_TYPE = "IfNullType";
	//全角转半角
	public final static String QUANJIAO_2_BANJIAO_TYPE = "Quanjiao2BanjiaoType";
	//汉字转拼音
	public final static String CHINESE_2_PINYIN_TYPE = "Chinese2PinyinType";
	//繁体转简体
	public final static String FANTI_2_JIANTI_TYPE = "Fanti2JiantiType";
	//十六进制转化为十进制
	public final static String SYSTEM_16_T_10_TYPE = "system16T10Type";
	//八进制转化为十进制
	public final static String SYSTEM_8_T_10_TYPE = "system8T10Type";
	//二进制转化为十进制
	public final static String SYSTEM_2_T_10_TYPE = "system2T10Type";
	//科学计数法转化为数字
	public final static String SCIENTIFIC_TO_NUM_TYPE = "ScientificToNumType";
	//日期格式化
	public final static String DATE_TIME_FORMAT_TYPE = "DateTimeFormatType";
	//JSON文件输入
	public final static String JSON_INPUT_RULE_TYPE = "JSONInputRuleType";
	//JSON文件输出
	public final static String JSON_OUTPUT_RULE_TYPE = "JSONOutputRuleType";
	//XML文件输入
	public final static String XML_INPUT_RULE_TYPE = "XMLInputRuleType";
	//XML文件输出
	public final static String XML_OUTPUT_RULE_TYPE = "XMLOutputRuleType";
	//输出二进制文件
	public final static String BINARY_OUTPUT_RULE_TYPE = "BinaryOutputRuleType";
	//二进制文件输入
	public final static String BINARY_INPUT_RULE_TYPE = "BinaryInputRuleType";
	//输出文本文件
	public final static String TEXT_OUTPUT_RULE_TYPE = "TextOutputRuleType";
	//文本文件输入
	public final static String TEXT_INPUT_RULE_TYPE = "TextInputRuleType";
	//RowToMultiRows
	public final static String ROW_TO_MULTI_ROWS_TYPE = "rowToMultiRowsType";
	//加密
	public final static String ENCRYPT_RULE_TYPE = "encryptRuleType";
	
	/**
	 * A free string set through setRuleType; nothing here checks it against the constants above.
	 */
	private String ruleType; //规则类型
	
	private static final long serialVersionUID = 7481662976983898307L;

	static {
		// Runs once, when this class is first initialized, before any instance of it or of a
		// subclass exists.
		com.norrolix.etl.api.resource.i18n.Messages.load();
	}
	/**
	 * key是所有输出字段，value是输出列关联的（可能多个）输入字段，输出字段到输入字段的映射关系
	 * outputColumn2InputColumnsMap只需要构建一次
	 */
	protected Map<String, List<ColumnBean>> outputColumn2InputColumnsMap = null;
	
	/**
	 * By default the output columns are the input columns; rules that add or replace columns
	 * override this.
	 */
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		return inputColumns;
	}
	
	/**
	 * By default a rule reports no problems.
	 */
	public String[] doValidate(ColumnBean[] inputColumns){
		String[] error = new String[0];
		return error;
	}
	
	public void setRuleType(String ruleType) {
		this.ruleType = ruleType;
	}
	public String getRuleType() {
		return ruleType;
	}
	
	/**
	 * 根据所选输出字段得到关联的的，去重后的输入字段
	 */
	public List<ColumnBean> getInputMappingColumns(List<ColumnBean> outputColumnBeans) {
		// Looks up each output by getColumnName and merges the lists through a HashSet, so an
		// input feeding several outputs appears once (by ColumnBean's equals and hashCode) and the
		// order follows the set, not the inputs. buildColumnMapping must have run first, since the
		// map starts as null. Example: outputs A and B both mapped to input X give [X].
		List<ColumnBean> list = new ArrayList<>();
		
		if (outputColumnBeans == null || outputColumnBeans.isEmpty()) {
			return list;
		}
		
		Set<ColumnBean> set = new HashSet<>();
		for (ColumnBean outputColumnBean : outputColumnBeans) {
			List<ColumnBean> inputColumnBeans = outputColumn2InputColumnsMap.get(outputColumnBean.getColumnName());
			// Outputs with no entry or an empty list are skipped, so unknown names add nothing
			// instead of failing.
			if (inputColumnBeans == null || inputColumnBeans.isEmpty()) {
				continue;
			}
			set.addAll(inputColumnBeans);
		}
		
		if (!set.isEmpty()) {
			list.addAll(set);
		}
		
		return list;
	}
	
	/**
	 * 基类只构建了，输出字段=输入字段 的映射关系
	 */
	public void buildColumnMapping(ColumnBean[] inputColumns) {
		// The map is built only on the first call; later calls return at once, even if they pass
		// different columns.
		if (outputColumn2InputColumnsMap != null) {
			return;
		}
		
		// The map is created before the empty-input check, so even with no inputs, later calls see
		// a non-null map and return early.
		outputColumn2InputColumnsMap = new HashMap<>();
		if (inputColumns == null || inputColumns.length == 0) {
			return;
		}
		// Each input maps to a one-element list holding itself, keyed by getColumnName; a later
		// input with the same name replaces the earlier entry.
		for (ColumnBean inputColumnBean : inputColumns) {
			List<ColumnBean> list = new ArrayList<>();
			list.add(inputColumnBean);
			outputColumn2InputColumnsMap.put(inputColumnBean.getColumnName(), list);
		}
	}
	
}
