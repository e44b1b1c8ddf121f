/*
 * Holds the settings shared by every data quality rule: business rule name, checked field, type,
 * description, directory id and creation date, plus the rule bean they fill. Subclasses create a
 * bean of their own type and then call the protected createRule(bean) to copy the shared name and
 * field into it. checkParams rejects a rule whose name or field is missing by throwing
 * ETLDriverException. The public createRule here returns null, so a filled bean comes only from a
 * subclass override.
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.etl.api.QualityRuleService;
import com.norrolix.etl.api.model.quality.QualityRuleBean;
import com.norrolix.etl.driver.Connection;
import com.norrolix.etl.driver.ETLDriverException;

import java.util.Date;

/**
 * 数据质量检查
 */
public class QualityRule {

    protected Connection connection;
    /** 目录ID **/
    protected long dirId;
    /** 业务规则名称 **/
    protected String ruleBusinessName;
    /** 字段名称 **/
    protected String fieldName;
    /** 规则的创建时间 **/
    protected Date createDate;

    /**
     * Bean that subclasses create in initParams and return from createRule; it is replaced, not
     * copied, when they rebuild it.
     */
    protected QualityRuleBean qualityRuleBean;
    
    /** 规则类型 **/
    protected String ruleType;
    /** 规则类型描述 **/
    protected String ruleTypeDesc;

    QualityRuleService qualityRuleService;

    public QualityRule() {
    }
    /**
     * Stores the given bean only; none of this class's own fields are read from it.
     */
    public QualityRule(QualityRuleBean qualityRuleBean) {
        this.qualityRuleBean = qualityRuleBean;
    }

    public QualityRuleBean getQualityRuleBean() {
        return qualityRuleBean;
    }

    public void setQualityRuleBean(QualityRuleBean qualityRuleBean) {
        this.qualityRuleBean = qualityRuleBean;
    }

    /**
     * Returns null at this level; subclasses override it to build and return their bean.
     */
    public QualityRuleBean createRule() {
        return null;
    }

    /**
     * Only null is rejected, so an empty name or field passes; the name is tested first, so a rule
     * missing both reports the name.
     */
    public void checkParams() {
        if (ruleBusinessName == null) {
            throw new ETLDriverException("规则名不能为空");
        }
        if (fieldName == null) {
            throw new ETLDriverException("请设置检验字段");
        }
    }

    public String getRuleType() {
        return ruleType;
    }

    protected void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public String getRuleTypeDesc() {
        return ruleTypeDesc;
    }

    public void setRuleTypeDesc(String ruleTypeDesc) {
        this.ruleTypeDesc = ruleTypeDesc;
    }

    public long getDirId() {
        return dirId;
    }

    protected void setDirId(long dirId) {
        this.dirId = dirId;
    }

    public String getRuleBusinessName() {
        return ruleBusinessName;
    }

    public void setRuleBusinessName(String ruleBusinessName) {
        this.ruleBusinessName = ruleBusinessName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    /**
     * Fills only the shared settings into a bean the caller has already created; rule type,
     * content and creation date are left as the caller set them.
     */
    protected void createRule(QualityRuleBean qualityRuleBean) {
        qualityRuleBean.setDirId(0L);
        qualityRuleBean.setRuleBusinessName(ruleBusinessName);
        qualityRuleBean.setFieldName(fieldName);
    }

}
