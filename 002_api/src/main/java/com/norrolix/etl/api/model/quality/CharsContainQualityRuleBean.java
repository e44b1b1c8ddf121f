/*
 * Adds a character string and three int settings (contain style, position type, position) to the
 * common QualityRuleBean fields. The ints are plain codes with no range check here: each starts at
 * 0 and takes any value passed in. The clone override narrows the inherited return type.
 */
package com.norrolix.etl.api.model.quality;

public class CharsContainQualityRuleBean extends QualityRuleBean {

    private static final long serialVersionUID = -5338987789531397743L;

    private int containStyle;

    /**
     * Null until set.
     */
    private String chars;

    private int containPosType;

    private int position;

    /**
     * 
     * 设置containStyle 
     * @param containStyle
     */
    public void setContainStyle(int containStyle) {
        this.containStyle = containStyle;
    }

    /**
     * 
     * 获取containStyle
     * @return containStyle
     */
    public int getContainStyle() {
        return containStyle;
    }

    /**
     * 
     * 设置chars 
     * @param chars
     */
    public void setChars(String chars) {
        this.chars = chars;
    }

    /**
     * 
     * 获取chars
     * @return chars
     */
    public String getChars() {
        return chars;
    }

    /**
     * 
     * 设置containPosType 
     * @param containPosType
     */
    public void setContainPosType(int containPosType) {
        this.containPosType = containPosType;
    }

    /**
     * 
     * 获取containPosType
     * @return containPosType
     */
    public int getContainPosType() {
        return containPosType;
    }

    /**
     * 
     * 设置position 
     * @param position
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 
     * 获取position
     * @return position
     */
    public int getPosition() {
        return position;
    }

    /**
     * The cast holds as long as QualityRuleBean.clone keeps the runtime class of the object it
     * copies.
     */
    @Override
    public CharsContainQualityRuleBean clone() {
        return (CharsContainQualityRuleBean) super.clone();
    }

}
