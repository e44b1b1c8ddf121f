/*
 * Client-side handle for a web-service data source that keeps its settings as string properties on
 * the inherited DataSourceBean and reaches the server only through the Connection. Data sets are
 * created by POST and looked up by GET, either by numeric ID or by name within this source, and
 * the accessors read and write the URL, USER, PASSWORD and TIMEOUT keys.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.api.model.datasource.DataSourceBean;
import com.norrolix.etl.driver.Connection;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class WebServiceDataSource extends DataSource {

    public WebServiceDataSource() {
       super();
    }

    public WebServiceDataSource(Connection connection) {
        super(connection);
        // Stamps type code 105 on the bean so it is marked as this kind of source.
        dataSourceBean.setDataSourceType((short) 105);
    }

    public WebServiceDataSource(Connection connection, DataSourceBean dataSourceBean) {
        super(connection, dataSourceBean);
        this.dataSourceBean.setDataSourceType((short) 105);
    }

    /**
     * 新增WebService数据集
     */
    @Override
    public DataSetBean addDataSet(DataSetBean dataSetBean) {
        // Returns whatever the server sends back as the created data set, not the argument.
        DataSetBean newDataSetBean = connection.post("/api/dataset/create", dataSetBean, DataSetBean.class);
        return newDataSetBean;
    }

    /**
     * 根据数据集ID，查询数据集
     */
    @Override
    public DataSetBean findDataSetBean(long dataSetId){
        // The ID goes into the query string as a plain number, so no encoding is needed.
        DataSetBean dataSetBean = connection.get("/api/dataset?DATASET_ID="+dataSetId, DataSetBean.class);
        return dataSetBean;
    }

    /**
     * 根据名字查询
     */
    public DataSetBean findDataSetBean(String dataSetName){
        // Null or empty names return null without any request.
        if(StringUtil.isEmpty(dataSetName))
            return null;
        final StringBuilder builder = new StringBuilder();
        builder.append("/api/datasource/conditional/datasets")
                .append("?")
                .append("dataSourceId=").append(dataSourceBean.getId())
                .append("&dataSetType=").append(12)
                .append("&dataSet=").append(URLEncoder.encode(dataSetName, StandardCharsets.UTF_8));
        List<DataSetBean> dataSetBeans = connection.getList(builder.toString(),DataSetBean.class);
        // Returns null when there is no match; with several matches only the first is used.
        if(dataSetBeans == null || dataSetBeans.size() == 0)
            return null;
        else
            return dataSetBeans.get(0);
    }

    /////////////////////////////////////数据源属性/////////////////////////////////////////////
    public void setUrl(String url) {
        dataSourceBean.setProperty("URL", url);
    }

    public String getUrl() {
        return dataSourceBean.getProperty("URL");
    }

    public void setUser(String user) {
        dataSourceBean.setProperty("USER", user);
    }

    public String getUser() {
        return dataSourceBean.getProperty("USER");
    }

    public void setPassword(String password) {
        dataSourceBean.setProperty("PASSWORD", password);
    }

    public String getPassword() {
        return dataSourceBean.getProperty("PASSWORD");
    }

    public void setTimeout(int timeout) {
        // Stored as text, so 30 becomes "30".
        dataSourceBean.setProperty("TIMEOUT", timeout + "");
    }

    public Integer getTimeout() {
        String timeout = dataSourceBean.getProperty("TIMEOUT");
        // A blank or missing value gives null; a non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        if(StringUtil.isBlank(timeout))
            return null;
        return Integer.valueOf(timeout);
    }

}
