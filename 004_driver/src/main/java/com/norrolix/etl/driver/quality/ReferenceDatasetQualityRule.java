/*
 * Builds a rule that checks data against a reference dataset identified by a key-value cache ID.
 * The ID is set after construction. createRule checks the rule name, copies the ID into a
 * reference-dataset config bean, and attaches that bean and its serialised string to the rule
 * bean.
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.etl.api.model.dataquality.QualityRuleBean;
import com.norrolix.etl.api.model.dataquality.config.ReferenceDatasetConfigBean;

/**
 * 参考数据集校验
 *
 */
public class ReferenceDatasetQualityRule extends QualityRule {

    public ReferenceDatasetQualityRule() {
    }

    public ReferenceDatasetQualityRule(QualityRuleBean qualityRuleBean) {
        super(qualityRuleBean);
    }

    // 键值对数据缓存对象ID
    private long kvCacheId;

    public long getKvCacheId() {
        return kvCacheId;
    }

    public void setKvCacheId(long kvCacheId) {
        this.kvCacheId = kvCacheId;
    }

    @Override
    public void initParams() {
        super.initParams();
        qualityRuleBean.setRuleType(10003);
    }

    @Override
    public void checkParams() {
        super.checkParams();
    }

    @Override
    public QualityRuleBean createRule() {
        // If setKvCacheId was never called, the ID passed on is the long default 0.
        checkParams();
        ReferenceDatasetConfigBean referenceDatasetConfigBean = new ReferenceDatasetConfigBean();
        referenceDatasetConfigBean.setKvCacheId(kvCacheId);
        referenceDatasetConfigBean.genRuleProperties();
        referenceDatasetConfigBean.genRuleDescription();
        qualityRuleBean.setConfig(referenceDatasetConfigBean.toString());
        qualityRuleBean.setConfigBean(referenceDatasetConfigBean);
        return qualityRuleBean;
    }
}
