/*
 * Defines a data-flow node that holds a list of data quality rules and derives output
 * configurations from them. The rules live in the activity bean under RULE_BEANS, and every change
 * goes through setRuleBeans, which marks both cached output arrays as stale. The output arrays are
 * built lazily by processQualityOutputsConfig from the columns of the first valid input. They are
 * written back into the activity bean and cached until the next rule change. The getOutputBean
 * overloads find one output in those arrays by matching its label, so labels built during
 * generation and during lookup must stay identical.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.ColumnConfigBean;
import com.norrolix.etl.api.model.DataType;
import com.norrolix.etl.api.model.OutputBean;
import com.norrolix.etl.api.model.quality.QualityRuleBean;
import com.norrolix.etl.driver.ETLDriverException;
import com.norrolix.etl.driver.Transformation;
import com.norrolix.etl.driver.flow.Router;
import com.norrolix.etl.driver.quality.QualityRule;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据质量节点
 */
public class QualityRuleNode extends DataFlowNode {
	/**
	 * 默认输出
	 */
	
	public static String DefaultOutputBreakTheRule = "默认输出　-　违反规则";
	/**
	 * Prefix for per-rule labels in the error outputs; per-rule labels in the normal outputs use
	 * DefaultOutputBreakTheRule instead. All these label constants double as lookup keys in
	 * getOutputBean.
	 */
	public static String BreakTheRule = "违反规则";
	public static String DefaultOutputNormalData = "默认输出　-　正常数据(匹配所有的规则)";
	public static String DefaultOutputProblemData = "默认输出　-　问题数据(违反一个或多个规则,但只输出一次)";
	public static String DefaultOutputAllData = "默认输出　-　所有数据(带有检测标记)";
	public static String DefaultOutputProblemDataAll = "默认输出　-　问题数据(带有检测标记)" ;
	public static String DefaultOutput = "默认输出" ;
	public static String DefaultErrorOutput = "默认错误输出" ;

	
	/**
	 * 用于构造默认的输出配置
	 */
	private OutputBean[] defaultOutputBeans = null;
	/**
	 * Cached error output configs, built by processQualityOutputsConfig with isError set.
	 */
	private OutputBean[] defaultErrorOutputBeans = null;

	/**
	 * Staleness flags, one per cached array. They start true so the first read builds the arrays,
	 * and processQualityOutputsConfig clears the matching flag after a build.
	 */
	private boolean isRuleBeansChanged = true;
	private boolean isErrorRuleBeansChanged = true;
	
	/**
	 * A new node gets its own activity bean, bound to the id of the transformation's flow.
	 */
	public QualityRuleNode(Transformation transformation) {
		super(transformation);
		this.activityBean = new ActivityBean("数据质量检测", "ruleQuality");
		this.activityBean.setFlowId(transformation.getFlowBean().getId());
	}

	/**
	 * Wraps an existing activity, whose RULE_BEANS property may already hold rules.
	 */
	public QualityRuleNode(ActivityBean activity, Transformation transformation) {
		super(activity, transformation);
	}

	/**
	 * Single write path for the rule list: a null array is ignored, and any rule without a field
	 * name aborts the whole update before anything is stored.
	 */
	private void setRuleBeans(QualityRuleBean[] ruleBeans) {
		if (ruleBeans == null)
			return;
		for (QualityRuleBean ruleBean : ruleBeans) {
			if (ruleBean.getFieldName() == null) {
				throw new ETLDriverException("规则" + ruleBean.getRuleBusinessName() + "没有设置对应的列");
			}
		}
		
		// Storing a new array and raising both flags forces both output arrays to be rebuilt on
		// next access.
		activityBean.setProperty("RULE_BEANS", ruleBeans);
		isRuleBeansChanged = true;
		isErrorRuleBeansChanged = true;
	}

	/**
	 * Appends one rule at the end of the list, copying the current array into one slot larger; a
	 * null rule is ignored.
	 */
	public void addCheckRule(QualityRuleBean rule) {
		if (rule == null)
			return;
		
		if (rule.getFieldName() == null) {
			throw new ETLDriverException("规则所对应的列没有设置");
		}
		
		QualityRuleBean[] oldRules = getRuleBeans();
		QualityRuleBean[] newRules = new QualityRuleBean[oldRules == null ? 1 : oldRules.length + 1];
		if (oldRules != null) {
			System.arraycopy(oldRules, 0, newRules, 0, oldRules.length);
		}
		newRules[newRules.length - 1] = rule;
		setRuleBeans(newRules);
	}

	/**
	 * Appends all rules of the list, in list order, after the existing ones.
	 */
	public void addCheckRule(List<QualityRuleBean> ruleList) {
		if (ruleList == null || ruleList.size() == 0)
			return;

		QualityRuleBean[] oldRules = getRuleBeans();
		QualityRuleBean[] addedRules = ruleList.toArray(new QualityRuleBean[ruleList.size()]);
		QualityRuleBean[] newRules = new QualityRuleBean[(oldRules == null ? 0 : oldRules.length) + addedRules.length];
		if (oldRules != null) {
			System.arraycopy(oldRules, 0, newRules, 0, oldRules.length);
		}
		// The added rules fill the tail: with 2 old and 3 added rules the new length is 5, and the
		// added ones are copied to indexes 2 to 4.
		System.arraycopy(addedRules, 0, newRules, newRules.length - addedRules.length, addedRules.length);
		setRuleBeans(newRules);
	}

	/**
	 * Unwraps the rule's bean and delegates to the single-bean overload, so the same field-name
	 * check applies.
	 */
	public void addCheckRule(QualityRule qualityRule) {
		QualityRuleBean rule = qualityRule.getQualityRuleBean();
		this.addCheckRule(rule);
	}

	/**
	 * ruleIndex is 1-based: the element at ruleIndex - 1 is removed and returned.
	 */
	public QualityRuleBean removeCheckRule(int ruleIndex) {
		QualityRuleBean[] oldRules = getRuleBeans();
		if (oldRules == null || (oldRules != null && ruleIndex > oldRules.length)) {
			throw new ArrayIndexOutOfBoundsException("max index is " + (oldRules == null ? 0 : oldRules.length));
		}
		QualityRuleBean[] newRules = new QualityRuleBean[oldRules.length - 1];
		// For rules [a, b, c] and ruleIndex 2: a is copied to slot 0, then c from index 2 goes to
		// slot 1, giving [a, c], and b is returned.
		System.arraycopy(oldRules, 0, newRules, 0, ruleIndex - 1);
		System.arraycopy(oldRules, ruleIndex, newRules, ruleIndex - 1, oldRules.length - ruleIndex);
		setRuleBeans(newRules);
		return oldRules[ruleIndex - 1];
	}

	/**
	 * Drops every rule with the given id and returns the last one matched, or null when none
	 * matches.
	 */
	public QualityRuleBean removeCheckRule(long ruleId) {
		QualityRuleBean[] oldRules = getRuleBeans();
		List<QualityRuleBean> list = new ArrayList<QualityRuleBean>(2);
		QualityRuleBean result = null;
		if (oldRules != null) {
			for (int i = 0; i < oldRules.length; i++) {
				QualityRuleBean t = oldRules[i];
				if (t.getId() == ruleId) {
					result = t;
				} else {
					list.add(t);
				}
			}
		}
		// The list is rewritten only when a rule matched, so a miss leaves the cached outputs and
		// flags untouched. Removing the last rule stores an empty array, which the output getters
		// then reject.
		if (result != null)
			setRuleBeans(list.toArray(new QualityRuleBean[list.size()]));
		return result;
	}

	/**
	 * Returns null until a rule list has been stored.
	 */
	public QualityRuleBean[] getRuleBeans() {
		return (QualityRuleBean[]) activityBean.getProperty("RULE_BEANS");
	}

	/**
	 * Output columns mirror the columns that the first valid input's source node emits on that
	 * router. With no valid input the result is empty, and output generation then yields null.
	 */
	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		List<Router> list = getValidInputs();
		if (list == null || list.isEmpty()) {
			return new ColumnBean[] {};
		}
		Router router = list.get(0);

		DataFlowNode dfn = (DataFlowNode) router.getSourceNode();
		return dfn.getOutputColumns(router);
	}

	/**
	 * These setters replace the cached arrays but leave the staleness flags alone, so a set value
	 * is served only while the matching flag is clear.
	 */
	public void setDefaultOutputBeans(OutputBean[] defaultOutputBeans){
		this.defaultOutputBeans = defaultOutputBeans;
	}
	public void setDefaultErrorOutputBeans(OutputBean[] defaultErrorOutputBeans){
		this.defaultErrorOutputBeans = defaultErrorOutputBeans;
	}
	/**
	 * Returns the cached normal outputs unless they are missing or stale. Otherwise it rebuilds
	 * them, throwing if no rules are set.
	 */
	public OutputBean[] getDefaultOutputBeans() {
		if(defaultOutputBeans != null && !isRuleBeansChanged){
			return defaultOutputBeans;
		}

		QualityRuleBean[] ruleBeans = getRuleBeans();
		
		if (ruleBeans == null || ruleBeans.length == 0) {
			throw new ETLDriverException("规则为空");
		}
		// May be null when the node has no input columns yet.
		defaultOutputBeans = processQualityOutputsConfig(ruleBeans,false,true);
		return defaultOutputBeans;
	}
	
	/**
	 * Same caching logic as getDefaultOutputBeans, but for the error outputs.
	 */
	public OutputBean[] getDefaultErrorOutputBeans() {
		if(defaultErrorOutputBeans != null && !isErrorRuleBeansChanged){
			return defaultErrorOutputBeans;
		}

		QualityRuleBean[] ruleBeans = getRuleBeans();
		
		if (ruleBeans == null || ruleBeans.length == 0) {
			throw new ETLDriverException("规则为空");
		}
		defaultErrorOutputBeans = processQualityOutputsConfig(ruleBeans,true,false);
		return defaultErrorOutputBeans;
	}
	
	
	/**
	 * 此方法用来初始化 规则默认输出 默认错误输出
	 */
	public void processQualityDefaultOutputsConfig() {
	
		// Rules are checked first, so an empty list throws even when both caches are still
		// current.
		QualityRuleBean[] ruleBeans = getRuleBeans();
		
		if (ruleBeans == null || ruleBeans.length == 0) {
			throw new ETLDriverException("规则为空");
		}else{
			if(defaultOutputBeans == null || isRuleBeansChanged){
				defaultOutputBeans = processQualityOutputsConfig(ruleBeans,false,true);
			}
			if(defaultErrorOutputBeans == null || isErrorRuleBeansChanged){
				defaultErrorOutputBeans = processQualityOutputsConfig(ruleBeans,true,false);			
			}
		}
	}

	
	/**
	 * Builds one output array from the input columns. Slot 0 always holds the library-created
	 * default (or error) output, followed by one output per rule. For normal outputs, four
	 * aggregate outputs follow. With 2 rules the normal array holds 7 entries and the error array
	 * holds 3.
	 */
	private OutputBean[] processQualityOutputsConfig(QualityRuleBean[] ruleBeans,boolean isError, boolean isDefault) {
		ColumnBean[] columns = getDefaultOutputColumns();
		
		if (columns == null || columns.length == 0) {
			// Returning null here skips the flag reset below, so the next access tries again.
			return null;
		}
		
		OutputBean defaultOutputBean = new OutputBean();
		if(!isError){
			// The empty bean created above is replaced by the factory result for either case.
			defaultOutputBean = OutputBean.createDefaultOutputConfig(columns);
		}else{
			defaultOutputBean = OutputBean.createDefaultErrorOutputConfig(columns);
		}
		OutputBean[] outputBeans = null;
		//general output bean to hold default outputs for per rule,
		//and then add output to hold default outputs for all problem,
		//and then add output to hold default outputs for all data
		if(ruleBeans != null && ruleBeans.length>0){
			// 1.generate outputs for per rule
			if(isError){
				outputBeans = new OutputBean[ruleBeans.length];
			}else{
				// Four extra slots hold the aggregate outputs appended after the per-rule ones.
				outputBeans = new OutputBean[ruleBeans.length+4];
			}
			
			for(int j=0;j<ruleBeans.length;j++){
				ColumnConfigBean[] columnConfigs;
				if(isError){
					//新增4个配置(ruleId,ruleName,qualityColumnName,错误信息)
					columnConfigs = new ColumnConfigBean[columns.length + 4];
				}else{
					//新增3个元数据配置(ruleId,ruleName,qualityColumnName)
					columnConfigs = new ColumnConfigBean[columns.length + 3];
				}
				// Each input column is copied as is: name, data type and the index of the input
				// column it reads.
				for (int i = 0; i < columns.length; i++) {
					columnConfigs[i] = new ColumnConfigBean();
					columnConfigs[i].setValueType(1);
					columnConfigs[i].setName(columns[i].getName());
					columnConfigs[i].setDataType(columns[i].getDataType());
					columnConfigs[i].setDefaultDataType(columns[i].getDataType());
					columnConfigs[i].setInputColumnIndex(i);
					columnConfigs[i].setValue(columns[i].getName());
				}
				
				if(isError){
					ColumnConfigBean errorInfoConfig = new ColumnConfigBean();
					// The error text column always takes the last slot.
					errorInfoConfig.setName(OutputBean.generateErrorColumnName(columns));
					errorInfoConfig.setValueType(6);
					errorInfoConfig.setDataType(DataType.String);
					errorInfoConfig.setDefaultDataType(DataType.String);
					columnConfigs[columnConfigs.length-1] = errorInfoConfig; 
				}
				
				outputBeans[j] = new OutputBean();
				outputBeans[j].setAfterFilterEnabled(false);
				outputBeans[j].setBeforeFilterEnabled(false);
				outputBeans[j].setColumnConfigs(columnConfigs);

				// Metadata columns follow the copied input columns. With 5 input columns a normal
				// output holds RULE_ID, RULE_NAME and RULE_COL_NAME at 5, 6 and 7. An error output
				// holds them at 5, 6 and 7, with error info at 8.
				ColumnConfigBean config0 = new ColumnConfigBean();
				config0.setName("RULE_ID");
				config0.setValue("qualityRuleId");
				config0.setValueType(2);
				config0.setDataType(DataType.String);
				config0.setDefaultDataType(DataType.String);
				if(isError){
					//错误输出的最后一列是错误信息,元数据列需前移一位
					columnConfigs[columnConfigs.length - 4] = config0;
				}else{
					columnConfigs[columnConfigs.length - 3] = config0;
				}
				

				ColumnConfigBean config1 = new ColumnConfigBean();
				config1.setName("RULE_NAME");
				config1.setValue("qualityRuleName");
				config1.setValueType(2);
				config1.setDataType(DataType.String);
				config1.setDefaultDataType(DataType.String);
				if(isError){
					columnConfigs[columnConfigs.length - 3] = config1;
				}else{
					columnConfigs[columnConfigs.length - 2] = config1;
				}

				
				ColumnConfigBean config2 = new ColumnConfigBean();
				config2.setName("RULE_COL_NAME");
				config2.setValue("qualityColumnName");
				config2.setValueType(2);
				config2.setDataType(DataType.String);
				config2.setDefaultDataType(DataType.String);
				if(isError){
					columnConfigs[columnConfigs.length - 2] = config2;
				}else{
					columnConfigs[columnConfigs.length - 1] = config2;
				}
				

				// The rule id embedded in the name keeps per-rule output names distinct; it ends
				// in a trailing underscore.
				outputBeans[j].setName("DEFAULT_QUALITY_SPECIFIED_RULE_NOT_MATCHED_"+String.valueOf(ruleBeans[j].getId())+"_");
				// The label prefix must match the one getOutputBean(QualityRuleBean, boolean)
				// rebuilds, or the lookup will not find this output.
				if(isDefault){
					outputBeans[j].setLabel(DefaultOutputBreakTheRule+ruleBeans[j].getRuleBusinessName()+"("+ruleBeans[j].getFieldName()+")");
				}else{
					outputBeans[j].setLabel(BreakTheRule+ruleBeans[j].getRuleBusinessName()+"("+ruleBeans[j].getFieldName()+")");
				}
				
			}
			//2.generate outputs for all process
			if(!isError){
				// Aggregate outputs, in this order: rows matching all rules, problem rows emitted
				// once, all rows with IS_PROBLEM and DATA_ID, and problem rows with batch, data
				// and rule metadata.
				for(int j=0;j<4;j++){
					ColumnConfigBean[] columnConfigs = new ColumnConfigBean[columns.length];
					// Input columns come first in each size: plus 0 for the first two outputs,
					// plus 2 for all data, plus 5 for the problem detail output.
					if(j==0||j==1){
						columnConfigs = new ColumnConfigBean[columns.length]; // 正常数据,问题数据都没有新增is_problem,data id
					}else if(j==2){
						columnConfigs = new ColumnConfigBean[columns.length + 2]; //所有数据新增is_problem,data id
					}else{
						columnConfigs = new ColumnConfigBean[columns.length + 5]; // 所有问题数据,新增batch id,data id,规则id,规则名称,规则列名
					}
					for (int i = 0; i < columns.length; i++) {
						columnConfigs[i] = new ColumnConfigBean();
						columnConfigs[i].setValueType(1);
						columnConfigs[i].setName(columns[i].getName());
						columnConfigs[i].setDataType(columns[i].getDataType());
						columnConfigs[i].setDefaultDataType(columns[i].getDataType());
						columnConfigs[i].setInputColumnIndex(i);
						columnConfigs[i].setValue(columns[i].getName());
					}
					if(j==2){
						ColumnConfigBean config1 = new ColumnConfigBean();
						config1.setName("IS_PROBLEM");
						config1.setValue("isProblemData");
						config1.setValueType(2);
						config1.setDataType(DataType.String);
						config1.setDefaultDataType(DataType.String);
						columnConfigs[columnConfigs.length - 2] = config1;
						
						ColumnConfigBean config2 = new ColumnConfigBean();
						config2.setName("DATA_ID");
						config2.setValue("qualityDataId");
						config2.setValueType(2);
						config2.setDataType(DataType.String);
						config2.setDefaultDataType(DataType.String);
						columnConfigs[columnConfigs.length - 1] = config2;
					}else if(j==3){
						ColumnConfigBean config1 = new ColumnConfigBean();
						config1.setName("BATCH_ID");
						config1.setValue("qualityBatchId");
						config1.setValueType(2);
						config1.setDataType(DataType.String);
						config1.setDefaultDataType(DataType.String);
						columnConfigs[columnConfigs.length - 5] = config1;
						
						ColumnConfigBean config2 = new ColumnConfigBean();
						config2.setName("DATA_ID");
						config2.setValue("qualityDataId");
						config2.setValueType(2);
						config2.setDataType(DataType.String);
						config2.setDefaultDataType(DataType.String);
						columnConfigs[columnConfigs.length - 4] = config2;
						
						ColumnConfigBean config3 = new ColumnConfigBean();
						config3.setName("RULE_ID");
						config3.setValue("qualityRuleId");
						config3.setValueType(2);
						config3.setDataType(DataType.String);
						config3.setDefaultDataType(DataType.String);
						columnConfigs[columnConfigs.length - 3] = config3;
						
						ColumnConfigBean config4 = new ColumnConfigBean();
						config4.setName("RULE_NAME");
						config4.setValue("qualityRuleName");
						config4.setValueType(2);
						config4.setDataType(DataType.String);
						config4.setDefaultDataType(DataType.String);
						columnConfigs[columnConfigs.length - 2] = config4;
						
						ColumnConfigBean config5 = new ColumnConfigBean();
						config5.setName("RULE_COL_NAME");
						config5.setValue("qualityColumnName");
						config5.setValueType(2);
						config5.setDataType(DataType.String);
						config5.setDefaultDataType(DataType.String);
						columnConfigs[columnConfigs.length - 1] = config5;
					}
					
					OutputBean qualityOutputBean = new OutputBean();
					qualityOutputBean.setAfterFilterEnabled(false);
					qualityOutputBean.setBeforeFilterEnabled(false);
					qualityOutputBean.setColumnConfigs(columnConfigs);
					if(j==0){
						qualityOutputBean.setName("DEFAULT_QUALITY_ALL_MATCHED");
						qualityOutputBean.setLabel(DefaultOutputNormalData);
					}else if(j==1){
						qualityOutputBean.setName("DEFAULT_QUALITY_OUTPUT_ONE_NOT_MATCHED");
						qualityOutputBean.setLabel(DefaultOutputProblemData); 
					}else if(j==2){
						// This output is named after its own id rather than a fixed name.
						qualityOutputBean.setName(String.valueOf(qualityOutputBean.getId()));
						qualityOutputBean.setLabel(DefaultOutputAllData);
					}else{
						qualityOutputBean.setName("DEFAULT_QUALITY_NOT_MATCHED");
						qualityOutputBean.setLabel(DefaultOutputProblemDataAll);
					}
					// Aggregates fill the last four slots: with 2 rules outputBeans has length 6,
					// so j = 0 lands at index 2.
					outputBeans[outputBeans.length-4+j] = qualityOutputBean;
				}
			}
			
		}
		
		// Prepends the default output, shifting every generated output up by one.
		OutputBean[] ret = null;
		if(outputBeans == null){
			ret = new OutputBean[1];
			ret[0] = defaultOutputBean;
		}else{
			ret = new OutputBean[outputBeans.length+1];
			ret[0] = defaultOutputBean;
			for(int i=1;i<ret.length;i++){
				ret[i] = outputBeans[i-1];
			}
		}
		
		// Calls pass either isDefault or isError, so each result is stored under exactly one
		// activity property and one cache field.
		if(isDefault){
			activityBean.setProperty("NORMAL_OUTPUT_CONFIG", ret);
			defaultOutputBeans = ret;
		}else if(isError){
			activityBean.setProperty("ERROR_OUTPUT_CONFIG", ret);
			defaultErrorOutputBeans = ret;
		}
		// Clears only the flag of the array just built, so the other array remains stale until it
		// is built.
		if(isError){
			this.isErrorRuleBeansChanged = false;
		}else{
			this.isRuleBeansChanged = false;
		}
		return ret;
	
	}
	
	
	
	/**
	 * Maps an output type name, ignoring case, to its label constant. Names it does not list, such
	 * as DefaultOutputBreakTheRule, give null.
	 */
	private String getRuleLabel(String outputBeanType){
		String ruleLabel = null;
		if(outputBeanType.equalsIgnoreCase("DefaultOutputNormalData")){
			ruleLabel = QualityRuleNode.DefaultOutputNormalData;
		}else if(outputBeanType.equalsIgnoreCase("DefaultOutputProblemData")){
			ruleLabel = QualityRuleNode.DefaultOutputProblemData;
		}else if(outputBeanType.equalsIgnoreCase("DefaultOutputAllData")){
			ruleLabel = QualityRuleNode.DefaultOutputAllData;
		}else if(outputBeanType.equalsIgnoreCase("DefaultOutputProblemDataAll")){
			ruleLabel = QualityRuleNode.DefaultOutputProblemDataAll;
		}else if(outputBeanType.equalsIgnoreCase("DefaultOutput")){
			ruleLabel = QualityRuleNode.DefaultOutput;
		}else if(outputBeanType.equalsIgnoreCase("DefaultErrorOutput")){
			ruleLabel = QualityRuleNode.DefaultErrorOutput;
		}
		return ruleLabel;
	}
	
	/** 
	 * 得到质量节点默认输出配置
	 * @param  outputBeanType 输出类型名称,如DefaultOutput、DefaultErrorOutput
	 */
	public OutputBean getOutputBean(String outputBeanType) {		
		OutputBean outputBean=null;
		// Type names other than the six normal ones are only served when they equal
		// DefaultErrorOutput; any other name returns null.
		if(!(outputBeanType.equalsIgnoreCase("DefaultOutput")||outputBeanType.equalsIgnoreCase("DefaultOutputBreakTheRule")||outputBeanType.equalsIgnoreCase("DefaultOutputNormalData")||outputBeanType.equalsIgnoreCase("DefaultOutputProblemData")||outputBeanType.equalsIgnoreCase("DefaultOutputAllData")||outputBeanType.equalsIgnoreCase("DefaultOutputProblemDataAll"))){
			if(outputBeanType.equalsIgnoreCase("DefaultErrorOutput")){
				if(defaultErrorOutputBeans == null || isErrorRuleBeansChanged){
					defaultErrorOutputBeans = getDefaultErrorOutputBeans();
				}
				
				if(defaultErrorOutputBeans != null && defaultErrorOutputBeans.length>0){
					String ruleLabel = getRuleLabel(outputBeanType);
					for(int i=0;i<defaultErrorOutputBeans.length;i++){
						// The first output whose label equals the mapped constant, ignoring case,
						// wins.
						if(defaultErrorOutputBeans[i].getLabel().equalsIgnoreCase(ruleLabel)){
							outputBean = defaultErrorOutputBeans[i];
							break;
						}
					}
				}
			}
		}else{
			// Normal output types are looked up in the normal array, rebuilding it first when
			// missing or stale.
			if(defaultOutputBeans == null || isRuleBeansChanged){
				defaultOutputBeans = getDefaultOutputBeans();
			}
			
			if(defaultOutputBeans != null && defaultOutputBeans.length>0){
				String ruleLabel = getRuleLabel(outputBeanType);
				for(int i=0;i<defaultOutputBeans.length;i++){
					if(defaultOutputBeans[i].getLabel().equalsIgnoreCase(ruleLabel)){
						outputBean = defaultOutputBeans[i];
						break;
					}
				}
			}
			
		}
		return outputBean;
	}

	/**
	 * 得到当前节点指定规则的不匹配数据输出
	 * @param rule 指定的检测规则
	 * @param isError 是否为错误数据输出
	 */
	public OutputBean getOutputBean(QualityRuleBean rule, boolean isError) {		
		OutputBean outputBean = null;
		if(!isError){
			if(defaultOutputBeans == null || isRuleBeansChanged){
				defaultOutputBeans = getDefaultOutputBeans();
			}
			// Rebuilds the exact per-rule label used at generation time; changing the rule's
			// business name or field name after generation makes this miss until the outputs are
			// rebuilt.
			String ruleLabel = DefaultOutputBreakTheRule+rule.getRuleBusinessName()+"("+rule.getFieldName()+")";
			
			for(int i=0;defaultOutputBeans != null && i<defaultOutputBeans.length;i++){
				if(defaultOutputBeans[i].getLabel().equalsIgnoreCase(ruleLabel)){
					outputBean = defaultOutputBeans[i];
					break;
				}
			}
			
		}else{
			if(defaultErrorOutputBeans == null || isErrorRuleBeansChanged){
				defaultErrorOutputBeans = getDefaultErrorOutputBeans();
			}
			// Error outputs use the shorter BreakTheRule prefix, matching the non-default labels
			// set during generation.
			String ruleLabel = BreakTheRule+rule.getRuleBusinessName()+"("+rule.getFieldName()+")";
			
			for(int i=0;defaultErrorOutputBeans != null && i<defaultErrorOutputBeans.length;i++){
				if(defaultErrorOutputBeans[i].getLabel().equalsIgnoreCase(ruleLabel)){
					outputBean = defaultErrorOutputBeans[i];
					break;
				}
			}
		}
		return outputBean;
	}
	
	/**
	 * Unwraps the rule's bean and delegates, so the label-based lookup above applies unchanged.
	 */
	public OutputBean getOutputBean(QualityRule qualityRule, boolean isError) {
		QualityRuleBean rule = qualityRule.getQualityRuleBean();
		return this.getOutputBean(rule,isError);
	}		
	
}
