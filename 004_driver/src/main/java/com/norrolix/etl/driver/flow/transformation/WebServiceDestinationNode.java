/*
 * A data flow node that keeps its web service settings (operation name, data source id, method,
 * content type, request path and SOAP text) as keyed properties on its activityBean. Its
 * data-source overloads ask the server for operations, content type, request URL and SOAP text by
 * posting a DataSourceBean through the project connection. Its output columns are the input
 * columns plus one appended string column.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;
import com.norrolix.etl.api.model.datasource.DataSourceBean;
import com.norrolix.etl.api.util.JsonAnalize;
import com.norrolix.etl.driver.Connection;
import com.norrolix.etl.driver.Transformation;

import java.util.HashMap;
import java.util.Map;

/**
 *  WebService输出
 */
public class WebServiceDestinationNode extends DataFlowNode {

    /**
     * Builds a fresh node: the superclass supplies activityBean, which is then tied to the owning
     * transformation's id and given a fixed type and default name.
     */
    public WebServiceDestinationNode(Transformation transformation) {
        super(transformation);
        activityBean.setFlowId(transformation.getTransformationBean().getId());
        activityBean.setType("webServiceDestination");

        activityBean.setName("webService装载");
    }

    /**
     * Wraps an existing activity bean, so any properties already stored on it are kept.
     */
    public WebServiceDestinationNode(ActivityBean activityBean, Transformation transformation) {
        super(activityBean, transformation);
    }

       public String getOptName() {
        return (String) activityBean.getProperty("OPTNAME");
    }

    public void setOptName(String optName) {
        activityBean.setProperty("OPTNAME", optName);
    }

    public long getDataSourceId() {
        // Unboxes the stored Long, so calling this before setDataSourceId on a bean without the
        // property throws NullPointerException.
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
     * Unlike the no-argument getter, this asks the server: the map keys optName and dataSourceBean
     * form the request body, and the raw response string is returned.
     */
    public String getSoapText(DataSourceBean dataSourceBean, String optName) {
        Connection connection = flow.getProject().getConnection();

        Map<String, Object> map = new HashMap<>();
        map.put("optName", optName);
        map.put("dataSourceBean",dataSourceBean);

        return connection.post("/api/webService/soapText", map);
    }

    public String[] getAllOperations(DataSourceBean dataSourceBean){
        Connection connection = flow.getProject().getConnection();
        String operationsStr = connection.post("/api/webService/operations", dataSourceBean);
        // The response is parsed as JSON into a String array, with the target type passed by class
        // name.
        String[] operations = (String[]) JsonAnalize.analizeJson(String[].class.getName(),operationsStr);
        return operations;
    }

    /**
     * Queries the server rather than reading the CONTENT_TYPE property, and returns the response
     * unchanged.
     */
    public String getContentType(DataSourceBean dataSourceBean){
        Connection connection = flow.getProject().getConnection();
        String contentType = connection.post("/api/webService/contentType", dataSourceBean);
        return contentType;
    }

    /**
     * Follows the same server round trip, returning the response string.
     */
    public String getRequestURL(DataSourceBean dataSourceBean){
        Connection connection = flow.getProject().getConnection();
        String requestURL = connection.post("/api/webService/requestURL", dataSourceBean);
        return requestURL;
    }

    /**
     * 输出全部输入列，并追加一个webAppendColumn列
     */
    @Override
    public ColumnBean[] getDefaultOutputColumns() {
        // With 3 input columns the result has 4 slots: indices 0 to 2 hold clones of the inputs,
        // and index 3 holds webAppendColumn.
        ColumnBean[] inputColumns = getInputColumns();
        ColumnBean[] columnBeans = new ColumnBean[inputColumns.length + 1];
        for (int i = 0; i < inputColumns.length; i++) {
            // Cloning keeps the output entries separate instances from the input column beans.
            columnBeans[i] = inputColumns[i].clone();
        }
        ColumnBean columnBean = new ColumnBean();
        columnBean.setName("webAppendColumn");
        columnBean.setDataType(DataType.String);
        columnBean.setType(12);
        columnBean.setPrecision(1000);
        columnBeans[inputColumns.length] = columnBean;
        return columnBeans;
    }
}
