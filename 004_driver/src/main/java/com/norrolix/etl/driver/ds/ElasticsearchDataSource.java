/*
 * Wraps a DataSourceBean with typed accessors for an Elasticsearch connection, storing every
 * setting as a string property under a fixed key and converting on read. The Connection-taking
 * constructors stamp source type 109 on the bean. It holds up to three host/port pairs, an auth
 * switch and credentials; values written straight to the bean under these keys must follow the
 * same string formats for the getters to parse them.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.datasource.DataSourceBean;
import com.norrolix.etl.driver.Connection;
import com.norrolix.etl.driver.ETLDriverException;

public class ElasticsearchDataSource extends DataSource{

    /**
     * This constructor leaves the data source type unset; only the constructors that take a
     * Connection assign 109.
     */
    public ElasticsearchDataSource(){super();}
    public ElasticsearchDataSource(Connection connection){
        super(connection);
        dataSourceBean.setDataSourceType((short) 109);
    }
    public ElasticsearchDataSource(Connection connection,DataSourceBean dataSourceBean){
        super(connection,dataSourceBean);
        this.dataSourceBean.setDataSourceType((short) 109);
    }

    //ES_VERSION
    public void setVersion(String esVersion){
        this.dataSourceBean.setProperty("ES_VERSION",esVersion);
    }

    public String getVersion(){
        return this.dataSourceBean.getProperty("ES_VERSION");
    }

    //HOST1
    public void setHost1(String host1){
        this.dataSourceBean.setProperty("HOST1",host1);
    }
    public String getHost1(){
        return this.dataSourceBean.getProperty("HOST1");
    }
    //PORT1
    public void setPort1(int port1){
        // Zero and negative ports throw before anything is written, so PORT1 keeps its previous
        // value; there is no upper bound, so 70000 is stored as "70000".
        if(port1<1){
            throw new ETLDriverException("invalid port:"+port1);
        }
        this.dataSourceBean.setProperty("PORT1",""+port1);
    }
    public int getPort1(){
        String port1 = this.dataSourceBean.getProperty("PORT1");
        // A missing or blank value reads back as -1, which the setter can never store; non-numeric
        // text makes Integer.valueOf throw NumberFormatException.
        if(StringUtil.isBlank(port1)){
            return -1;
        }
        return Integer.valueOf(port1);
    }

    //HOST2
    public void setHost2(String host2){
        this.dataSourceBean.setProperty("HOST2",host2);
    }
    public String getHost2(){
        return this.dataSourceBean.getProperty("HOST2");
    }
    //PORT2
    public void setPort2(int port2){
        if(port2<1){
            throw new ETLDriverException("invalid port:"+port2);
        }
        this.dataSourceBean.setProperty("PORT2",""+port2);
    }
    public int getPort2(){
        // Returns -1 when unset, the same rule as PORT1 and PORT3.
        String port2 = this.dataSourceBean.getProperty("PORT2");
        if(StringUtil.isBlank(port2)){
            return -1;
        }
        return Integer.valueOf(port2);
    }

    //HOST3
    public void setHost3(String host3){
        this.dataSourceBean.setProperty("HOST3",host3);
    }
    public String getHost3(){
        return this.dataSourceBean.getProperty("HOST3");
    }
    //PORT3
    public void setPort3(int port3){
        if(port3<1){
            throw new ETLDriverException("invalid port:"+port3);
        }
        this.dataSourceBean.setProperty("PORT3",""+port3);
    }
    public int getPort3(){
        String port3 = this.dataSourceBean.getProperty("PORT3");
        if(StringUtil.isBlank(port3)){
            return -1;
        }
        return Integer.valueOf(port3);
    }

    //USE_AUTH
    public void setUseAuth(Boolean useAuth){
        // A null argument throws NullPointerException on unboxing; true is stored as "on" and
        // false as "off".
        this.dataSourceBean.setProperty("USE_AUTH",useAuth ? "on" : "off");
    }

    public Boolean isUseAuth(){
        String useAuth = this.dataSourceBean.getProperty("USE_AUTH");
        // Only "on", in any letter case, counts as true, so "ON" gives TRUE while "true", "yes" or
        // an unset value give FALSE.
        if(StringUtil.isBlank(useAuth) || !"on".equalsIgnoreCase(useAuth)){
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    //USERNAME
    public void setUsername(String username){
        this.dataSourceBean.setProperty("USERNAME",username);
    }

    public String getUsername(){
        return this.dataSourceBean.getProperty("USERNAME");
    }

    //PASSWORD
    public void setPassword(String password){
        this.dataSourceBean.setProperty("PASSWORD",password);
    }

    public String getPassword(){
        return this.dataSourceBean.getProperty("PASSWORD");
    }
}
