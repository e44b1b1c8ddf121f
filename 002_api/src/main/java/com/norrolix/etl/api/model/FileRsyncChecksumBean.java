/*
 * Holds one checksum record for a block of a file within a flow. offset and len locate the block,
 * weak holds an int checksum, and strong holds a byte array. Like FileRTSyncBean, it gets a
 * generated id or a caller-supplied one.
 */
package com.norrolix.etl.api.model;

public class FileRsyncChecksumBean extends BaseBean {

    private static final long serialVersionUID = 1241621750667150949L;
    private long fileId;
    private long flowId;
    private long offset;
    private int len;
    private int weak;
    /**
     * The array is stored and returned by reference, so changes made through getStrong alter this
     * bean, and changes to an array after setStrong do too.
     */
    private byte[] strong;
    
    public FileRsyncChecksumBean() {
        setId(generateId());
    }
    
    public FileRsyncChecksumBean(long id) {
        setId(id);
    }
    
    public long getFileId() {
        return fileId;
    }
    public void setFileId(long fileId) {
        this.fileId = fileId;
    }
    public void setFlowId(long flowId) {
        this.flowId = flowId;
    }
    public long getFlowId() {
        return flowId;
    }
    public long getOffset() {
        return offset;
    }
    public void setOffset(long offset) {
        this.offset = offset;
    }
    public int getLen() {
        return len;
    }
    public void setLen(int len) {
        this.len = len;
    }
    public int getWeak() {
        return weak;
    }
    public void setWeak(int weak) {
        this.weak = weak;
    }
    public byte[] getStrong() {
        return strong;
    }
    public void setStrong(byte[] strong) {
        this.strong = strong;
    }
    
}
