/*
 * Maps a three-number structured database type to Java through the JDBC SQLData interface. The
 * driver calls readSQL when materializing a value and writeSQL when sending one back, and both
 * must handle the attributes in the type's declared order: X, Y, then Z. getSQLTypeName reports
 * "SDO_POINT_TYPE" until readSQL replaces it with the name the driver passes in.
 */
package com.norrolix.etl.api.model;

import java.math.BigDecimal;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;

/**
 * @ClassName OracleSDOPointType
 * @Description Oracle的SDO_POINT_TYPE的数据的对象
 */
public class OracleSDOPointType implements SQLData {
    //类型的名称
    private String sqlTypeName = "SDO_POINT_TYPE";
    //x number,
    private BigDecimal SDO_POINT_X;
    //y number,
    private BigDecimal SDO_POINT_Y;
    //z number
    private BigDecimal SDO_POINT_Z;

    @Override
    public String getSQLTypeName() throws SQLException {
        return this.sqlTypeName;
    }

    @Override
    public void readSQL(SQLInput stream, String typeName) throws SQLException {
        // Keeps the driver-supplied type name, so a value that was read and is then written back
        // reports the same type it came from.
        this.sqlTypeName = typeName;
        // SQLInput is positional, so reordering these reads would assign the values to the wrong
        // coordinates.
        SDO_POINT_X = stream.readBigDecimal();
        SDO_POINT_Y = stream.readBigDecimal();
        SDO_POINT_Z = stream.readBigDecimal();
    }

    @Override
    public void writeSQL(SQLOutput stream) throws SQLException {
        // The write order must mirror readSQL so the attributes land in the same positions they
        // were read from.
        stream.writeBigDecimal(SDO_POINT_X);
        stream.writeBigDecimal(SDO_POINT_Y);
        stream.writeBigDecimal(SDO_POINT_Z);
    }

    /**
     * 获取SDO_POINT_X
     * @return
     */
    public BigDecimal getSDO_POINT_X() {
        return SDO_POINT_X;
    }

    /**
     * 设置SDO_POINT_X
     * @param SDO_POINT_X
     */
    public void setSDO_POINT_X(BigDecimal SDO_POINT_X) {
        this.SDO_POINT_X = SDO_POINT_X;
    }

    /**
     * 获取SDO_POINT_Y
     * @return
     */
    public BigDecimal getSDO_POINT_Y() {
        return SDO_POINT_Y;
    }

    /**
     * 设置SDO_POINT_Y
     * @param SDO_POINT_Y
     */
    public void setSDO_POINT_Y(BigDecimal SDO_POINT_Y) {
        this.SDO_POINT_Y = SDO_POINT_Y;
    }

    /**
     * 获取SDO_POINT_Z
     * @return
     */
    public BigDecimal getSDO_POINT_Z() {
        return SDO_POINT_Z;
    }

    /**
     * 设置SDO_POINT_Z
     * @param SDO_POINT_Z
     */
    public void setSDO_POINT_Z(BigDecimal SDO_POINT_Z) {
        this.SDO_POINT_Z = SDO_POINT_Z;
    }
}
