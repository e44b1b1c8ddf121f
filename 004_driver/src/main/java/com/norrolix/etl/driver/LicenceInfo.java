/*
 * Exposes licence and host details through a Connection. The licence bean is fetched from the
 * connection on first use and cached, and later licence getters read from that cached bean. The OS
 * name, OS version and architecture getters skip the cache and send a fresh request on every call.
 */
package com.norrolix.etl.driver;

import com.norrolix.etl.api.license.LicenseInfoBean;

import java.util.Date;
import java.util.Properties;

public class LicenceInfo  {
    private Connection connection = null;
    /**
     * Null until init() runs; after that it is reused and never fetched again.
     */
    private LicenseInfoBean licenseInfoBean;

    public LicenceInfo(Connection connection){
        this.connection = connection;
    }

    /**
     * Synchronized so that concurrent first calls fetch the bean only once; if the connection
     * returns null, the field stays null and the next init() call fetches again.
     */
    private synchronized void init(){
        if(licenseInfoBean == null) {
            licenseInfoBean = this.connection.getLicenseInfo();
        }
    }

    public String getETLVersion(){
        init();
        return this.licenseInfoBean.getReleaseTypeName();
    }

    public String getVersionType() {
        init();
        return this.licenseInfoBean.getVersionTypeName();
    }

    public Date getExpireDate(){
        init();
        return this.licenseInfoBean.getExpireDate();
    }

    public boolean isTrial() {
        init();
        return this.licenseInfoBean.isTrial();
    }

    /**
     * Reports the bean's big-data flag as the enterprise-install answer.
     */
    public boolean isEnterpriseInstall() {
        init();
        return this.licenseInfoBean.isBigDataVersion();
    }

    public String getHardwareId() {
        init();
        return this.licenseInfoBean.getMac();
    }

    public String getLicenseUser() {
        init();
        return this.licenseInfoBean.getUserName();
    }

    /**
     * Not cached: each call sends a new get to the scheduler path on the connection.
     */
    public String getOsName() {
        return this.connection.get("/api/scheduler/os/name");
    }

    public String getArch(){
        return this.connection.get("/api/scheduler/arch");
    }

    public String getOsVersion(){
        return this.connection.get("/api/scheduler/os/version");
    }

    public String getProjectName() {
        init();
        return this.licenseInfoBean.getProjectName();
    }

    public String getSeriesNo() {
        init();
        return this.licenseInfoBean.getSerialNo();
    }

    /**
     * Returns the same version type name as getVersionType.
     */
    public String getServerType() {
        init();
        return this.licenseInfoBean.getVersionTypeName();
    }

    public String getHardwareType() {
        return null;
    }

    public Properties getLicenseProperties() {
        return null;
    }

    public int getExecutorCount() {
        init();
        return this.licenseInfoBean.getExecutorCount();
    }

    public String getDatasourceCount() {
        init();
        return this.licenseInfoBean.getDataSourceCount();
    }

    public String getFlowCount(){
        init();
        return this.licenseInfoBean.getFlowCount();
    }
}
