/*
 * Pairs an SQL text with an array of ParamBean parameters for a parameterized query; the params
 * array starts null, and clone handles that case.
 */
package com.norrolix.etl.api.model;

import com.norrolix.etl.api.model.datasource.ParamBean;

/**
 * 带参数的查询语句
 *
 */
public class QueryDataSetParamBean extends BaseBean {
    private static final long serialVersionUID = -7170628631344527269L;

    /**
     * SQL语句
     */
    private String queryText;

    /**
     * 参数
     */
    private ParamBean[] params = null;

    /**
     * 获取SQL语句
     *
     * @return SQL语句
     */
    public String getQueryText() {
        return this.queryText;
    }

    /**
     * 设置SQL语句
     *
     * @param queryText SQL语句
     */
    public void setQueryText(String queryText) {
        this.queryText = queryText;
    }

    /**
     * 获取参数
     *
     * @return 参数
     */
    public ParamBean[] getParams() {
        return this.params;
    }

    /**
     * 设置参数
     *
     * @param params 参数
     */
    public void setParams(ParamBean[] params) {
        this.params = params;
    }

    /**
     * Copies through BaseBean.clone, then gives the copy a new params array filled with each
     * element's own clone, so editing a parameter on the copy leaves the original untouched; two
     * params, for example, yield a new array of length two holding two new clones. A null array is
     * left as copied, and every element must be non-null because each one is cloned.
     */
    public BaseBean clone() {
        QueryDataSetParamBean paramBean = (QueryDataSetParamBean) super.clone();
        if (this.params != null) {
            ParamBean[] newParams = new ParamBean[this.params.length];
            for (int i = 0; i < newParams.length; i++) {
                newParams[i] = this.params[i].clone();
            }
            paramBean.params = newParams;
        }
        return paramBean;
    }

}
