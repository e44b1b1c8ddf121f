/*
 * Holds what to do with an input file after it has been handled. It stores one operation code from
 * the constants below and a free-text operationInfo that gives the details the operation needs.
 */
package com.norrolix.etl.api.model;

/**
 *              文件输入节点的文件处理策略
 */
public class FilePolicyBean extends SimpleBean
{

    private static final long serialVersionUID = -2302590332964682962L;
    public static final int NONE = 0;
    public static final int MOVE = 1;
    public static final int COPY = 2;
    public static final int DELETE = 3;
    public static final int ADD_PREFIX = 4;
    public static final int ADD_SUFFIX = 5;
    /**
     * Not initialised, so a new bean holds 0, which is NONE.
     */
    private int              fileOperation;
    private String operationInfo;
	
    /**
     * NONE,MOVE,COPY,DELETE,ADD_PREFIX,ADD_SUFFIX
     * @return 
     */
    public int getFileOperation()
    {
        return fileOperation;
    }
    
    /**
     * NONE,MOVE,COPY,DELETE,ADD_PREFIX,ADD_SUFFIX
     * @param fileOperation
     */
    public void setFileOperation(int fileOperation)
    {
        this.fileOperation = fileOperation;
    }
    
    /**
     * 设置文件处理操作的附加信息
     * @param operationInfo
     */
    public void setOperationInfo(String operationInfo ){
        this.operationInfo = operationInfo ;
    }
    
    public String getOperationInfo(){
        return operationInfo;
    }
    
    /**
     * Inherited clone is enough here, because both fields are an int and a String.
     */
    public FilePolicyBean clone(){
        return (FilePolicyBean)super.clone();
    }
 
}
