/*
 * Holds an Oracle SDO_GEOMETRY value read through JDBC custom type mapping, and exposes its parts
 * as numbers. The driver calls readSQL, which reads the five attributes in order: gtype, srid, the
 * point object, the element-info array and the ordinate array. Each BigDecimal field has an *_AS_*
 * getter that converts it to a primitive value and substitutes a fixed value wherever a part is
 * null. equals and hashCode both use the same values: gtype, srid, the three point coordinates,
 * and both arrays compared element by element.
 */
package com.norrolix.etl.api.model;

import com.norrolix.common.log.Log;
import com.norrolix.common.log.LogFactory;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Connection;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;
import java.util.Arrays;

/**
 * @ClassName OracleSDOGeometry
 * @Description Oracle的SDO_GEOMETRY的数据的对象
 */
public class OracleSDOGeometry implements SQLData {
    //SDO_GEOMETRY的字段的个数
    public static int FIELDS_COUNT = 5;
    //日志
    protected final static Log log = LogFactory.getLog(OracleSDOGeometry.class);
    //数据库种类
    private String dbType;
    //sql类型的名称
    private String sqlTypeName = "SDO_GEOMETRY";

    //SDO_GEOMETRY的字段
    //gtype NUMBER ,
    private BigDecimal SDO_GTYPE;
    //srid NUMBER ,
    private BigDecimal SDO_SRID;
    //point SDO_POINT_TYPE,
    private OracleSDOPointType SDO_POINT_TYPE;
    //elem_info SDO_ELEM_INFO_ARRAY,
    private BigDecimal[] SDO_ELEM_INFO_ARRAY;
    //ordinates SDO_ORDINATE_ARRAY
    private BigDecimal[] SDO_ORDINATE_ARRAY;

    /**
     * Raw JDBC Array handles returned by the stream; the BigDecimal arrays above are unpacked from
     * them in readSQL.
     */
    private Array infoArr;
    private Array ordinateArr;

    /**
     * SDO_GTYPE字段的get方法
     */
    public BigDecimal getSDO_GTYPE() {
        return SDO_GTYPE;
    }

    /**
     * SDO_GTYPE字段的get数值方法
     * @return 字段的数值
     */
    public int getSDO_GTYPE_AS_INT() {
        // A null gtype reads as 0.
        return null == SDO_GTYPE ? 0 : SDO_GTYPE.intValue();
    }

    /**
     * SDO_GTYPE字段的set方法
     * @param sdoGtype 字段值
     */
    public void setSDO_GTYPE(BigDecimal sdoGtype) {
        this.SDO_GTYPE = sdoGtype;
    }

    /**
     * SDO_SRID字段的get方法
     */
    public BigDecimal getSDO_SRID() {
        return SDO_SRID;
    }

    /**
     * SDO_SRID字段的get数值方法
     * @return 字段的数值
     */
    public int getSDO_SRID_AS_INT() {
        // A null SRID reads as -1, unlike gtype, which falls back to 0.
        return null == SDO_SRID ? -1 : SDO_SRID.intValue();
    }

    /**
     * SDO_SRID字段的set方法
     * @param sdoSrid 字段值
     */
    public void setSDO_SRID(BigDecimal sdoSrid) {
        this.SDO_SRID = sdoSrid;
    }

    /**
     * SDO_POINT_TYPE字段的set方法
     * @param sdoPointType 字段值
     */
    public void setSDO_POINT_TYPE(OracleSDOPointType sdoPointType) {
        this.SDO_POINT_TYPE = sdoPointType;
    }

    /**
     * SDO_POINT_TYPE字段的get方法
     * @return 字段值
     */
    public OracleSDOPointType getSDO_POINT_TYPE() {
        return SDO_POINT_TYPE;
    }

    /**
     * SDO_POINT_TYPE字段的数值get方法
     * @return 字段的数值
     */
    public double[] getSDO_POINT_TYPE_AS_DOUBLE_ARRAY() {
        // A missing point gives null instead of an array. Each missing coordinate becomes NaN, so
        // X=1.5, Y=2 and a null Z give {1.5, 2.0, NaN}.
        if (null == SDO_POINT_TYPE) {
            return null;
        }
        BigDecimal SDO_POINT_X = SDO_POINT_TYPE.getSDO_POINT_X();
        BigDecimal SDO_POINT_Y = SDO_POINT_TYPE.getSDO_POINT_Y();
        BigDecimal SDO_POINT_Z = SDO_POINT_TYPE.getSDO_POINT_Z();

        return new double[]{
                null == SDO_POINT_X ? Double.NaN : SDO_POINT_X.doubleValue(),
                null == SDO_POINT_Y ? Double.NaN : SDO_POINT_Y.doubleValue(),
                null == SDO_POINT_Z ? Double.NaN : SDO_POINT_Z.doubleValue()};
    }

    /**
     * SDO_ELEM_INFO_ARRAY字段的get方法
     */
    public BigDecimal[] getSDO_ELEM_INFO_ARRAY() {
        return SDO_ELEM_INFO_ARRAY;
    }

    /**
     * SDO_ELEM_INFO_ARRAY字段的数值get方法
     * @return 字段的数值
     */
    public int[] getSDO_ELEM_INFO_ARRAY_AS_INT() {
        // Null entries become 0, so {1, null, 1} gives {1, 0, 1}. The length and positions match
        // the source array.
        if (null == SDO_ELEM_INFO_ARRAY) {
            return null;
        }
        int len = SDO_ELEM_INFO_ARRAY.length;
        int[] result = new int[SDO_ELEM_INFO_ARRAY.length];
        for (int i = 0; i < len; i++) {
            result[i] = null == SDO_ELEM_INFO_ARRAY[i] ? 0 : SDO_ELEM_INFO_ARRAY[i].intValue();
        }
        return result;
    }

    /**
     * SDO_ELEM_INFO_ARRAY字段的set方法
     * @param sdoElemInfoArray 字段值
     */
    public void setSDO_ELEM_INFO_ARRAY(BigDecimal[] sdoElemInfoArray) {
        this.SDO_ELEM_INFO_ARRAY = sdoElemInfoArray;
    }

    /**
     * SDO_ORDINATE_ARRAY字段的get方法
     */
    public BigDecimal[] getSDO_ORDINATE_ARRAY() {
        return SDO_ORDINATE_ARRAY;
    }

    /**
     * SDO_ORDINATE_ARRAY字段的数值get方法
     * @return 字段的数值
     */
    public double[] getSDO_ORDINATE_ARRAY_AS_DOUBLE() {
        // Null entries become NaN rather than being dropped, so each index still lines up with the
        // source ordinate array.
        if (null == SDO_ORDINATE_ARRAY) {
            return null;
        }
        int len = SDO_ORDINATE_ARRAY.length;
        double[] result = new double[SDO_ORDINATE_ARRAY.length];
        for (int i = 0; i < len; i++) {
            result[i] = null == SDO_ORDINATE_ARRAY[i] ? Double.NaN : SDO_ORDINATE_ARRAY[i].doubleValue();
        }
        return result;
    }

    /**
     * SDO_ORDINATE_ARRAY字段的set方法
     * @param SDO_ORDINATE_ARRAY 字段值
     */
    public void setSDO_ORDINATE_ARRAY(BigDecimal[] SDO_ORDINATE_ARRAY) {
        this.SDO_ORDINATE_ARRAY = SDO_ORDINATE_ARRAY;
    }

    @Override
    public String getSQLTypeName() throws SQLException {
        return sqlTypeName;
    }

    @Override
    public void readSQL(SQLInput stream, String typeName) throws SQLException {
        // SQLInput hands out attributes strictly in declaration order, so these reads must keep
        // the gtype, srid, point, elem_info, ordinates sequence. Reordering them would put values
        // into the wrong fields or fail on a type mismatch.
        this.sqlTypeName = typeName;
        this.SDO_GTYPE = stream.readBigDecimal();
        this.SDO_SRID = stream.readBigDecimal();
        // This cast only succeeds when the connection's type map binds the point attribute type to
        // OracleSDOPointType.
        this.SDO_POINT_TYPE = (OracleSDOPointType) stream.readObject();
        this.infoArr = stream.readArray();
        if (this.infoArr != null) {
            // The cast assumes the driver returns NUMBER elements as BigDecimal. If the SQL array
            // is null, the field keeps its current value, which is null on a new object.
            this.SDO_ELEM_INFO_ARRAY = (BigDecimal[]) this.infoArr.getArray();
        }
        this.ordinateArr = stream.readArray();
        if (this.ordinateArr != null) {
            this.SDO_ORDINATE_ARRAY = (BigDecimal[]) this.ordinateArr.getArray();
        }
    }

    @Override
    public void writeSQL(SQLOutput stream) throws SQLException {

    }

    public void setConnection(Connection connection) {

    }

    /**
     * 设置数据库种类
     * @param dbType
     */
    public void setDbType(String dbType) {
        this.dbType = dbType;
    }

    /**
     * 获取数据库种类
     * @return
     */
    public String getDbType() {
        return this.dbType;
    }

    @Override
    public String toString() {
        // Returns a fixed label, not the geometry's contents.
        return "<SDO_GEOMETRY对象类型>";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || !(obj instanceof OracleSDOGeometry)) {
            return false;
        }
        OracleSDOGeometry other = (OracleSDOGeometry) obj;
        // gtype and srid are compared first, as a pair; each later group is checked only if the
        // one before it matched. BigDecimal.equals also compares scale, so 2.0 and 2.00 count as
        // different here.
        Object[] values = new Object[]{SDO_GTYPE, SDO_SRID};
        Object[] otherValues = new Object[]{other.getSDO_GTYPE(), other.getSDO_SRID()};
        boolean result = isArrayEquals(values, otherValues);
        if (!result) {
            return false;
        }
        result = isSDOPointTypeEquals(SDO_POINT_TYPE, other.getSDO_POINT_TYPE());
        if (!result) {
            return false;
        }
        result = isArrayEquals(SDO_ELEM_INFO_ARRAY, other.getSDO_ELEM_INFO_ARRAY());
        if (!result) {
            return false;
        }
        result = isArrayEquals(SDO_ORDINATE_ARRAY, other.getSDO_ORDINATE_ARRAY());
        if (!result) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: the point is hashed by its three coordinates, not by its own hashCode,
        // to agree with isSDOPointTypeEquals. A null point, and any null array via
        // Arrays.hashCode, adds 0.
        int result = Arrays.hashCode(new Object[]{SDO_GTYPE, SDO_SRID});
        int pointHash = 0;
        if (null != SDO_POINT_TYPE) {
            pointHash = Arrays.hashCode(new Object[]{SDO_POINT_TYPE.getSDO_POINT_X(),
                    SDO_POINT_TYPE.getSDO_POINT_Y(), SDO_POINT_TYPE.getSDO_POINT_Z()});
        }
        result = 31 * result + pointHash;
        result = 31 * result + Arrays.hashCode(SDO_ELEM_INFO_ARRAY);
        result = 31 * result + Arrays.hashCode(SDO_ORDINATE_ARRAY);
        return result;
    }

    /**
     * 判断两个point对象是否相等
     *
     * @param point1 对象1
     * @param point2 对象2
     * @return
     */
    private boolean isSDOPointTypeEquals(OracleSDOPointType point1, OracleSDOPointType point2) {
        // Covers two references to the same point and two nulls; after the next check, both points
        // are known to be non-null.
        if (point1 == point2) {
            return true;
        }
        if (null == point1 || null == point2) {
            return false;
        }
        Object[] values = new Object[]{point1.getSDO_POINT_X(), point1.getSDO_POINT_Y(), point1.getSDO_POINT_Z()};
        Object[] otherValues = new Object[]{point2.getSDO_POINT_X(), point2.getSDO_POINT_Y(), point2.getSDO_POINT_Z()};
        return isArrayEquals(values, otherValues);
    }

    /**
     * 判断两个数组是否相等
     *
     * @param array1 数组1
     * @param array2 数组2
     * @return
     */
    private boolean isArrayEquals(Object[] array1, Object[] array2) {
        if (array1 == array2) {
            return true;
        }
        if (null == array1 || null == array2) {
            return false;
        }
        int length = array1.length;
        if (array2.length != length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            Object o1 = array1[i];
            Object o2 = array2[i];
            // Same reference or both null counts as equal. After this check, the next test rejects
            // the case where exactly one side is null, so equals below never runs on null.
            if (o1 == o2) {
                continue;
            }
            if ((null == o1 && null != o2) || (null != o1 && null == o2)) {
                return false;
            }
            if (!o1.equals(o2)) {
                return false;
            }
        }
        return true;
    }
}
