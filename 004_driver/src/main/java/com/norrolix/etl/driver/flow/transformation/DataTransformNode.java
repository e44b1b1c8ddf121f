/*
 * Configures a rule-based transformation step in a data flow. It keeps an ordered array of
 * transform rule beans under the RULES property of its activity bean, and derives its output
 * columns by passing the upstream columns through those rules. The factory methods build each kind
 * of rule bean with a fixed rule type code and a display description, and createTransformRule maps
 * a type code to the matching factory. addTransformRule and removeTransformRule replace the stored
 * array with a new one instead of editing it in place. Column derivation reads only the first
 * valid input router, asks that router's source node for its columns, and chains each rule's
 * transferColumn in stored order.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.transform.BaseTransformRuleBean;
import com.norrolix.etl.api.model.transform.BinaryInputRuleBean;
import com.norrolix.etl.api.model.transform.BinaryOutputRuleBean;
import com.norrolix.etl.api.model.transform.ColumnScientificToNumConvertRuleBean;
import com.norrolix.etl.api.model.transform.DateTimeFormatRuleBean;
import com.norrolix.etl.api.model.transform.DeleteIllegalCharsRuleBean;
import com.norrolix.etl.api.model.transform.EncryptRuleBean;
import com.norrolix.etl.api.model.transform.JSONInputRuleBean;
import com.norrolix.etl.api.model.transform.JSONOutputRuleBean;
import com.norrolix.etl.api.model.transform.MultipleAddCharsAtFrontBackRuleBean;
import com.norrolix.etl.api.model.transform.MultipleAddCharsAtSpecPosRuleBean;
import com.norrolix.etl.api.model.transform.MultipleAddZeroBeforeNumberRuleBean;
import com.norrolix.etl.api.model.transform.MultipleCheckCharsetRuleBean;
import com.norrolix.etl.api.model.transform.MultipleColumnSplitByPosRuleBean;
import com.norrolix.etl.api.model.transform.MultipleColumnSplitBySepRuleBean;
import com.norrolix.etl.api.model.transform.MultipleDeleteCharsAtFrontBackRuleBean;
import com.norrolix.etl.api.model.transform.MultipleDeleteCharsByCountRuleBean;
import com.norrolix.etl.api.model.transform.MultipleIfNullBean;
import com.norrolix.etl.api.model.transform.MultipleNullIfBean;
import com.norrolix.etl.api.model.transform.MultipleRelaceCharsByLengthRuleBean;
import com.norrolix.etl.api.model.transform.MultipleReplaceCharsRuleBean;
import com.norrolix.etl.api.model.transform.MultipleRowToMultiRowsRuleBean;
import com.norrolix.etl.api.model.transform.SimpleColumnConverterRuleBean;
import com.norrolix.etl.api.model.transform.TextInputRuleBean;
import com.norrolix.etl.api.model.transform.TextOutputRuleBean;
import com.norrolix.etl.api.model.transform.XMLInputRuleBean;
import com.norrolix.etl.api.model.transform.XMLOutputRuleBean;
import com.norrolix.etl.driver.Transformation;
import com.norrolix.etl.driver.flow.Router;

import java.util.List;

/**
 * The column layout this node exposes depends on RULES. With no rules it passes the first input's
 * columns through unchanged.
 */
public class DataTransformNode extends DataFlowNode {

	/**
	 * Builds a fresh activity for this node. The flow id, type "ruleTransform" and default name
	 * are set after the super call, so these values are what the activity bean holds once
	 * construction ends.
	 */
	public DataTransformNode(Transformation transformation) {
		super(transformation);
		activityBean.setFlowId(transformation.getTransformationBean().getId());
		activityBean.setType("ruleTransform");
		activityBean.setName("数据清洗转换");
	}

	/**
	 * Wraps an existing activity bean. Nothing is set here, so the bean keeps whatever flow id,
	 * type, name and RULES it already carries.
	 */
	public DataTransformNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}

	/**
	 * Replaces the whole rule list. The array order is the order in which getTransformRuledColumns
	 * applies the rules.
	 */
	public void setRules(BaseTransformRuleBean[] rules) {
		activityBean.setProperty("RULES", rules);
	}

	/**
	 * The default empty array lets callers iterate without a null check. The other methods here
	 * read RULES without a default and test for null themselves.
	 */
	public BaseTransformRuleBean[] getRules() {
		return (BaseTransformRuleBean[]) activityBean.getProperty("RULES", new BaseTransformRuleBean[0]);
	}

	/**
	 * Each factory below sets only the rule type code and its description. That code is the same
	 * string createTransformRule tests for, and all rule-specific settings are left for the caller
	 * to fill in.
	 */
	public MultipleColumnSplitByPosRuleBean createColumnSplitByPosRuleBean() {
		MultipleColumnSplitByPosRuleBean transformRuleBean = new MultipleColumnSplitByPosRuleBean();
		transformRuleBean.setRuleType("ColumnSplitByPosType");
		transformRuleBean.setRuleTypeDesc("按位置拆分列");
		return transformRuleBean;
	}

	public MultipleColumnSplitBySepRuleBean createColumnSplitBySepRuleBean() {
		MultipleColumnSplitBySepRuleBean transformRuleBean = new MultipleColumnSplitBySepRuleBean();
		transformRuleBean.setRuleType("ColumnSplitBySepType");
		transformRuleBean.setRuleTypeDesc("按分隔符拆分");
		return transformRuleBean;
	}

	public MultipleAddCharsAtSpecPosRuleBean createAddCharsAtSpecPosRuleBean() {
		MultipleAddCharsAtSpecPosRuleBean transformRuleBean = new MultipleAddCharsAtSpecPosRuleBean();
		transformRuleBean.setRuleType("AddCharsAtSpecPosType");
		transformRuleBean.setRuleTypeDesc("在指定位置添加字符");
		return transformRuleBean;
	}

	public MultipleAddZeroBeforeNumberRuleBean createAddZeroBeforeNumberRuleBean() {
		MultipleAddZeroBeforeNumberRuleBean transformRuleBean = new MultipleAddZeroBeforeNumberRuleBean();
		transformRuleBean.setRuleType("AddZeroBeforeNumberType");
		transformRuleBean.setRuleTypeDesc("在数字前补0");
		return transformRuleBean;
	}

	public MultipleDeleteCharsAtFrontBackRuleBean createDeleteCharsAtFrontBackRuleBean() {
		MultipleDeleteCharsAtFrontBackRuleBean transformRuleBean = new MultipleDeleteCharsAtFrontBackRuleBean();
		transformRuleBean.setRuleType("DeleteCharsAtFrontBackType");
		transformRuleBean.setRuleTypeDesc("删除字符串前后字符");
		return transformRuleBean;
	}

	public MultipleDeleteCharsByCountRuleBean createDeleteCharsByCountType() {
		MultipleDeleteCharsByCountRuleBean transformRuleBean = new MultipleDeleteCharsByCountRuleBean();
		transformRuleBean.setRuleType("DeleteCharsByCountType");
		transformRuleBean.setRuleTypeDesc("删除指定数目的字符");
		return transformRuleBean;
	}

	public MultipleReplaceCharsRuleBean createReplaceCharsRuleBean() {
		MultipleReplaceCharsRuleBean transformRuleBean = new MultipleReplaceCharsRuleBean();
		transformRuleBean.setRuleType("ReplaceCharsType");
		transformRuleBean.setRuleTypeDesc("替换字符串");
		return transformRuleBean;
	}

	/**
	 * The method name differs from the type code it sets. ReplaceCharsByLengthType is the code
	 * createTransformRule matches to reach this method.
	 */
	public MultipleRelaceCharsByLengthRuleBean createRelaceCharsByLengthRuleBean() {
		MultipleRelaceCharsByLengthRuleBean transformRuleBean = new MultipleRelaceCharsByLengthRuleBean();
		transformRuleBean.setRuleType("ReplaceCharsByLengthType");
		transformRuleBean.setRuleTypeDesc("替换指定位置字符串");
		return transformRuleBean;
	}

	public MultipleAddCharsAtFrontBackRuleBean createAddCharsAtFrontBackRuleBean() {
		MultipleAddCharsAtFrontBackRuleBean transformRuleBean = new MultipleAddCharsAtFrontBackRuleBean();
		transformRuleBean.setRuleType("AddCharsAtFrontBackType");
		transformRuleBean.setRuleTypeDesc("在字符串前后添加字符(串)");
		return transformRuleBean;
	}

	/**
	 * Several factories share SimpleColumnConverterRuleBean. Within this file, only the rule type
	 * code set on the bean tells trim, width, pinyin, script and radix conversions apart.
	 */
	public SimpleColumnConverterRuleBean createTrimTypeBean() {
		SimpleColumnConverterRuleBean transformRuleBean = new SimpleColumnConverterRuleBean();
		transformRuleBean.setRuleType("TrimType");
		transformRuleBean.setRuleTypeDesc("首尾去空格");
		return transformRuleBean;
	}

	public DeleteIllegalCharsRuleBean createDeleteIllegalCharsRuleBean() {
		DeleteIllegalCharsRuleBean transformRuleBean = new DeleteIllegalCharsRuleBean();
		transformRuleBean.setRuleType("DeleteIllegalCharsType");
		transformRuleBean.setRuleTypeDesc("删除指定的一个或多个字符(串),回车换行分隔");
		return transformRuleBean;
	}

	public MultipleCheckCharsetRuleBean createCheckCharsetRuleBean() {
		MultipleCheckCharsetRuleBean transformRuleBean = new MultipleCheckCharsetRuleBean();
		transformRuleBean.setRuleType("CheckCharsetType");
		transformRuleBean.setRuleTypeDesc("乱码检测");
		return transformRuleBean;
	}

	public MultipleNullIfBean createNullIfRuleBean() {
		MultipleNullIfBean transformRuleBean = new MultipleNullIfBean();
		transformRuleBean.setRuleType("NullIfType");
		transformRuleBean.setRuleTypeDesc("字段若为设定的值,该字段被替换为NULL");
		return transformRuleBean;
	}

	public MultipleIfNullBean createIfNullBean() {
		MultipleIfNullBean transformRuleBean = new MultipleIfNullBean();
		transformRuleBean.setRuleType("IfNullType");
		transformRuleBean.setRuleTypeDesc("字段若为NULL,该字段被替换设定的值");
		return transformRuleBean;
	}

	public SimpleColumnConverterRuleBean createQuanjiao2BanjiaoBean() {
		SimpleColumnConverterRuleBean transformRuleBean = new SimpleColumnConverterRuleBean();
		transformRuleBean.setRuleType("Quanjiao2BanjiaoType");
		transformRuleBean.setRuleTypeDesc("全角转半角");
		return transformRuleBean;
	}

	public SimpleColumnConverterRuleBean createChinese2PinyinBean() {
		SimpleColumnConverterRuleBean transformRuleBean = new SimpleColumnConverterRuleBean();
		transformRuleBean.setRuleType("Chinese2PinyinType");
		transformRuleBean.setRuleTypeDesc("汉字转拼音");
		return transformRuleBean;
	}

	public SimpleColumnConverterRuleBean createFanti2JiantiBean() {
		SimpleColumnConverterRuleBean transformRuleBean = new SimpleColumnConverterRuleBean();
		transformRuleBean.setRuleType("Fanti2JiantiType");
		transformRuleBean.setRuleTypeDesc("繁体转简体");
		return transformRuleBean;
	}

	/**
	 * Unlike most codes, the radix-conversion codes start in lowercase. createTransformRule
	 * compares ignoring case, so the casing does not affect lookup.
	 */
	public SimpleColumnConverterRuleBean createSystem16T10Bean() {
		SimpleColumnConverterRuleBean transformRuleBean = new SimpleColumnConverterRuleBean();
		transformRuleBean.setRuleType("system16T10Type");

		transformRuleBean.setRuleTypeDesc("16进制字符串转换为10进制字符串");
		return transformRuleBean;
	}

	public SimpleColumnConverterRuleBean createSystem8T10Bean() {
		SimpleColumnConverterRuleBean transformRuleBean = new SimpleColumnConverterRuleBean();
		transformRuleBean.setRuleType("system8T10Type");

		transformRuleBean.setRuleTypeDesc("8进制字符串转换为10进制字符串");
		return transformRuleBean;
	}

	public SimpleColumnConverterRuleBean createSystem2T10Bean() {
		SimpleColumnConverterRuleBean transformRuleBean = new SimpleColumnConverterRuleBean();
		transformRuleBean.setRuleType("system2T10Type");

		transformRuleBean.setRuleTypeDesc("2进制字符串转换为10进制字符串");
		return transformRuleBean;
	}

	public ColumnScientificToNumConvertRuleBean createColumnScientificToNumConvertRuleBean() {
		ColumnScientificToNumConvertRuleBean transformRuleBean = new ColumnScientificToNumConvertRuleBean();
		transformRuleBean.setRuleType("ScientificToNumType");
		transformRuleBean.setRuleTypeDesc("科学计数法格式转普通数字格式");
		return transformRuleBean;
	}

	/**
	 * This is the only factory that also presets rule content, filling it with a descriptive text
	 * until real conversion settings are supplied.
	 */
	public DateTimeFormatRuleBean createDateTimeFormatRuleBean() {
		DateTimeFormatRuleBean transformRuleBean = new DateTimeFormatRuleBean();
		transformRuleBean.setRuleType("DateTimeFormatType");
		transformRuleBean.setRuleTypeDesc("日期时间字符串格式化");
		transformRuleBean.setRuleContent("设置有日期时间转化规则");
		return transformRuleBean;
	}

	public JSONInputRuleBean createJSONInputRuleBean() {
		JSONInputRuleBean transformRuleBean = new JSONInputRuleBean();
		transformRuleBean.setRuleType("JSONInputRuleType");
		transformRuleBean.setRuleTypeDesc("JSON转换为数据行");
		return transformRuleBean;
	}

	public JSONOutputRuleBean createJSONOutputRuleBean() {
		JSONOutputRuleBean transformRuleBean = new JSONOutputRuleBean();
		transformRuleBean.setRuleType("JSONOutputRuleType");
		transformRuleBean.setRuleTypeDesc("数据行转换为JSON");
		return transformRuleBean;
	}

	public XMLInputRuleBean createXMLInputRuleBean() {
		XMLInputRuleBean transformRuleBean = new XMLInputRuleBean();
		transformRuleBean.setRuleType("XMLInputRuleType");
		transformRuleBean.setRuleTypeDesc("XML转为数据行");
		return transformRuleBean;
	}

	public XMLOutputRuleBean createXMLOutputRuleBean() {
		XMLOutputRuleBean transformRuleBean = new XMLOutputRuleBean();
		transformRuleBean.setRuleType("XMLOutputRuleType");
		transformRuleBean.setRuleTypeDesc("数据行转换为XML");
		return transformRuleBean;
	}

	/**
	 * The binary and text input/output factories are private, so code outside this class reaches
	 * them only through createTransformRule.
	 */
	private BinaryOutputRuleBean createBinaryOutputRuleBean() {
		BinaryOutputRuleBean transformRuleBean = new BinaryOutputRuleBean();
		transformRuleBean.setRuleType("BinaryOutputRuleType");
		transformRuleBean.setRuleTypeDesc("数据行转换为Binary");
		return transformRuleBean;
	}

	private BinaryInputRuleBean createBinaryInputRuleBean() {
		BinaryInputRuleBean transformRuleBean = new BinaryInputRuleBean();
		transformRuleBean.setRuleType("BinaryInputRuleType");
		transformRuleBean.setRuleTypeDesc("Binary转为数据行");
		return transformRuleBean;
	}

	private TextOutputRuleBean createTextOutputRuleBean() {
		TextOutputRuleBean transformRuleBean = new TextOutputRuleBean();
		transformRuleBean.setRuleType("TextOutputRuleType");
		transformRuleBean.setRuleTypeDesc("数据行转换为Text");
		return transformRuleBean;
	}

	private TextInputRuleBean createTextInputRuleBean() {
		TextInputRuleBean transformRuleBean = new TextInputRuleBean();
		transformRuleBean.setRuleType("TextInputRuleType");
		transformRuleBean.setRuleTypeDesc("Text转为数据行");
		return transformRuleBean;
	}

	public MultipleRowToMultiRowsRuleBean createRowToMultiRowsRuleBean() {
		MultipleRowToMultiRowsRuleBean transformRuleBean = new MultipleRowToMultiRowsRuleBean();
		transformRuleBean.setRuleType("rowToMultiRowsType");
		transformRuleBean.setRuleTypeDesc("一行列值转多行");
		return transformRuleBean;
	}

	public EncryptRuleBean createEncryptRuleBean() {
		EncryptRuleBean transformRuleBean = new EncryptRuleBean();
		transformRuleBean.setRuleType("encryptRuleType");
		transformRuleBean.setRuleTypeDesc("字段加密解密");
		return transformRuleBean;
	}

	/**
	 * Each test is an independent if with no else. No two codes here are equal ignoring case, so
	 * at most one branch runs; for example, "trimtype" yields createTrimTypeBean(). An unknown
	 * code returns null, and a null type throws NullPointerException at the first equalsIgnoreCase
	 * call.
	 */
	public BaseTransformRuleBean createTransformRule(String type) {
		BaseTransformRuleBean o = null;
		if (type.equalsIgnoreCase("ColumnSplitByPosType")) {
			o = createColumnSplitByPosRuleBean();
		}
		if (type.equalsIgnoreCase("ColumnSplitBySepType")) {
			o = createColumnSplitBySepRuleBean();
		}
		if (type.equalsIgnoreCase("AddCharsAtSpecPosType")) {
			o = createAddCharsAtSpecPosRuleBean();
		}
		if (type.equalsIgnoreCase("AddZeroBeforeNumberType")) {
			o = createAddZeroBeforeNumberRuleBean();
		}
		if (type.equalsIgnoreCase("DeleteCharsAtFrontBackType")) {
			o = createDeleteCharsAtFrontBackRuleBean();
		}
		if (type.equalsIgnoreCase("DeleteCharsByCountType")) {
			o = createDeleteCharsByCountType();
		}
		if (type.equalsIgnoreCase("ReplaceCharsType")) {
			o = createReplaceCharsRuleBean();
		}
		if (type.equalsIgnoreCase("ReplaceCharsByLengthType")) {
			o = createRelaceCharsByLengthRuleBean();
		}
		if (type.equalsIgnoreCase("AddCharsAtFrontBackType")) {
			o = createAddCharsAtFrontBackRuleBean();
		}
		if (type.equalsIgnoreCase("TrimType")) {
			o = createTrimTypeBean();
		}
		if (type.equalsIgnoreCase("DeleteIllegalCharsType")) {
			o = createDeleteIllegalCharsRuleBean();
		}
		if (type.equalsIgnoreCase("CheckCharsetType")) {
			o = createCheckCharsetRuleBean();
		}
		if (type.equalsIgnoreCase("NullIfType")) {
			o = createNullIfRuleBean();
		}
		if (type.equalsIgnoreCase("IfNullType")) {
			o = createIfNullBean();
		}
		if (type.equalsIgnoreCase("Quanjiao2BanjiaoType")) {
			o = createQuanjiao2BanjiaoBean();
		}
		if (type.equalsIgnoreCase("Chinese2PinyinType")) {
			o = createChinese2PinyinBean();
		}
		if (type.equalsIgnoreCase("Fanti2JiantiType")) {
			o = createFanti2JiantiBean();
		}
		if (type.equalsIgnoreCase("system16T10Type")) {
			o = createSystem16T10Bean();
		}
		if (type.equalsIgnoreCase("system8T10Type")) {
			o = createSystem8T10Bean();
		}
		if (type.equalsIgnoreCase("system2T10Type")) {
			o = createSystem2T10Bean();
		}
		if (type.equalsIgnoreCase("ScientificToNumType")) {
			o = createColumnScientificToNumConvertRuleBean();
		}
		if (type.equalsIgnoreCase("DateTimeFormatType")) {
			o = createDateTimeFormatRuleBean();
		}
		if (type.equalsIgnoreCase("rowToMultiRowsType")) {
			o = createRowToMultiRowsRuleBean();
		}
		if (type.equalsIgnoreCase("encryptRuleType")) {
			o = createEncryptRuleBean();
		}

		if (type.equalsIgnoreCase("XMLOutputRuleType")) {
			o = createXMLOutputRuleBean();
		}
		if (type.equalsIgnoreCase("XMLInputRuleType")) {
			o = createXMLInputRuleBean();
		}
		if (type.equalsIgnoreCase("JSONOutputRuleType")) {
			o = createJSONOutputRuleBean();
		}
		if (type.equalsIgnoreCase("JSONInputRuleType")) {
			o = createJSONInputRuleBean();
		}
		if (type.equalsIgnoreCase("BinaryOutputRuleType")) {
			o = createBinaryOutputRuleBean();
		}
		if (type.equalsIgnoreCase("BinaryInputRuleType")) {
			o = createBinaryInputRuleBean();
		}
		if (type.equalsIgnoreCase("TextOutputRuleType")) {
			o = createTextOutputRuleBean();
		}
		if (type.equalsIgnoreCase("TextInputRuleType")) {
			o = createTextInputRuleBean();
		}

		return o;
	}

	public void addTransformRule(BaseTransformRuleBean rule) {
		// Read without a default. A null result means no rule has been stored yet.
		BaseTransformRuleBean[] oldRules = (BaseTransformRuleBean[]) activityBean.getProperty("RULES");
		// The new array is one slot longer than the old one, or a single slot when there were
		// none. With two rules stored, the array has length 3 and the new rule lands at index 2.
		BaseTransformRuleBean[] newRules = new BaseTransformRuleBean[(oldRules == null) ? 1 : (oldRules.length + 1)];
		if (oldRules != null) {
			System.arraycopy(oldRules, 0, newRules, 0, oldRules.length);
		}
		newRules[newRules.length - 1] = rule;
		// A new array is stored each time, so the previous array object itself is left unchanged.
		activityBean.setProperty("RULES", newRules);
	}

	/**
	 * ruleIndex is 1-based: 1 removes the first rule. The removed bean is returned, and the rest
	 * keep their relative order.
	 */
	public BaseTransformRuleBean removeTransformRule(int ruleIndex) {
		BaseTransformRuleBean[] oldRules = (BaseTransformRuleBean[]) activityBean.getProperty("RULES");
		// Rejects a missing rule array and any index above the length. The message reports the
		// current length as the highest allowed index.
		if ((oldRules == null) || ((oldRules != null) && (ruleIndex > oldRules.length))) {
			throw new ArrayIndexOutOfBoundsException("max index is " + ((oldRules == null) ? 0 : oldRules.length));
		}

		// The result is one slot shorter, which makes room for every rule except the removed one.
		BaseTransformRuleBean[] newRules = new BaseTransformRuleBean[oldRules.length - 1];
		// check flips to 1 at the removed slot. Before that, elements copy to the same index;
		// after it, each element moves down one. For [A,B,C] with ruleIndex 2: i=0 copies A to 0,
		// i=1 sets check, and i=2 copies C to 1, giving [A,C].
		int check = 0;
		for (int i = 0; i < oldRules.length; i++) {
			if ((i != ruleIndex - 1) && (check == 0))
				newRules[i] = oldRules[i];
			else if (i == ruleIndex - 1)
				check = 1;
			else if (check == 1) {
				newRules[(i - 1)] = oldRules[i];
			}

		}

		activityBean.setProperty("RULES", newRules);

		// Returns from the old array, so the removed rule is still reachable here; B in the
		// example above.
		return oldRules[(ruleIndex - 1)];
	}

	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		// Inputs come from the base class. Only the first valid router is ever consulted below.
		List<Router> list = getValidInputs();
		// With no usable input, the result is empty even when rules are configured.
		if ((list == null) || (list.isEmpty())) {
			return new ColumnBean[0];
		}
		// An empty rule array is treated like no rules and falls through to the pass-through case.
		BaseTransformRuleBean[] transformRuleBeans = (BaseTransformRuleBean[]) activityBean.getProperty("RULES");
		if ((transformRuleBeans != null) && (transformRuleBeans.length > 0)) {
			return getRuledColumns(transformRuleBeans);
		}

		// The source node is cast to DataFlowNode. Any other node type would throw
		// ClassCastException here. The router is passed back so the source can return the columns
		// for that specific link.
		DataFlowNode dfn = (DataFlowNode) list.get(0).getSourceNode();
		return dfn.getOutputColumns(list.get(0));
	}

	/**
	 * Fetches its own input columns, so it works with any rule array passed in, not only the
	 * stored RULES.
	 */
	public ColumnBean[] getRuledColumns(BaseTransformRuleBean[] transformRuleBeans) {
		ColumnBean[] inputColumns = null;
		List<Router> inputs = getValidInputs();
		if ((inputs != null) && (inputs.size() > 0)) {
			// Same first-router lookup as in getDefaultOutputColumns.
			DataFlowNode dfn = (DataFlowNode) inputs.get(0).getSourceNode();
			inputColumns = dfn.getOutputColumns(inputs.get(0));
		}
		// No upstream columns means an empty result, and the rules are never invoked.
		if ((inputColumns == null) || (inputColumns.length == 0)) {
			return new ColumnBean[0];
		}
		ColumnBean[] ruledColumns = new ColumnBean[0];

		// The initial empty array is always replaced by this call's result.
		ruledColumns = getTransformRuledColumns(inputColumns, transformRuleBeans);
		return ruledColumns;
	}

	/**
	 * Each rule receives the previous rule's output and returns the next column array, so rule
	 * order determines the final layout.
	 */
	public ColumnBean[] getTransformRuledColumns(ColumnBean[] inputColumnBeans,
			BaseTransformRuleBean[] transformRuleBeans) {
		// Empty or null input short-circuits before any cloning or rule call.
		if ((inputColumnBeans == null) || (inputColumnBeans.length == 0)) {
			return new ColumnBean[0];
		}
		ColumnBean[] ruledColumnBeans = inputColumnBeans;
		// A new array is made so rules can reassign slots without touching the caller's array.
		ruledColumnBeans = ruledColumnBeans.clone();

		for (int i = 0; i < ruledColumnBeans.length; i++) {
			// Each element is replaced by its clone(), so the rules work on the objects clone
			// returns rather than on the entries of the input array.
			ruledColumnBeans[i] = ruledColumnBeans[i].clone();
		}
		// Without rules, the cloned columns are returned as they are.
		if ((transformRuleBeans == null) || (transformRuleBeans.length == 0)) {
			return ruledColumnBeans;
		}
		// Chains the rules: if a first rule returned three columns from two, the second rule
		// receives those three. The array a rule returns fully replaces the one it was given.
		for (BaseTransformRuleBean transformRuleBean : transformRuleBeans) {
			ruledColumnBeans = transformRuleBean.transferColumn(ruledColumnBeans);
		}
		return ruledColumnBeans;
	}
}
