/*
 * Gives a client a handle on a relational-database data source, storing its connection settings as
 * named string properties on the inherited DataSourceBean and sending catalog, schema, table and
 * data-set work to a remote service through the Connection. Setters and getters only read and
 * write those properties. The metadata calls (getCatalogs, getSchemas, getTables, getViews) post
 * the whole bean, so the server sees the current settings. Some of them first write lowercase
 * "catalog"/"schema" properties, and those stay set for later calls. Data-set calls send this
 * source's id and wrap each returned DataSetBean in a TableDataSet or ViewDataSet bound to this
 * object.
 */
package com.norrolix.etl.driver.ds;

import com.alibaba.fastjson.JSON;
import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.api.model.datasource.DataSourceBean;
import com.norrolix.etl.driver.Connection;
import com.norrolix.etl.driver.ETLDriverException;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseDataSource extends DataSource {


    /**
     * Both constructors set data source type 101 on the bean, so a bean passed in keeps its other
     * properties but has its type overwritten.
     */
    public DatabaseDataSource(Connection connection){
        super(connection);
        dataSourceBean.setDataSourceType((short) 101);
    }
    public DatabaseDataSource(Connection connection,DataSourceBean dataSourceBean){
        super(connection,dataSourceBean);
        this.dataSourceBean.setDataSourceType((short) 101);
    }

    /**
     * Empty catalog, schema or table arguments are left out of the request instead of being sent
     * blank. One call can return several data sets, and each bean is wrapped in a TableDataSet
     * that points back to this source.
     */
    public TableDataSet[] addTableDataSet(String catalog, String schema, String table){
        Map<String,String> params = new HashMap<String, String>();
        params.put("dataSourceId", String.valueOf(this.dataSourceBean.getId()));
        if(!StringUtil.isEmpty(catalog)) params.put("catalog", catalog);
        if(!StringUtil.isEmpty(schema)) params.put("schema", schema);
        if(!StringUtil.isEmpty(table)) params.put("table", table);
        List<DataSetBean> list = this.connection.postList("/api/dataset/table/create",params,DataSetBean.class);
        // A null list becomes an empty array, so callers can iterate the result without a null
        // check.
        if(list == null){
            return new TableDataSet[0];
        }
        TableDataSet[] tableDataSets = new TableDataSet[list.size()];
        int i= 0;
        for(DataSetBean bean : list){
            tableDataSets[i++] = new TableDataSet(bean, this);
        }
        return tableDataSets;
    }


    /**
     * Mirrors addTableDataSet for views. The declared type is DataSet[], but the array actually
     * built is a ViewDataSet[].
     */
    public DataSet[] addViewDataSet(String catalog, String schema, String view){
        Map<String,String> params = new HashMap<String, String>();
        params.put("dataSourceId", String.valueOf(this.dataSourceBean.getId()));
        if(!StringUtil.isEmpty(catalog)) params.put("catalog", catalog);
        if(!StringUtil.isEmpty(schema)) params.put("schema", schema);
        if(!StringUtil.isEmpty(view)) params.put("view", view);
        List<DataSetBean> list = this.connection.postList("/api/dataset/view/create",params,DataSetBean.class);
        if(list == null){
            return new ViewDataSet[0];
        }
        ViewDataSet[] viewDataSets = new ViewDataSet[list.size()];
        int i= 0;
        for(DataSetBean bean : list){
            viewDataSets[i++] = new ViewDataSet(bean, this);
        }
        return viewDataSets;
    }



    /**
     * The description goes into the request map unchanged; only the data set id is converted to
     * text.
     */
    public boolean modifyTableDataSet(long dataSetId, String description){
        Map<String,String> params = new HashMap<String, String>();
        params.put( "dataSetId",String.valueOf(dataSetId) );
        params.put( "description",description );
        boolean result = this.connection.post("/api/dataset/table/modify",params,Boolean.class);
        return result;
    }

    /**
     * Builds a GET query for this source's data sets, with dataSetType 1 here and 2 in
     * getViewDataSets. Filters use isBlank, so whitespace-only values are dropped, unlike the
     * isEmpty checks in the add methods.
     */
    public TableDataSet[] getTableDataSets(String catalog,String schema,String table){
        StringBuilder builder = new StringBuilder();
        builder .append("/api/datasource/conditional/datasets").append("?")
                .append("dataSourceId").append("=").append(this.dataSourceBean.getId())
                .append("&").append("dataSetType").append("=").append(1);
        // URLEncoder.encode(String) uses the platform default charset and turns spaces into '+'; a
        // schema "sales dept" is sent as "sales+dept".
        if(!StringUtil.isBlank(catalog)) builder.append("&catalog=").append(URLEncoder.encode(catalog));
        if(!StringUtil.isBlank(schema)) builder.append("&schema=").append(URLEncoder.encode(schema));
        // The table filter is sent under the generic parameter name dataSet.
        if(!StringUtil.isBlank(table)) builder.append("&dataSet=").append(URLEncoder.encode(table));
        List<DataSetBean> dataSetBeans = this.connection.getList(builder.toString(),DataSetBean.class);
        // A null response yields an empty array, matching the add methods.
        if(dataSetBeans == null) return new TableDataSet[0];
        TableDataSet[] tableDataSets = new TableDataSet[dataSetBeans.size()];
        for(int i=0;i<dataSetBeans.size();i++){
            TableDataSet tableDataSet = new TableDataSet(dataSetBeans.get(i),this);
            tableDataSets[i] = tableDataSet ;
        }
        return tableDataSets;
    }

    /**
     * Same query as getTableDataSets, but dataSetType 2 and the view name fill the dataSet
     * parameter.
     */
    public ViewDataSet[] getViewDataSets(String catalog,String schema,String view){
        StringBuilder builder = new StringBuilder();
        builder .append("/api/datasource/conditional/datasets").append("?")
                .append("dataSourceId").append("=").append(this.dataSourceBean.getId())
                .append("&").append("dataSetType").append("=").append(2);
        if(!StringUtil.isBlank(catalog)) builder.append("&catalog=").append(URLEncoder.encode(catalog));
        if(!StringUtil.isBlank(schema)) builder.append("&schema=").append(URLEncoder.encode(schema));
        if(!StringUtil.isBlank(view)) builder.append("&dataSet=").append(URLEncoder.encode(view));
        List<DataSetBean> dataSetBeans = this.connection.getList(builder.toString(),DataSetBean.class);
        if(dataSetBeans == null) return new ViewDataSet[0];
        ViewDataSet[] viewDataSets = new ViewDataSet[dataSetBeans.size()];
        for(int i=0;i<dataSetBeans.size();i++){
            ViewDataSet tableDataSet = new ViewDataSet(dataSetBeans.get(i),this);
            viewDataSets[i] = tableDataSet ;
        }
        return viewDataSets;
    }

    /**
     * The catalog is written only when it is not blank, so a blank argument leaves whatever
     * catalog an earlier call stored. The schema is always overwritten, even with null. These
     * lowercase keys are separate from the uppercase CATALOG that setCatalog and setSID use.
     */
    public String[] getTables(String catalog,String schema){
        if(!StringUtil.isBlank(catalog)) this.dataSourceBean.setProperty("catalog",catalog);
        this.dataSourceBean.setProperty("schema",schema);
        // The whole bean is posted, so the server gets connection settings and filters together.
        List<String> list = this.connection.postList("/api/database/tables",this.dataSourceBean,String.class);
        if(list == null){
            return new String[0];
        }
        return list.toArray(new String[list.size()]);

    }

    /**
     * Uses the same property rules as getTables, but posts to the views endpoint.
     */
    public String[] getViews(String catalog,String schema){
        if(!StringUtil.isBlank(catalog)) this.dataSourceBean.setProperty("catalog",catalog);
        this.dataSourceBean.setProperty("schema",schema);
        List<String> list = this.connection.postList("/api/database/views",this.dataSourceBean,String.class);
        if(list == null){
            return new String[0];
        }
        return list.toArray(new String[list.size()]);
    }

    /**
     * Returns null rather than an empty array when there are no views. Names are joined with dots:
     * blank catalog, schema "dbo", view "v1" gives "dbo.v1"; with catalog "db1" it gives
     * "db1.dbo.v1".
     */
    public String[] getFullViewNames(String catalog,String schema){
        String [] views = getViews(catalog,schema);
        if(views == null || views.length <= 0){
            return null;
        }
        String [] fullNames = new String[views.length];
        for(int i=0;i<views.length;i++){
            StringBuilder builder = new StringBuilder();
            if(StringUtil.isBlank(catalog)){

                builder.append(schema).append(".").append(views[i]);
            }else{
                builder.append(catalog).append(".").append(schema).append(".").append(views[i]);
            }
            fullNames[i] = builder.toString();
        }
        return fullNames;
    }

    /**
     * Builds names the same way as getFullViewNames, from getTables, and also returns null when no
     * tables come back.
     */
    public String[] getFullTableNames(String catalog,String schema){
        String [] tables =getTables(catalog,schema);
        if(tables == null || tables.length <= 0){
            return null;
        }
        String [] fullnames = new String[tables.length];
        for(int i=0;i<tables.length;i++){
            StringBuilder builder = new StringBuilder();
            if(StringUtil.isBlank(catalog)){

                builder.append(schema).append(".").append(tables[i]);
            }else{
                builder.append(catalog).append(".").append(schema).append(".").append(tables[i]);
            }
            fullnames[i] = builder.toString();
        }
        return fullnames;
    }

    /**
     * Unlike getTables, the lowercase catalog property is always overwritten here, even with null
     * or blank.
     */
    public String[] getSchemas(String catalog){
        this.dataSourceBean.setProperty("catalog",catalog);
        List<String> list = this.connection.postList("/api/database/schemas",this.dataSourceBean,String.class);
        if(list == null){
            return new String[0];
        }
        return list.toArray(new String[list.size()]);
    }

    /**
     * Posts the bean unchanged, so it reflects any catalog or schema left by earlier metadata
     * calls.
     */
    public String[] getCatalogs(){
        List<String> list = this.connection.postList("/api/database/catalogs",this.dataSourceBean,String.class);
        if(list == null){
            return new String[0];
        }
        return list.toArray(new String[list.size()]);
    }


    /**
     * Table-level calls go through this guard. Ids below 1 throw ETLDriverException before any
     * request is sent. Otherwise this source's id is written into the caller's bean, which changes
     * that object.
     */
    private void setDataSourceId(DataSetBean dataSetBean){
        long dataSourceId = this.dataSourceBean.getId();
        if(dataSourceId < 1){
            throw new ETLDriverException("dataSourceId invalid, dataSourceId: "+dataSourceId);
        }
        dataSetBean.setDataSourceId(dataSourceId);
    }

    /**
     * The Boolean the server returns is discarded, so this method does not report whether the
     * table was created.
     */
    public void createTable(DataSetBean tableDataSetBean){
        setDataSourceId(tableDataSetBean);
        this.connection.post("/api/database/createTable",tableDataSetBean,Boolean.class);
    }

    /**
     * Like createTable, it ignores the returned Boolean.
     */
    public void dropTable(DataSetBean tableDataSetBean){
        setDataSourceId(tableDataSetBean);
        this.connection.post("/api/database/dropTable",tableDataSetBean,Boolean.class);
    }

    /**
     * Returns the server's Boolean as a boolean after stamping this source's id on the bean.
     */
    public boolean isTableOrViewExist(DataSetBean dataSetBean){
        setDataSourceId(dataSetBean);
        return this.connection.post("/api/database/existTableOrView",dataSetBean,Boolean.class);
    }

    /**
     * Needs DB_TYPE, which is normally set through setDBType. Only null is rejected here; an empty
     * value still reaches the query.
     */
    public Boolean supportCatalog(){
        String dbType = this.dataSourceBean.getProperty("DB_TYPE");
        if(dbType == null){
            throw new ETLDriverException("dbType is empty");
        }
        // The endpoint path is kept exactly as written; changing its spelling changes the URL that
        // is called.
        String uri = "/api/database/catalog/supprot"+"?"+"dbType"+"="+ URLEncoder.encode(dbType);
        return this.connection.get(uri,Boolean.class);
    }

    /**
     * Same checks as supportCatalog, but sent to the schema endpoint.
     */
    public Boolean supportSchema(){
        String dbType = this.dataSourceBean.getProperty("DB_TYPE");
        if(dbType == null){
            throw new ETLDriverException("dbType is empty");
        }
        String uri = "/api/database/schema/support"+"?"+"dbType"+"="+URLEncoder.encode(dbType);
        return this.connection.get(uri,Boolean.class);
    }

    /**
     * Goes through dropTable, so it uses the same endpoint and the same positive-id rule.
     */
    public void dropHiveDataSet(DataSetBean tableDataSetBean){
        dropTable(tableDataSetBean);
    }

    /**
     * Checks the type against the list from the connection using exact, case-sensitive equals; if
     * "A" is supported, "a" is rejected. The error message includes the supported list as JSON.
     * The property is written only after the check passes.
     */
    public void setDBType(String dbType){
        if(StringUtil.isEmpty(dbType)){
            throw new ETLDriverException("dbType is empty");
        }
        String dbTypes[] = this.connection.getSupporttedDbTypes();
        boolean isSupport = false;
        for(String s: dbTypes){
            if(s.equals(dbType)){
                isSupport = true;
                break;
            }
        }
        if(!isSupport){
            throw new ETLDriverException("not support dbType:"+dbType+". support dbTpyes:"+ JSON.toJSONString(dbTypes));
        }
        this.dataSourceBean.setProperty("DB_TYPE",dbType);
    }

    public String getDBType(){
        return this.dataSourceBean.getProperty("DB_TYPE");
    }

    public void setHost(String host){
        this.dataSourceBean.setProperty("HOST",host);
    }

    public String getHost(){
        return this.dataSourceBean.getProperty("HOST");
    }

    /**
     * The port is stored as a decimal string, and getPort reads it back through getIntValue.
     */
    public void setPort(int port){
        this.dataSourceBean.setProperty("PORT",String.valueOf(port));
    }

    public int getPort(){
        return this.dataSourceBean.getIntValue("PORT");
    }

    public void setServer(String server){
        this.dataSourceBean.setProperty("SERVER",server);
    }

    public String getServer(){
        return this.dataSourceBean.getProperty("SERVER");
    }

    /**
     * Writes the uppercase CATALOG key, which setSID also writes, so the two share one value. The
     * metadata calls read a separate lowercase catalog key.
     */
    public void setCatalog(String catalog){
        this.dataSourceBean.setProperty("CATALOG",catalog);
    }

    public String getCatalog(){
        return this.dataSourceBean.getProperty("CATALOG");
    }

    /**
     * The flag is stored as the text "true" or "false" and read back with getBooleanValue.
     */
    public void setCustomUrl(boolean isCustomUrl){
        this.dataSourceBean.setProperty("IS_CUSTOM_URL",isCustomUrl ? "true":"false");
    }

    public boolean isCustomUrl(){
        return this.dataSourceBean.getBooleanValue("IS_CUSTOM_URL");
    }

    public void setUrl(String url){
        this.dataSourceBean.setProperty("URL",url);
    }

    public String getUrl(){
        return this.dataSourceBean.getProperty("URL");
    }

    public void setDriver(String driver){
        this.dataSourceBean.setProperty("DRIVER",driver);
    }

    public String getDriver(){
        return this.dataSourceBean.getProperty("DRIVER");
    }

    public void setUser(String user){
        this.dataSourceBean.setProperty("USER",user);
    }

    public String getUser(){
        return this.dataSourceBean.getProperty("USER");
    }

    /**
     * The password is stored as plain text in the bean's properties, like every other setting.
     */
    public void setPassword(String password){
        this.dataSourceBean.setProperty("PASSWORD",password);
    }

    public String gePassword(){
        return this.dataSourceBean.getProperty("PASSWORD");
    }

    /**
     * Pool sizes, the keep-alive time and timeouts all go through String.valueOf and getIntValue,
     * in the same way as the port.
     */
    public void setCorePoolSize(int corePoolSize){
        this.dataSourceBean.setProperty("CORE_POOL_SIZE",String.valueOf(corePoolSize));
    }

    public int getCorePoolSize(){
        return this.dataSourceBean.getIntValue("CORE_POOL_SIZE");
    }

    public void setInitPoolSize(int initPoolSize){
        this.dataSourceBean.setProperty("INIT_POOL_SIZE",String.valueOf(initPoolSize));
    }

    public int getInitPoolSize(int initPoolSize){
        return this.dataSourceBean.getIntValue("INIT_POOL_SIZE");
    }

    public void setMaxPoolSize(int maxPoolSize){
        this.dataSourceBean.setProperty("MAX_POOL_SIZE",String.valueOf(maxPoolSize));
    }

    public int getMaxPoolSize(){
        return this.dataSourceBean.getIntValue("MAX_POOL_SIZE");
    }

    public void setKeepAliveTime(int keepAliveTime){
        this.dataSourceBean.setProperty("KEEP_ALIVE_TIME",String.valueOf(keepAliveTime));
    }

    public int getKeepAliveTime(){
        return this.dataSourceBean.getIntValue("KEEP_ALIVE_TIME");
    }

    public void setWaitConnectionTime(int waitConnectionTime){
        this.dataSourceBean.setProperty("WAIT_CONNECTION_TIME",String.valueOf(waitConnectionTime));
    }

    public int getWaitConnectionTime(){
        return this.dataSourceBean.getIntValue("WAIT_CONNECTION_TIME");
    }

    public void setSocketTimeout(int socketTimeout){
        this.dataSourceBean.setProperty("SOCKETTIMEOUT",String.valueOf(socketTimeout));
    }

    public int getSocketTimeout(){
        return this.dataSourceBean.getIntValue("SOCKETTIMEOUT");
    }

    public void setTestSql(String testSql){
        this.dataSourceBean.setProperty("TEST_SQL",testSql);
    }

    public String getTestSql(){
        return this.dataSourceBean.getProperty("TEST_SQL");
    }

    /**
     * The SSL directory and SSL password use their own keys, SSL_DIR and SSL_PWD.
     */
    public void setSSLDir(String sslDir){
        this.dataSourceBean.setProperty("SSL_DIR",sslDir);
    }

    public String getSSLDir(){
        return this.dataSourceBean.getProperty("SSL_DIR");
    }

    public void setSSLPwd(String sslPwd){
        this.dataSourceBean.setProperty("SSL_PWD",sslPwd);
    }


    public String getSSLPwd(){
        return this.dataSourceBean.getProperty("SSL_PWD");
    }

    /**
     * Stores the SID under CATALOG, so setCatalog and setSID overwrite each other.
     */
    public void setSID(String sid){
        this.dataSourceBean.setProperty("CATALOG",sid);
    }

    public String getSID(){
        return this.dataSourceBean.getProperty("CATALOG");
    }


    /**
     * Searches the data sets returned by getDataSetBeans and returns the first match, or null. An
     * empty caller catalog only matches beans with an empty catalog. A non-empty one needs a
     * non-empty bean catalog equal to it ignoring case. schemaName must not be null, since
     * equalsIgnoreCase is called on it.
     */
    public DataSetBean findDataSetBean(String catalogName,String schemaName,String dataSetName){
        if(StringUtil.isEmpty(dataSetName)){
            throw new ETLDriverException("dataset name empty.");
        }
        DataSetBean[] beans = getDataSetBeans();
        DataSetBean usedBean = null;
        for(DataSetBean bean: beans){
            // Example: (null, "dbo", "orders") matches a bean with catalog "", schema "DBO" and
            // name "Orders", but not one with catalog "db1".
            if((StringUtil.isEmpty(catalogName) ? StringUtil.isEmpty(bean.getCatalogName()):
                    !StringUtil.isEmpty(bean.getCatalogName())) &&
                    (StringUtil.isEmpty(catalogName)  ||  StringUtil.isEmpty(bean.getCatalogName())  ||   catalogName.equalsIgnoreCase(bean.getCatalogName()))
                    &&  schemaName.equalsIgnoreCase(bean.getSchemaName())
                    && dataSetName.equalsIgnoreCase(bean.getDataSetName()) ){
                usedBean = bean;
                break;
            }
        }
        return usedBean;
    }


    /**
     * Returns the id boxed as Long, or null when no data set matches. It throws the same exception
     * as findDataSetBean when the name is empty.
     */
    public Long getDataSetId(String catalogName,String schemaName,String dataSetName){
        DataSetBean dataset = findDataSetBean(catalogName,schemaName,dataSetName);
        if(dataset != null){
            return dataset.getId();
        }
        return null;
    }

}
