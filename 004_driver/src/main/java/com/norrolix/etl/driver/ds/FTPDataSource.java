/*
 * Exposes FTP connection settings through typed getters and setters over a DataSourceBean, keeping
 * each value as a string property. Constructors given a Connection set source type 2007. The
 * remote charset, timezone and wait time setters also write a companion flag property set to
 * "true" next to the value. Boolean options are stored as "true" or "false" and read back
 * case-insensitively.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.datasource.DataSourceBean;
import com.norrolix.etl.driver.Connection;
import com.norrolix.etl.driver.ETLDriverException;

public class FTPDataSource extends DataSource {

    public FTPDataSource(){
        // No source type is assigned on this path.
        super();
    }

    public FTPDataSource(Connection connection){
        super(connection);
        dataSourceBean.setDataSourceType((short) 2007);
    }

    public FTPDataSource(Connection connection,DataSourceBean dataSourceBean){
        super(connection,dataSourceBean);
        this.dataSourceBean.setDataSourceType((short) 2007);
    }

    //HOST
    public void setHost(String host){
        this.dataSourceBean.setProperty("HOST",host);
    }

    public String getHost(){
        return this.dataSourceBean.getProperty("HOST");
    }
    //PORT
    public void setPort(int port){
        // Any int is accepted here, including 0 and negatives, and stored as its decimal string.
        this.dataSourceBean.setProperty("PORT",port+"");
    }
    public int getPort(){
        String port = this.dataSourceBean.getProperty("PORT");
        // Blank or missing gives -1; non-numeric text throws NumberFormatException.
        if(StringUtil.isBlank(port)){
            return -1;
        }
        return Integer.valueOf(port);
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

    //USE_ANONYMOUS
    public void setUseAnonymous(boolean useAnonymous){
        this.dataSourceBean.setProperty("USE_ANONYMOUS",useAnonymous ? "true":"false");
    }

    public boolean isUseAnonymous(){
        String useAnonymous =  this.dataSourceBean.getProperty("USE_ANONYMOUS");
        // Only a case-insensitive "true" yields true; blank, "false" or "yes" all give false.
        if(StringUtil.isBlank(useAnonymous) || !"true".equalsIgnoreCase(useAnonymous)){
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    //ACTIVE_MODE
    public void setActiveMode(boolean isActiveMode){
        this.dataSourceBean.setProperty("ACTIVE_MODE",isActiveMode ? "true": "false");
    }
    public boolean isActiveMode(){
        String isActiveMode = this.dataSourceBean.getProperty("ACTIVE_MODE");
        if(StringUtil.isBlank(isActiveMode) || !"true".equalsIgnoreCase(isActiveMode)){
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    //REMOTE_CHARSET
    public void setRemoteCharset(String remoteCharset){
        // The flag is set to "true" whatever remoteCharset is, including null.
        this.dataSourceBean.setProperty("SET_REMOTE_CHARSET","true");
        this.dataSourceBean.setProperty("REMOTE_CHARSET",remoteCharset);
    }
    public String getRemoteCharset(){
        return this.dataSourceBean.getProperty("REMOTE_CHARSET");
    }


    //REMOTE_TIMEZONE
    public void setRemoteTimezone(int remoteTimeZone){
        this.dataSourceBean.setProperty("SET_TIMEZONE","true");
        this.dataSourceBean.setProperty("REMOTE_TIMEZONE",remoteTimeZone+"");
    }
    public int getRemoteTimezone(){
        String tz  = this.dataSourceBean.getProperty("REMOTE_TIMEZONE");
        // Unlike the port and wait time getters, an unset timezone reads as 0 rather than -1.
        if(StringUtil.isBlank(tz)){
            return 0;
        }
        return Integer.valueOf(tz);
    }

    //WAIT_TIME
    /**
     * @param waitTime wait time in the given unit
     * @param timeUnit 0: stored as given, 1: multiplied by 60
     */
    public void setWaitTime(int waitTime,int timeUnit){
        // The flag is written before the unit is checked, so a rejected unit still leaves it set
        // to "true".
        this.dataSourceBean.setProperty("SEATTING_WAIT_TIME","true");
        if(timeUnit == 0){
            this.dataSourceBean.setProperty("WAIT_TIME",waitTime+"");
        }else if(timeUnit==1){
            // Unit 1 scales by 60 before storing, so waitTime 5 is stored as "300"; getWaitTime
            // returns the scaled number and does not record which unit was used.
            this.dataSourceBean.setProperty("WAIT_TIME",waitTime*60+"");
        }else{
            throw new ETLDriverException("error time unit: "+timeUnit);
        }
    }

    public int getWaitTime(){
        String waitTime =  this.dataSourceBean.getProperty("WAIT_TIME");
        // -1 means no wait time was stored.
        if(StringUtil.isBlank(waitTime)){
            return -1;
        }
        return Integer.valueOf(waitTime);
    }
}
