package com.norrolix.etl.api.model;

import java.util.Date;

/**
 * DBF数据集参数JavaBean类
 */
public class DBFDataSetParamBean extends BaseBean {

    /**
     * Description:串行化ID
     */
    private static final long serialVersionUID = -5499285975476634562L;
    
    /**
     * 文件路径
     */
    private String filePath;
    /**
     * 字符集
     */
    private String charset;
    /**
     * 创建者
     */
    private long CreateUser;
    /**
     * 创建时间
     */
    private Date CreateTime; 
    /**
     * 是否为追加写入文件
     */
    private boolean appendWrite;
    

    /** 
     * 获取filePath
     * @return the filePath
     */
    public String getFilePath() {
        return filePath;
    }
    /** 
     * 设置filePath
     * @param filePath the filePath to set
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    } 
    
    /** 
     * 获取CreateUser
     * @return the CreateUser
     */
    public long getCreateUser() {
        return CreateUser;
    }
    /** 
     * 设置CreateUser
     * @param createUser the CreateUser to set
     */
    public void setCreateUser(long createUser) {
        this.CreateUser = createUser;
    }
       
    /** 
     * 获取CreateTime
     * @return the CreateTime
     */
    public Date getCreateTime() {
        return CreateTime;
    }
    /** 
     * 设置CreateTime
     * @param createTime the CreateTime to set
     */
    public void setCreateTime(Date createTime) {
        this.CreateTime = createTime;
    }
    /** 
     * 获取charset
     * @return the charset
     */
    public String getCharset() {
        return charset;
    }
    /** 
     * 设置charset
     * @param charset the charset to set
     */
    public void setCharset(String charset) {
        this.charset = charset;
    }
    /** 
     * 获取appendWrite
     * @return the appendWrite
     */
    public boolean isAppendWrite() {
        return appendWrite;
    }
    /** 
     * 设置appendWrite
     * @param appendWrite the appendWrite to set
     */
    public void setAppendWrite(boolean appendWrite) {
        this.appendWrite = appendWrite;
    }
    
}
