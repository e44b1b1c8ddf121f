/*
 * Extends the base transform rule with a sequence number, content text, type description and
 * numeric id. It also narrows clone to return this type, so the XML rule subclasses can cast the
 * result of super.clone() to their own type.
 */
package com.norrolix.etl.api.model.transform;

public class TransformRuleBean extends BaseTransformRuleBean implements Cloneable{

	private static final long serialVersionUID = -5618693670457689085L;
	// 转换规则序号
	private int ruleSequence;
	// 规则内容说明
	private String ruleContent;
	// 规则说明
	private String ruleTypeDesc;
	// 规则标识（002 的 TransformRuleBean 继承自 BaseBean 的 id，高级转换以它创建输出规则）
	protected long id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
	
	public void setRuleTypeDesc(String ruleTypeDesc) {
		this.ruleTypeDesc = ruleTypeDesc;
	}
	
	public String getRuleTypeDesc() {
		return ruleTypeDesc;
	}

	public void setRuleSequence(int ruleSequence) {
		this.ruleSequence = ruleSequence;
	}

	public int getRuleSequence() {
		return ruleSequence;
	}

	public void setRuleContent(String ruleContent) {
		this.ruleContent = ruleContent;
	}

	public String getRuleContent() {
		return ruleContent;
	}
	
	@Override
	public TransformRuleBean clone(){
		return (TransformRuleBean)super.clone();
	}
}
