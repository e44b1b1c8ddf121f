/*
 * Base bean for each data-quality rule shown here. It keeps the rule's order, content, type and
 * type description, business name, directory id, field name, creator, creation date and template
 * id, and adds a clone that subclasses narrow to their own type. The no-argument constructor is
 * the only one, so construction of any instance, subclass objects included, runs initiateId.
 */
package com.norrolix.etl.api.model.quality;

import com.norrolix.etl.api.model.BaseBean;

import java.util.Date;

public class QualityRuleBean extends BaseBean implements Cloneable {

    private static final long serialVersionUID = -5618693670457689085L;

    private int ruleSequence;

    private String ruleContent;

    private String ruleType;

    private String ruleTypeDesc;

    private String ruleBusinessName;

    private long dirId;

    private String fieldName;

    private long createUser;

    private Date createDate;

    private long templateId;

    /**
     * 默认生成ID
     */
    public QualityRuleBean() {
        // Because this is the only constructor, every subclass object runs initiateId during
        // construction, before any subclass field initializers run.
        initiateId();
    }

    public long getCreateUser() {
        return createUser;
    }

    public void setCreateUser(long createUser) {
        this.createUser = createUser;
    }

    /**
     * Returns the stored Date itself, not a copy, so changing it through the returned reference
     * changes this bean.
     */
    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Keeps the caller's Date reference, so later changes to that object show up here.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    /**
     * 设置 规则类型
     * 
     * @param ruleType 规则类型
     */
    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    /**
     * 规则类型
     * 
     * @return
     */
    public String getRuleType() {
        return ruleType;
    }

    /**
     * 设置 规则类型描述
     * 
     * @param ruleTypeDesc 规则类型描述
     */
    public void setRuleTypeDesc(String ruleTypeDesc) {
        this.ruleTypeDesc = ruleTypeDesc;
    }

    /**
     * 规则类型描述
     * 
     * @return
     */
    public String getRuleTypeDesc() {
        return ruleTypeDesc;
    }

    /**
     * 设置 顺序
     * 
     * @param ruleSequence 顺序
     */
    public void setRuleSequence(int ruleSequence) {
        this.ruleSequence = ruleSequence;
    }

    /**
     * 规则顺序
     * 
     * @return
     */
    public int getRuleSequence() {
        // An int defaulting to 0; nothing here keeps it unique or ordered among rules.
        return ruleSequence;
    }

    /**
     * 设置 规则内容
     * 
     * @param ruleContent 规则内容
     */
    public void setRuleContent(String ruleContent) {
        this.ruleContent = ruleContent;
    }

    /**
     * 规则内容
     * 
     * @return
     */
    public String getRuleContent() {
        return ruleContent;
    }

    /**
     * 
     * 获取ruleBusinessName
     * @return ruleBusinessName
     */
    public String getRuleBusinessName() {
        return ruleBusinessName;
    }

    /**
     * 
     * 设置ruleBusinessName 
     * @param ruleBusinessName
     */
    public void setRuleBusinessName(String ruleBusinessName) {
        this.ruleBusinessName = ruleBusinessName;
    }

    /**
     * 设置 字段名
     * 
     * @param fieldName 设置 字段名
     */
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * 字段名
     * 
     * @return
     */
    public String getFieldName() {
        return fieldName;
    }

    /**
     * 设置 目录id
     * 
     * @param dirId 目录id
     */
    public void setDirId(long dirId) {
        this.dirId = dirId;
    }

    /**
     * 目录id
     * 
     * @return
     */
    public long getDirId() {
        // Returns 0 until set; dirId, createUser and templateId share that long default.
        return dirId;
    }

    public long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    @Override
    public QualityRuleBean clone() {
        return (QualityRuleBean) super.clone();
    }

}
