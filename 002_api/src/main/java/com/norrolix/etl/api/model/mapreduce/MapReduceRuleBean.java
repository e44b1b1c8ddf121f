/*
 * Extends the transform rule with four separator strings, for rows and columns on the source and
 * destination sides. Beyond those it adds only a clone with a narrowed return type.
 */
package com.norrolix.etl.api.model.mapreduce;

import com.norrolix.etl.api.model.transform.TransformRuleBean;

public class MapReduceRuleBean extends TransformRuleBean {

    private static final long serialVersionUID = -6210585066599681106L;

    /**
     * Null until set; there is no default separator, so callers reading any of the four must
     * handle null.
     */
    private String sourceRowSplit;

    private String destRowSplit;

    private String sourceColumnSplit;

    private String destColumnSplit;

    /**
     * The cast succeeds only if TransformRuleBean.clone returns an object of this runtime class;
     * otherwise it throws ClassCastException.
     */
    @Override
    public MapReduceRuleBean clone() {
        return (MapReduceRuleBean) super.clone();
    }

    /**
     * 获取 源列分隔符
     * 
     * @return sourceColumnSplit
     */
    public String getSourceColumnSplit() {
        return sourceColumnSplit;
    }

    /**
     * 设置 源列分隔符
     * 
     * @param sourceColumnSplit
     */
    public void setSourceColumnSplit(String sourceColumnSplit) {
        this.sourceColumnSplit = sourceColumnSplit;
    }

    public String getDestColumnSplit() {
        return destColumnSplit;
    }

    public void setDestColumnSplit(String destColumnSplit) {
        this.destColumnSplit = destColumnSplit;
    }

    public String getSourceRowSplit() {
        return sourceRowSplit;
    }

    public void setSourceRowSplit(String sourceRowSplit) {
        this.sourceRowSplit = sourceRowSplit;
    }

    public String getDestRowSplit() {
        return destRowSplit;
    }

    public void setDestRowSplit(String destRowSplit) {
        this.destRowSplit = destRowSplit;
    }

}
