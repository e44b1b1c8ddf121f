/*
 * Extends BaseBean with the host and port of an MPP instance. Both are stored as plain strings
 * through simple accessors, so the port is never parsed or range-checked here.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.BaseBean;

/**
 * 继承实体类，添加Mpp实例的主机和端口字段
 * 
 */
public class MppInstanceBean extends BaseBean
{
    private static final long serialVersionUID = 562583583008329123L;
    private String mppHost;
    private String mppPort;

    public void setMppHost(String mppHost)
    {
        this.mppHost = mppHost;
    }

    public String getMppHost()
    {
        return mppHost;
    }

    public void setMppPort(String mppPort)
    {
        this.mppPort = mppPort;
    }

    public String getMppPort()
    {
        return mppPort;
    }
}
