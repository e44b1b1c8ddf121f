/*
 * Wraps an activity bean as a web-service source step in a transformation flow, keeping its
 * settings (operation name, data source id, method, content type, request path, SOAP text) as
 * named properties on the inherited activity bean. The lookup methods do not read those
 * properties. Each takes a data source bean, posts it through the project's connection to a server
 * endpoint and returns the reply. Storing a result is left to the caller, through the setters.
 * Output defaults to one text column named return.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;
import com.norrolix.etl.api.model.datasource.DataSourceBean;
import com.norrolix.etl.api.util.JsonAnalize;
import com.norrolix.etl.driver.Connection;
import com.norrolix.etl.driver.Transformation;

import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

/**
 * WebService源
 */
public class WebServiceSourceNode extends DataFlowNode {

    /**
     * Ties a fresh activity to the owning transformation's id and stamps the fixed type and
     * display name; the other constructor leaves the supplied activity as it is.
     */
    public WebServiceSourceNode(Transformation transformation) {
        super(transformation);
        activityBean.setFlowId(transformation.getTransformationBean().getId());
        activityBean.setType("webServiceSource");
        activityBean.setName("webService源");
    }

    public WebServiceSourceNode(ActivityBean activityBean, Transformation transformation) {
        super(activityBean, transformation);
    }

    public String getOptName() {
        return (String) activityBean.getProperty("OPTNAME");
    }

    public void setOptName(String optName) {
        activityBean.setProperty("OPTNAME", optName);
    }

    public long getDataSourceId() {
        // The stored value is cast straight to Long and unboxed, so the property must have been
        // set with a long, as setDataSourceId does.
        return (Long) activityBean.getProperty("DATASOURCE_ID");
    }

    public void setDataSourceId(long dataSourceId) {
        activityBean.setProperty("DATASOURCE_ID", dataSourceId);
    }

    public String getMethod() {
        return (String) activityBean.getProperty("METHOD");
    }

    public void setMethod(String method) {
        activityBean.setProperty("METHOD", method);
    }

    public String getContentType() {
        return (String) activityBean.getProperty("CONTENT_TYPE");
    }

    public void setContentType(String contentType) {
        activityBean.setProperty("CONTENT_TYPE", contentType);
    }

    public String getRequestPath() {
        return (String) activityBean.getProperty("REQUEST_PATH");
    }

    public void setRequestPath(String requestPath) {
        activityBean.setProperty("REQUEST_PATH", requestPath);
    }

    public String getSoapText() {
        return (String) activityBean.getProperty("SOAP_TEXT");
    }

    public void setSoapText(String soapText) {
        activityBean.setProperty("SOAP_TEXT", soapText);
    }

    /**
     * 根据操作名获取请求参数及参数值文本
     */
    public String getSoapText(DataSourceBean dataSourceBean, String optName) {
        // Sends the operation name and data source together in one map under the keys optName and
        // dataSourceBean; the returned text is not saved to SOAP_TEXT here.
        Connection connection = flow.getProject().getConnection();
        Map<String, Object> map = new HashMap<>();
        map.put("optName", optName);
        map.put("dataSourceBean", dataSourceBean);
        return connection.post("/api/webService/soapText", map);
    }

    /**
     * 获取WebService所有操作名
     */
    public String[] getAllOperations(DataSourceBean dataSourceBean) {
        Connection connection = flow.getProject().getConnection();
        String operationsStr = connection.post("/api/webService/operations", dataSourceBean);
        // The reply is JSON text, parsed into a String array by passing the array class name to
        // JsonAnalize; the cast relies on that parse producing a String[].
        return (String[]) JsonAnalize.analizeJson(String[].class.getName(), operationsStr);
    }

    /**
     * 根据请求地址获取WebService提供服务的类型
     */
    public String getContentType(DataSourceBean dataSourceBean) {
        Connection connection = flow.getProject().getConnection();
        String contentType = connection.post("/api/webService/contentType", dataSourceBean);
        return contentType;
    }

    /**
     * 获取实际请求地址
     */
    public String getRequestURL(DataSourceBean dataSourceBean) {
        Connection connection = flow.getProject().getConnection();
        String requestURL = connection.post("/api/webService/requestURL", dataSourceBean);
        return requestURL;
    }

    /**
     * Gives the source a single output column, return, typed as a string and as VARCHAR with
     * precision 1000.
     */
    public ColumnBean[] getDefaultOutputColumns() {
        ColumnBean[] columnBeans = new ColumnBean[1];
        ColumnBean columnBean = new ColumnBean();
        columnBean.setName("return");
        columnBean.setDataType(DataType.String);
        columnBean.setType(Types.VARCHAR);
        columnBean.setPrecision(1000);
        columnBeans[0] = columnBean;
        return columnBeans;
    }
}
