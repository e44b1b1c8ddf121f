/*
 * Describes what to do with a file: fileOperation holds one of the six codes declared here, and
 * operationInfo carries a free-form string for that operation. clone returns the superclass copy
 * cast to this type.
 */
package com.norrolix.etl.api.model;

public class FilePolicyBean extends BaseBean {
    private static final long serialVersionUID = -2302590332964682962L;
    
    public static final int NONE = 0;
    public static final int MOVE = 1;
    public static final int COPY = 2;
    public static final int DELETE = 3;
    public static final int ADD_PREFIX = 4;
    public static final int ADD_SUFFIX = 5;
    
    
    /**
     * Has no initializer, so a new bean holds 0, the same value as NONE.
     */
    private int fileOperation;
    private String operationInfo;

    public int getFileOperation() {
        return fileOperation;
    }

    public void setFileOperation(int fileOperation) {
        this.fileOperation = fileOperation;
    }

    public void setOperationInfo(String operationInfo) {
        this.operationInfo = operationInfo;
    }

    public String getOperationInfo() {
        return operationInfo;
    }



    public FilePolicyBean clone() {
        return (FilePolicyBean) super.clone();
    }
}
