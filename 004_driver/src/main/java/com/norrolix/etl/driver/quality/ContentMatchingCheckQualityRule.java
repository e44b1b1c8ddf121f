/*
 * Builds a quality rule that checks whether a value contains or does not contain a given string,
 * optionally at a chosen position. Setters fill four string fields. createRule validates them and
 * copies them into a content-matching config bean, which then generates its description and
 * properties. It then stores the bean and its string form on the inherited rule bean.
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.dataquality.QualityRuleBean;
import com.norrolix.etl.api.model.dataquality.config.ContentMatchingCheckConfigBean;
import com.norrolix.etl.driver.ETLDriverException;

/**
 * 内容匹配度校验
 */
public class ContentMatchingCheckQualityRule extends QualityRule {

    /**
     * Must equal CONTAIN or NOT_CONTAIN exactly; checkParams rejects anything else.
     */
    private String containType;

    public static final String CONTAIN = "contain";

    public static final String NOT_CONTAIN = "notcontain";

    private String containValue;

    /**
     * Position type and value are not validated here; whatever is set is copied into the config
     * bean as is.
     */
    private String positionType;

    public static final String ARBITRARY = "arbitrary";

    public static final String HEAD = "head";

    public static final String TAIL = "tail";

    public static final String SPECIFIC = "specific";


    private String positionValue;


    public ContentMatchingCheckQualityRule() {
    }

    public ContentMatchingCheckQualityRule(QualityRuleBean qualityRuleBean) {
        super(qualityRuleBean);
    }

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

    public void initParams() {
        super.initParams();
        // Sets this check's fixed rule type code after the inherited setup.
        qualityRuleBean.setRuleType(20003);
    }

    public void checkParams() {
        super.checkParams();
        checkContainType(containType);
        // The contained string must be non-empty for either contain type.
        if (StringUtil.isEmpty(containValue)) {
            throw new ETLDriverException("被包含的字符串不能为空");
        }
    }

    private void checkContainType(String containType) {
        if (StringUtil.isEmpty(containType)) {
            throw new ETLDriverException("包含类型不能为空");
        }
        // The comparison is a case-sensitive equals, so contain and notcontain pass while Contain
        // or not_contain throws ETLDriverException.
        if (!(CONTAIN.equals(containType) || NOT_CONTAIN.equals(containType))) {
            throw new ETLDriverException("包含类型错误");
        }
    }

    public QualityRuleBean createRule() {
        // Checks run before anything is built, so invalid settings throw and leave the rule bean's
        // config untouched.
        checkParams();
        ContentMatchingCheckConfigBean contentMatchingCheckConfigBean = new ContentMatchingCheckConfigBean();
        contentMatchingCheckConfigBean.setContainType(containType);
        contentMatchingCheckConfigBean.setContainValue(containValue);
        contentMatchingCheckConfigBean.setPositionType(positionType);
        contentMatchingCheckConfigBean.setPositionValue(positionValue);
        contentMatchingCheckConfigBean.genRuleDescription();
        contentMatchingCheckConfigBean.genRuleProperties();
        qualityRuleBean.setConfig(contentMatchingCheckConfigBean.toString());
        qualityRuleBean.setConfigBean(contentMatchingCheckConfigBean);
        return qualityRuleBean;
    }
}
