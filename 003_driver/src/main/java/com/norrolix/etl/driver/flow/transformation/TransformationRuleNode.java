/*
 * Builds the data-cleaning node of an ETL flow and turns its list of cleaning rules into output
 * column definitions. Rules are created by type name in createTransformRule, then appended or
 * removed through the RULE_BEANS property of the node's ActivityBean, which holds them as an array
 * whose order is the order they are applied. getDefaultOutputColumns reads the output columns of
 * the first valid input router's source node, then passes them through each stored rule's
 * transferColumn in turn. With no input it returns no columns, and with no rules it passes the
 * upstream columns straight through.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.transform.AddCharsAtFrontBackRuleBean;
import com.norrolix.etl.api.model.transform.AddCharsAtSpecPosRuleBean;
import com.norrolix.etl.api.model.transform.AddZeroBeforeNumberRuleBean;
import com.norrolix.etl.api.model.transform.AdvancedReplaceRuleBean;
import com.norrolix.etl.api.model.transform.CharsContainRuleBean;
import com.norrolix.etl.api.model.transform.CheckCharsetRuleBean;
import com.norrolix.etl.api.model.transform.ColumnDeleteRuleBean;
import com.norrolix.etl.api.model.transform.ColumnMergeRuleBean;
import com.norrolix.etl.api.model.transform.ColumnSplitBySepRuleBean;
import com.norrolix.etl.api.model.transform.CompareContentLengthRuleBean;
import com.norrolix.etl.api.model.transform.CompareContentSizeRuleBean;
import com.norrolix.etl.api.model.transform.DateTimeFormatRuleBean;
import com.norrolix.etl.api.model.transform.DeleteCharsAtFrontBackRuleBean;
import com.norrolix.etl.api.model.transform.DeleteCharsByCountRuleBean;
import com.norrolix.etl.api.model.transform.DeleteCharsRuleBean;
import com.norrolix.etl.api.model.transform.DeleteIllegalCharsRuleBean;
import com.norrolix.etl.api.model.transform.IfNullRuleBean;
import com.norrolix.etl.api.model.transform.NullIfRuleBean;
import com.norrolix.etl.api.model.transform.ReplaceCharsRuleBean;
import com.norrolix.etl.api.model.transform.SimpleColumnConverterRuleBean;
import com.norrolix.etl.api.model.transform.TransformRuleBean;
import com.norrolix.etl.driver.Transformation;
import com.norrolix.etl.driver.flow.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据清洗转换节点
 */
public class TransformationRuleNode extends DataFlowNode {

	/**
	 * Creates a fresh ActivityBean for a new node, tied to the owning transformation's id, typed
	 * "ruleTransform" and with a preview count of 100 stored as a string property; it starts with
	 * no RULE_BEANS, so output columns equal the upstream ones until a rule is added.
	 */
	public TransformationRuleNode(Transformation transformation) {
		super(transformation);
		activityBean = new ActivityBean();
		activityBean.setFlowId(transformation.getTransformationBean().getId());
		activityBean.setType("ruleTransform");
		activityBean.setName("数据清洗转换");
		activityBean.setProperty("PREVIEW_COUNT", "100");
	}

	/**
	 * Wraps an existing ActivityBean as given, so any RULE_BEANS array it already carries becomes
	 * this node's rule list.
	 */
	public TransformationRuleNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}


	/**
	 * Maps a rule type name to a new rule bean with its type and display description set; the bean
	 * is not attached to the node until it is passed to addTransformRule.
	 */
	public TransformRuleBean createTransformRule(String type){
		// Names are matched with equalsIgnoreCase, so a null type throws NullPointerException, and
		// the stored rule type is the caller's string in its original case, e.g. "trimtype" is
		// kept as "trimtype".
		TransformRuleBean transformRuleBean = null;
		if(type.equalsIgnoreCase("ColumnMergeType")){
			transformRuleBean = new ColumnMergeRuleBean();
			((ColumnMergeRuleBean)transformRuleBean).setRuleType(type);
			((ColumnMergeRuleBean)transformRuleBean).setRuleTypeDesc("合并两个字段");
			return transformRuleBean;
		}else if(type.equalsIgnoreCase("ColumnDeleteType")){
			transformRuleBean = new ColumnDeleteRuleBean();
			((ColumnDeleteRuleBean)transformRuleBean).setRuleType(type);
			((ColumnDeleteRuleBean)transformRuleBean).setRuleTypeDesc("删除某一字段");
			return transformRuleBean;
		}else if(type.equalsIgnoreCase("ColumnSplitByPosType")){
			// Position-based splitting builds the same bean class as separator-based splitting
			// below; only the rule type string set here tells them apart.
			transformRuleBean = new ColumnSplitBySepRuleBean();
			((ColumnSplitBySepRuleBean)transformRuleBean).setRuleType(type);
			((ColumnSplitBySepRuleBean)transformRuleBean).setRuleTypeDesc("按位置拆分列");
			return transformRuleBean;
		}else if(type.equalsIgnoreCase("ColumnSplitBySepType")){
			transformRuleBean = new ColumnSplitBySepRuleBean();
			((ColumnSplitBySepRuleBean)transformRuleBean).setRuleType(type);
			((ColumnSplitBySepRuleBean)transformRuleBean).setRuleTypeDesc("按分隔符拆分列");
			return transformRuleBean;
		}else if(type.equalsIgnoreCase("AddCharsAtSpecPosType")){
			transformRuleBean = new AddCharsAtSpecPosRuleBean();
			((AddCharsAtSpecPosRuleBean)transformRuleBean).setRuleType(type);
			((AddCharsAtSpecPosRuleBean)transformRuleBean).setRuleTypeDesc("在指定位置添加字符");
			return transformRuleBean;
		}else if(type.equalsIgnoreCase("AddZeroBeforeNumberType")){
			transformRuleBean = new AddZeroBeforeNumberRuleBean();
			((AddZeroBeforeNumberRuleBean)transformRuleBean).setRuleType(type);
			((AddZeroBeforeNumberRuleBean)transformRuleBean).setRuleTypeDesc("在一个字段数字前面补零");
			return transformRuleBean;
		}else if(type.equalsIgnoreCase("DeleteCharsAtFrontBackType")){
			transformRuleBean = new DeleteCharsAtFrontBackRuleBean();
			((DeleteCharsAtFrontBackRuleBean)transformRuleBean).setRuleType(type);
			((DeleteCharsAtFrontBackRuleBean)transformRuleBean).setRuleTypeDesc("删除字符串前后字符");
			return transformRuleBean;
		}else if(type.equalsIgnoreCase("DeleteCharsByCountType")){
			transformRuleBean = new DeleteCharsByCountRuleBean();
			((DeleteCharsByCountRuleBean)transformRuleBean).setRuleType(type);
			((DeleteCharsByCountRuleBean)transformRuleBean).setRuleTypeDesc("删除指定数目的字符");
			return transformRuleBean;
		}else if(type.equalsIgnoreCase("DeleteCharsType")){
			transformRuleBean = new DeleteCharsRuleBean();
			((DeleteCharsRuleBean)transformRuleBean).setRuleType(type);
			((DeleteCharsRuleBean)transformRuleBean).setRuleTypeDesc("删除字符(串)");
			return transformRuleBean;
		}else if(type.equalsIgnoreCase("ReplaceCharsType")){
			transformRuleBean = new ReplaceCharsRuleBean();
			((ReplaceCharsRuleBean)transformRuleBean).setRuleType(type);
			((ReplaceCharsRuleBean)transformRuleBean).setRuleTypeDesc("替换字符串");
			return transformRuleBean;
		}else if(type.equalsIgnoreCase("AddCharsAtFrontBackType")){
			transformRuleBean = new AddCharsAtFrontBackRuleBean();
			((AddCharsAtFrontBackRuleBean)transformRuleBean).setRuleType(type);
			((AddCharsAtFrontBackRuleBean)transformRuleBean).setRuleTypeDesc("在字符串前后添加字符(串)");
			return transformRuleBean;
		}else if(type.equalsIgnoreCase("AdvancedReplaceType")){
			transformRuleBean = new AdvancedReplaceRuleBean();
			((AdvancedReplaceRuleBean)transformRuleBean).setRuleType(type);
			((AdvancedReplaceRuleBean)transformRuleBean).setRuleTypeDesc("高级查找替换");
			return transformRuleBean;

		}
		else if(type.equalsIgnoreCase("TrimType")){
			// Many types below share SimpleColumnConverterRuleBean, so for those the rule type
			// string set on the bean is the only thing that records which conversion is wanted.
			transformRuleBean = new SimpleColumnConverterRuleBean();
			((SimpleColumnConverterRuleBean)transformRuleBean).setRuleType(type);
			((SimpleColumnConverterRuleBean)transformRuleBean).setRuleTypeDesc("首尾去空格");
			return transformRuleBean;
		}else if(type.equalsIgnoreCase("DeleteIllegalCharsType")){
			transformRuleBean = new DeleteIllegalCharsRuleBean();
			((DeleteIllegalCharsRuleBean)transformRuleBean).setRuleType(type);
			((DeleteIllegalCharsRuleBean)transformRuleBean).setRuleTypeDesc("删除指定的一个或多个字符(串),回车换行分隔");
			return transformRuleBean;
		}
		else if(type.equalsIgnoreCase("CheckCharsetType")){
			transformRuleBean = new CheckCharsetRuleBean();
			((CheckCharsetRuleBean)transformRuleBean).setRuleType(type);
			((CheckCharsetRuleBean)transformRuleBean).setRuleTypeDesc("非法字符(乱码)检测");
			return transformRuleBean;
		}else if(type.equalsIgnoreCase("NullIfType")){
			transformRuleBean = new NullIfRuleBean();
			((NullIfRuleBean)transformRuleBean).setRuleType(type);
			((NullIfRuleBean)transformRuleBean).setRuleTypeDesc("字段若为设定的值,该字段被替换为NULL");
			return transformRuleBean;
		}else if(type.equalsIgnoreCase("IfNullType")){
			transformRuleBean = new IfNullRuleBean();
			((IfNullRuleBean)transformRuleBean).setRuleType(type);
			((IfNullRuleBean)transformRuleBean).setRuleTypeDesc("字段若为NULL,该字段被替换设定的值");
			return transformRuleBean;
		}else if(type.equalsIgnoreCase("Quanjiao2BanjiaoType")){
			transformRuleBean = new SimpleColumnConverterRuleBean();
			((SimpleColumnConverterRuleBean)transformRuleBean).setRuleType(type);
			((SimpleColumnConverterRuleBean)transformRuleBean).setRuleTypeDesc("全角转半角");
			return transformRuleBean;
		}
		else if(type.equalsIgnoreCase("Chinese2PinyinType")){
			transformRuleBean = new SimpleColumnConverterRuleBean();
			((SimpleColumnConverterRuleBean)transformRuleBean).setRuleType(type);
			((SimpleColumnConverterRuleBean)transformRuleBean).setRuleTypeDesc("汉字转拼音");
			return transformRuleBean;
		}
		else if(type.equalsIgnoreCase("Fanti2JiantiType")){
			transformRuleBean = new SimpleColumnConverterRuleBean();
			((SimpleColumnConverterRuleBean)transformRuleBean).setRuleType(type);
			((SimpleColumnConverterRuleBean)transformRuleBean).setRuleTypeDesc("繁体转简体");
			return transformRuleBean;
		}
		else if(type.equalsIgnoreCase("system16T10Type")){
			transformRuleBean = new SimpleColumnConverterRuleBean();
			((SimpleColumnConverterRuleBean)transformRuleBean).setRuleType(type);
			((SimpleColumnConverterRuleBean)transformRuleBean).setRuleTypeDesc("16进制字符串转换为10进制字符串");
			return transformRuleBean;
		}
		else if(type.equalsIgnoreCase("system8T10Type")){
			transformRuleBean = new SimpleColumnConverterRuleBean();
			((SimpleColumnConverterRuleBean)transformRuleBean).setRuleType(type);
			((SimpleColumnConverterRuleBean)transformRuleBean).setRuleTypeDesc("8进制字符串转换为10进制字符串");
			return transformRuleBean;
		}
		else if(type.equalsIgnoreCase("system2T10Type")){
			transformRuleBean = new SimpleColumnConverterRuleBean();
			((SimpleColumnConverterRuleBean)transformRuleBean).setRuleType(type);
			((SimpleColumnConverterRuleBean)transformRuleBean).setRuleTypeDesc("2进制字符串转换为10进制字符串");
			return transformRuleBean;
		}
		/**
		 * 去除汉字
		 * */
		else if(type.equalsIgnoreCase("DeleteChineseType")){
			transformRuleBean = new SimpleColumnConverterRuleBean();
			((SimpleColumnConverterRuleBean)transformRuleBean).setRuleType(type);
			((SimpleColumnConverterRuleBean)transformRuleBean).setRuleTypeDesc("去掉字符串中的汉字");
			return transformRuleBean;
		}
		/**
		 * 仅保留汉字
		 * */
		else if(type.equalsIgnoreCase("ReserveOnlyChineseType")){
			transformRuleBean = new SimpleColumnConverterRuleBean();
			((SimpleColumnConverterRuleBean)transformRuleBean).setRuleType(type);
			((SimpleColumnConverterRuleBean)transformRuleBean).setRuleTypeDesc("仅保留字符串中的汉字");
			return transformRuleBean;
		}
		/**
		 * 去除数字
		 * */
		else if(type.equalsIgnoreCase("DeleteDigitType")){
			transformRuleBean = new SimpleColumnConverterRuleBean();
			((SimpleColumnConverterRuleBean)transformRuleBean).setRuleType(type);
			((SimpleColumnConverterRuleBean)transformRuleBean).setRuleTypeDesc("去掉字符串中的数字");
			return transformRuleBean;
		}
		/**
		 * 仅保留数字
		 * */
		else if(type.equalsIgnoreCase("ReserveOnlyDigitType")){
			transformRuleBean = new SimpleColumnConverterRuleBean();
			((SimpleColumnConverterRuleBean)transformRuleBean).setRuleType(type);
			((SimpleColumnConverterRuleBean)transformRuleBean).setRuleTypeDesc("仅保留字符串中的数字");
			return transformRuleBean;
		}
		/**
		 * 去除字母
		 * */
		else if(type.equalsIgnoreCase("DeleteLetterType")){
			transformRuleBean = new SimpleColumnConverterRuleBean();
			((SimpleColumnConverterRuleBean)transformRuleBean).setRuleType(type);
			((SimpleColumnConverterRuleBean)transformRuleBean).setRuleTypeDesc("去掉字符串中的字母");
			return transformRuleBean;
		}
		/**
		 * 仅保留字母
		 * */
		else if(type.equalsIgnoreCase("ReserveOnlyLetterType")){
			transformRuleBean = new SimpleColumnConverterRuleBean();
			((SimpleColumnConverterRuleBean)transformRuleBean).setRuleType(type);
			((SimpleColumnConverterRuleBean)transformRuleBean).setRuleTypeDesc("仅保留字符串中的字母");
			return transformRuleBean;
		}
		/**
		 * 汉字数字转为阿拉伯数字
		 * */
		else if(type.equalsIgnoreCase("ChineseDigital2DigitalType")){
			transformRuleBean = new SimpleColumnConverterRuleBean();
			((SimpleColumnConverterRuleBean)transformRuleBean).setRuleType(type);
			((SimpleColumnConverterRuleBean)transformRuleBean).setRuleTypeDesc("汉字数字转为阿拉伯数字");
			return transformRuleBean;
		}
		/**
		 * 字符串编码转换
		 * */
		else if(type.equalsIgnoreCase("EncodingConvert")){
			transformRuleBean = new SimpleColumnConverterRuleBean();
			((SimpleColumnConverterRuleBean)transformRuleBean).setRuleType(type);
			((SimpleColumnConverterRuleBean)transformRuleBean).setRuleTypeDesc("字符串编码转换");
			return transformRuleBean;
		}
		else if(type.equalsIgnoreCase("DateTimeFormatType")){
			transformRuleBean = new DateTimeFormatRuleBean();
			((DateTimeFormatRuleBean)transformRuleBean).setRuleType(type);
			((DateTimeFormatRuleBean)transformRuleBean).setRuleTypeDesc("日期、时间、日期时间字符串格式转换处理");
			return transformRuleBean;
		}
		else if(type.equalsIgnoreCase("CompareContentLengthType")){
			transformRuleBean = new CompareContentLengthRuleBean();
			((CompareContentLengthRuleBean)transformRuleBean).setRuleType(type);
			((CompareContentLengthRuleBean)transformRuleBean).setRuleTypeDesc("按字段长度筛选出记录");
			return transformRuleBean;
		}else if(type.equalsIgnoreCase("CompareContentSizeType")){
			transformRuleBean = new CompareContentSizeRuleBean();
			((CompareContentSizeRuleBean)transformRuleBean).setRuleType(type);
			((CompareContentSizeRuleBean)transformRuleBean).setRuleTypeDesc("按字段大小筛选出记录");
			return transformRuleBean;
		}else if(type.equalsIgnoreCase("CharsContainType")){
			transformRuleBean = new CharsContainRuleBean();
			((CharsContainRuleBean)transformRuleBean).setRuleType(type);
			((CharsContainRuleBean)transformRuleBean).setRuleTypeDesc("按某字段,筛选出包含(不包含)某字符串的记录");
			return transformRuleBean;
		}
		else{
			// Unknown type names yield null rather than an exception, so callers must check the
			// result before adding it.
			return null;
		}
	}

	/**
	 * 添加转换规则
	 */
	public void addTransformRule(TransformRuleBean rule) {
		// Copy-on-write append: a new array one slot longer replaces the stored one, so an array
		// obtained earlier from the property is left unchanged.
		TransformRuleBean[] oldRules = (TransformRuleBean[]) activityBean.getProperty("RULE_BEANS");
		// With no stored rules the new array has length 1. With two rules it has length 3, and the
		// new rule lands at index 2, making it the last one applied.
		TransformRuleBean[] newRules = new TransformRuleBean[oldRules == null ? 1 : oldRules.length + 1];
		if (oldRules != null)
			System.arraycopy(oldRules, 0, newRules, 0, oldRules.length);
		newRules[newRules.length - 1] = rule;
		activityBean.setProperty("RULE_BEANS", newRules);
	}

	/**
	 * 移除转换规则
	 * @param ruleIndex 规则的序号(从1开始)
	 * @return 规则bean
	 */
	public TransformRuleBean removeTransformRule(int ruleIndex) {
		// The index is one-based, so any ruleIndex below 1 makes the arraycopy calls below fail
		// instead of reaching the else branch.
		TransformRuleBean[] oldRules = (TransformRuleBean[]) activityBean.getProperty("RULE_BEANS");
		// Only a missing array or an index past the end is routed to the explicit exception. For
		// three rules, index 3 is accepted and index 4 is rejected.
		if (oldRules != null && (oldRules == null || ruleIndex <= oldRules.length)) {
			// Example with rules [A, B, C] and ruleIndex 2: the first copy moves A, the second
			// copies C from slot 2 into slot 1, giving [A, C], and B is returned.
			TransformRuleBean[] newRules = new TransformRuleBean[oldRules.length - 1];
			System.arraycopy(oldRules, 0, newRules, 0, ruleIndex - 1);
			System.arraycopy(oldRules, ruleIndex, newRules, ruleIndex - 1, oldRules.length - ruleIndex);
			activityBean.setProperty("RULE_BEANS", newRules);
			return oldRules[ruleIndex - 1];
		} else {
			// The message reports the current rule count, e.g. "max index is 0" when no rule array
			// is stored.
			throw new ArrayIndexOutOfBoundsException("max index is " + (oldRules == null ? 0 : oldRules.length));
		}
	}

	/**
	 * 移除转换规则
	 */
	public TransformRuleBean removeTransformRule(long ruleId) {
		// Removes by rule id rather than by position, keeping the remaining rules in their
		// original order.
		TransformRuleBean[] oldRules = (TransformRuleBean[]) activityBean.getProperty("RULE_BEANS");
		List<TransformRuleBean> list = new ArrayList<TransformRuleBean>(2);
		TransformRuleBean result = null;
		if (oldRules != null)
			for (int i = 0; i < oldRules.length; i++) {
				TransformRuleBean t = oldRules[i];
				// Every rule whose id matches is dropped, and if several match, result ends up as
				// the last of them.
				if (t.getId() != ruleId) {
					list.add(t);
				} else {
					result = t;
				}
			}
		// The property is rewritten only when something matched, so an unknown id returns null and
		// leaves the stored array untouched.
		if (result != null)
			activityBean.setProperty("RULE_BEANS", list.toArray(new TransformRuleBean[list.size()]));
		return result;
	}

	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		// Only valid inputs count. Without one, the node reports an empty column array instead of
		// null.
		List<Router> list = getValidInputs();
		if (list == null || list.isEmpty()) {
			return new ColumnBean[0];
		}

		TransformRuleBean[] transformRuleBeans = (TransformRuleBean[]) activityBean.getProperty("RULE_BEANS");
		if (transformRuleBeans != null && transformRuleBeans.length > 0) {
			// When rules exist, the columns come from the rule pipeline and the check for inputs
			// is repeated inside it.
			return getRuledColumns(transformRuleBeans);
		} else {
			// Without rules, the first input router's source node supplies the columns, and its
			// result is returned as is. Any further inputs are ignored, and a source node that is
			// not a DataFlowNode fails the cast.
			DataFlowNode dfn = (DataFlowNode) list.get(0).getSourceNode();
			return dfn.getOutputColumns(list.get(0));
		}
	}

	/**
	 * Fetches the upstream columns from the first valid input, in the same way as the no-rule
	 * path, and hands them to the rule pipeline.
	 */
	private ColumnBean[] getRuledColumns(TransformRuleBean[] transformRuleBeans) {
		ColumnBean[] inputColumns = null;
		List<Router> inputs = getValidInputs();
		if (inputs != null && inputs.size() > 0) {
			DataFlowNode dfn = (DataFlowNode) inputs.get(0).getSourceNode();
			inputColumns = dfn.getOutputColumns(inputs.get(0));
		}
		// An upstream node that yields null or no columns gives an empty result, so the rules
		// never see an empty or missing column array.
		if (inputColumns == null||inputColumns.length==0) {
			return new ColumnBean[0];
		}
		ColumnBean[] ruledColumns = new ColumnBean[0];
		ruledColumns = getTransformRuledColumns(inputColumns, transformRuleBeans);
		return ruledColumns;
	}

	/**
	 * Applies the rules in array order, each rule receiving the column array returned by the
	 * previous one, so a merge rule placed before a delete rule sees columns the delete has not
	 * yet removed.
	 */
	private ColumnBean[] getTransformRuledColumns(ColumnBean[] inputColumnBeans, TransformRuleBean[] transformRuleBeans) {
		if (inputColumnBeans == null||inputColumnBeans.length==0) {
			return new ColumnBean[0];
		}
		ColumnBean[] ruledColumnBeans = inputColumnBeans;
		// The array is cloned and then each entry is replaced by its own clone(), so the rules
		// receive a separate array and objects returned by clone() rather than the upstream node's
		// own references.
		ruledColumnBeans = ruledColumnBeans.clone();
		for (int i = 0; i < ruledColumnBeans.length; i++) {
			ruledColumnBeans[i] = ruledColumnBeans[i].clone();
		}
		// With no rules, the cloned columns are returned unchanged.
		if (transformRuleBeans == null||transformRuleBeans.length==0) {
			return ruledColumnBeans;
		}
		for (TransformRuleBean transformRuleBean : transformRuleBeans) {
			// Each rule's result replaces the working array, so a rule may return a different
			// length, such as one column more after a split or one fewer after a delete.
			ruledColumnBeans = transformRuleBean.transferColumn(ruledColumnBeans);
		}
		return ruledColumnBeans;
	}

}
