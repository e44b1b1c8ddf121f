package com.norrolix.etl.api.model;

import java.io.Serializable;

public final class PartitionBean implements Serializable {
    
    /**
     * 几个顺序分区:
     * 先处理完job最前端的那一个节点,再处理上级节点
     */
    public static final String TYPE_SEQUENCE = "SEQUENCE";
    
    /**
     * 某列或多列求HashCode然后按组分分区
     * <br>example:<br>
     * <code>1. hash(${selected columns})<br>
     *       2. hash(changeRecord.get("1"))</code>
     */
    public static final String TYPE_HASH = "HASH";
    
    /**
     * 随机分区
     */
    public static final String TYPE_RANDOM = "RANDOM";
    
    /**
     * 某列或多列求模后分区
     * <br>example:<br>
     * <code>1. ${selected columns} mod ${partition thread count}<br>
     *       2. changeRecord.get("1") mod ${partition thread count}</code>
     */
    public static final String TYPE_MOD = "MOD";
    
    /**
     * 指定数据范围,数据只能进入对应范围
     * <br>example:<br>
     * <code>1. column01>1000: means column01 values that > 1000 will be put to this partition
     *    <br>2. column01<=1000 && changeRecord.get("1")<1000</code>
     */
    public static final String TYPE_RANGE = "RANGE";
    
    /**
     * 所有原始数据进入每一个分区,除去原始数据,不会再额外产生其它记录
     */
    public static final String TYPE_ALL = "ALL";
    
    /**
     * 由ETL程序自动分区
     */
    public static final String TYPE_AUTO = "AUTO";
    
    /**
     * 进入每一个订阅相同的分区
     */
    public static final String TYPE_SAME = "SAME";
    
    private static final long serialVersionUID = -2938393899196070356L;
    
    private String partitionType;

    public String getPartitionType() {
        return partitionType;
    }

    public void setPartitionType(String partitionType) {
        this.partitionType = partitionType;
    }    
    
}
