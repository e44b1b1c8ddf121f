/*
 * Collects per-column encoding conversion settings and plugs them into the transform rule contract
 * without changing the column layout or reporting validation errors.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.model.ColumnBean;

import java.util.ArrayList;
import java.util.List;

public class ColumnEncodingConvertRuleBean extends TransformRuleBean {
    private static final long serialVersionUID = -8718360377505925503L;

    private List<ColumnEncodingConvertBean> encodingBeanList;

    public List<ColumnEncodingConvertBean> getEncodingBeanList() {
        return encodingBeanList;
    }

    public void setEncodingBeanList(List<ColumnEncodingConvertBean> encodingBeanList) {
        this.encodingBeanList = encodingBeanList;
    }

    /**
     * Creates the list on first use, so beans can be added without calling the setter first;
     * entries for the same column are kept as separate items.
     */
    public void addEncodingBean(ColumnEncodingConvertBean bean) {
        if (encodingBeanList == null) {
            this.encodingBeanList = new ArrayList<ColumnEncodingConvertBean>();
        }
        this.encodingBeanList.add(bean);
    }

    @Override
    public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
        // The same array is returned, so the output columns equal the input columns.
        return inputColumns;
    }

    @Override
    public String[] doValidate(ColumnBean[] inputColumns) {
        // Returns null, not an empty array, as the validation result.
        return null;
    }
}
