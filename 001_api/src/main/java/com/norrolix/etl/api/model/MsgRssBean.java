/*
 * A serializable bean with nine nullable properties, all reached only through plain getters and
 * setters. equals and hashCode are value-based over the same nine fields, read through the getters
 * and taken in the same order, so two beans with equal field values behave as the same key in
 * hash-based collections. toString prints the current hash followed by every field. OBJECT_COLUMNS
 * gives matching upper-case column names, comma-separated, in the same order as the fields.
 */
package com.norrolix.etl.api.model;

import java.io.Serializable;

public class MsgRssBean implements Serializable {
    private Long id;

    private String rssName;

    private Long createUserId;

    private String callbackUrl;

    private String requestType;

    private String requestParams;

    private Integer failedReconnectNumber;

    private Integer reconnectInterval;

    private String rssDesc;

    /**
     * Java serialization checks this value when reading a stream, so changing it makes previously
     * serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRssName() {
        return rssName;
    }

    public void setRssName(String rssName) {
        this.rssName = rssName;
    }

    public Long getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(Long createUserId) {
        this.createUserId = createUserId;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(String requestParams) {
        this.requestParams = requestParams;
    }

    public Integer getFailedReconnectNumber() {
        return failedReconnectNumber;
    }

    public void setFailedReconnectNumber(Integer failedReconnectNumber) {
        this.failedReconnectNumber = failedReconnectNumber;
    }

    public Integer getReconnectInterval() {
        return reconnectInterval;
    }

    public void setReconnectInterval(Integer reconnectInterval) {
        this.reconnectInterval = reconnectInterval;
    }

    public String getRssDesc() {
        return rssDesc;
    }

    public void setRssDesc(String rssDesc) {
        this.rssDesc = rssDesc;
    }

    @Override
    public boolean equals(Object that) {
        // Identity shortcut: the same reference is always equal, so the nine field comparisons are
        // skipped.
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        // Comparing exact classes rather than using instanceof means a subclass instance is never
        // equal to a MsgRssBean, which keeps equals symmetric.
        if (getClass() != that.getClass()) {
            return false;
        }
        MsgRssBean other = (MsgRssBean) that;
        // Each field is compared null-safely: two nulls match, a null against a non-null fails,
        // otherwise the values' own equals decides. For example, two beans with every field null
        // are equal.
        return (this.getId() == null ? other.getId() == null : this.getId().equals(other.getId()))
            && (this.getRssName() == null ? other.getRssName() == null : this.getRssName().equals(other.getRssName()))
            && (this.getCreateUserId() == null ? other.getCreateUserId() == null : this.getCreateUserId().equals(other.getCreateUserId()))
            && (this.getCallbackUrl() == null ? other.getCallbackUrl() == null : this.getCallbackUrl().equals(other.getCallbackUrl()))
            && (this.getRequestType() == null ? other.getRequestType() == null : this.getRequestType().equals(other.getRequestType()))
            && (this.getRequestParams() == null ? other.getRequestParams() == null : this.getRequestParams().equals(other.getRequestParams()))
            && (this.getFailedReconnectNumber() == null ? other.getFailedReconnectNumber() == null : this.getFailedReconnectNumber().equals(other.getFailedReconnectNumber()))
            && (this.getReconnectInterval() == null ? other.getReconnectInterval() == null : this.getReconnectInterval().equals(other.getReconnectInterval()))
            && (this.getRssDesc() == null ? other.getRssDesc() == null : this.getRssDesc().equals(other.getRssDesc()));
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiply-by-31, and a null field adds 0. With only id = 5 set, the
        // result is 31*1 + 5 = 36 after the first field, then it is multiplied by 31 eight more
        // times, wrapping on int overflow. Changing the field set here without changing equals the
        // same way would break the equals/hashCode contract.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((getId() == null) ? 0 : getId().hashCode());
        result = prime * result + ((getRssName() == null) ? 0 : getRssName().hashCode());
        result = prime * result + ((getCreateUserId() == null) ? 0 : getCreateUserId().hashCode());
        result = prime * result + ((getCallbackUrl() == null) ? 0 : getCallbackUrl().hashCode());
        result = prime * result + ((getRequestType() == null) ? 0 : getRequestType().hashCode());
        result = prime * result + ((getRequestParams() == null) ? 0 : getRequestParams().hashCode());
        result = prime * result + ((getFailedReconnectNumber() == null) ? 0 : getFailedReconnectNumber().hashCode());
        result = prime * result + ((getReconnectInterval() == null) ? 0 : getReconnectInterval().hashCode());
        result = prime * result + ((getRssDesc() == null) ? 0 : getRssDesc().hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append(" [");
        // The hash is recomputed from the current field values, so the printed value changes
        // whenever any field is set.
        sb.append("Hash = ").append(hashCode());
        sb.append(", id=").append(id);
        sb.append(", rssName=").append(rssName);
        sb.append(", createUserId=").append(createUserId);
        sb.append(", callbackUrl=").append(callbackUrl);
        sb.append(", requestType=").append(requestType);
        sb.append(", requestParams=").append(requestParams);
        sb.append(", failedReconnectNumber=").append(failedReconnectNumber);
        sb.append(", reconnectInterval=").append(reconnectInterval);
        sb.append(", rssDesc=").append(rssDesc);
        // serialVersionUID is static, so this always prints 1 regardless of the instance.
        sb.append(", serialVersionUID=").append(serialVersionUID);
        sb.append("]");
        return sb.toString();
    }

    /**
     * Nine column names, one per field and in field order, so a row selected with this list lines
     * up with the bean's properties by position.
     */
    public static final String OBJECT_COLUMNS = "ID, "
        + "RSS_NAME, "
        + "CREATE_USER_ID, "
        + "CALLBACK_URL, "
        + "REQUEST_TYPE, "
        + "REQUEST_PARAMS, "
        + "FAILED_RECONNECT_NUMBER,"
        + "RECONNECT_INTERVAL, "
        + "RSS_DESC";

}
