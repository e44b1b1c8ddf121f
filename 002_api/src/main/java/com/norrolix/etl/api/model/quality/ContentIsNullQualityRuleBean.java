/*
 * Adds only an int null-check type code, 0 until set, to QualityRuleBean. With no clone override,
 * clone() returns the base type QualityRuleBean.
 */
package com.norrolix.etl.api.model.quality;

public class ContentIsNullQualityRuleBean extends QualityRuleBean {

    private static final long serialVersionUID = -1940257443459322454L;

    private int isNullType;

    /**
     * 
     * 获取isNullType
     * @return isNullType
     */
    public int getIsNullType() {
        return isNullType;
    }

    /**
     * 
     * 设置isNullType 
     * @param isNullType
     */
    public void setIsNullType(int isNullType) {
        this.isNullType = isNullType;
    }

}
