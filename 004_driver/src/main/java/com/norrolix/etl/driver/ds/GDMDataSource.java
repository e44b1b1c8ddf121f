/*
 * Holds host and port settings for a source of type 2013 in a DataSourceBean's string properties,
 * with typed access and a check on the port when it is written.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.datasource.DataSourceBean;
import com.norrolix.etl.driver.Connection;
import com.norrolix.etl.driver.ETLDriverException;

public class GDMDataSource extends DataSource{

    public GDMDataSource(){super();}
    public GDMDataSource(Connection connection){
        super(connection);
        dataSourceBean.setDataSourceType((short) 2013);
    }
    public GDMDataSource(Connection connection,DataSourceBean dataSourceBean){
        super(connection,dataSourceBean);
        this.dataSourceBean.setDataSourceType((short) 2013);
    }


    public  void setHost(String gdmHost){
        this.dataSourceBean.setProperty("HOST",gdmHost);
    }

    public  String getHost(){
        return this.dataSourceBean.getProperty("HOST");
    }

    public void setPort(int port){
        // Values below 1 throw ETLDriverException before the bean is touched, so the stored PORT
        // keeps its previous value.
        if(port<1){
            throw new ETLDriverException("invalid port: "+port);
        }
        this.dataSourceBean.setProperty("PORT",port+"");
    }

    public int getPort(){
        String port =  this.dataSourceBean.getProperty("PORT");
        // Unset reads back as -1, a value setPort never stores.
        if(StringUtil.isBlank(port)){
            return -1;
        }
        return Integer.valueOf(port);
    }
}
