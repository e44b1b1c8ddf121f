/*
 * Describes one rule that maps a column type from a source database to a destination database. The
 * source side has a type name plus begin and end values for precision and scale, while the
 * destination side has a type name with a single precision and scale. Every numeric field starts
 * at Integer.MIN_VALUE, so a field that was never assigned reads as Integer.MIN_VALUE rather than
 * 0. One constructor takes an explicit id; the other calls initiateId.
 */
package com.norrolix.etl.api.model;

public class DataTypeMappingBean extends BaseBean {
    private static final long serialVersionUID = -7277375537738558665L;
    /**
     * Int codes 0 to 2 for the decimal forms named: none, precision only, or precision with scale.
     */
    public static final int DECIMAL_TYPE_NONE = 0;
    public static final int DECIMAL_TYPE_PRECISION = 1;
    public static final int DECIMAL_TYPE_PRECISION_SCALE = 2;
    
    
    private String sourceDbType;
    private String destDbType;

    private String sourceTypeName;
    /**
     * Begin and end are set independently, and nothing here checks that begin is not greater than
     * end.
     */
    private int sourcePrecisionBegin = Integer.MIN_VALUE;
    private int sourcePrecisionEnd = Integer.MIN_VALUE;
    private int sourceScaleBegin = Integer.MIN_VALUE;
    private int sourceScaleEnd = Integer.MIN_VALUE;

    private String destTypeName;
    /**
     * Same Integer.MIN_VALUE start as the source bounds, so any code that reads these fields must
     * not treat that value as a real precision or scale.
     */
    private int destPrecision = Integer.MIN_VALUE;
    private int destScale = Integer.MIN_VALUE;


    /**
     * Assigns the given id directly to the inherited field and does not call initiateId.
     */
    public DataTypeMappingBean(long id) {
        this.id = id;
    }

    /**
     * Gets its id from the inherited initiateId instead of taking one from the caller.
     */
    public DataTypeMappingBean() {
        initiateId();
    }

    public String getSourceDbType() {
        return sourceDbType;
    }


    public void setSourceDbType(String sourceDbType) {
        this.sourceDbType = sourceDbType;
    }

    public String getDestDbType() {
        return destDbType;
    }


    public void setDestDbType(String destDbType) {
        this.destDbType = destDbType;
    }
    

    public String getSourceTypeName() {
        return sourceTypeName;
    }


    public void setSourceTypeName(String sourceTypeName) {
        this.sourceTypeName = sourceTypeName;
    }


    public int getSourcePrecisionBegin() {
        return sourcePrecisionBegin;
    }


    public void setSourcePrecisionBegin(int sourcePrecisionBegin) {
        this.sourcePrecisionBegin = sourcePrecisionBegin;
    }


    public int getSourcePrecisionEnd() {
        return sourcePrecisionEnd;
    }


    public void setSourcePrecisionEnd(int sourcePrecisionEnd) {
        this.sourcePrecisionEnd = sourcePrecisionEnd;
    }


    public int getSourceScaleBegin() {
        return sourceScaleBegin;
    }


    public void setSourceScaleBegin(int sourceScaleBegin) {
        this.sourceScaleBegin = sourceScaleBegin;
    }


    public int getSourceScaleEnd() {
        return sourceScaleEnd;
    }


    public void setSourceScaleEnd(int sourceScaleEnd) {
        this.sourceScaleEnd = sourceScaleEnd;
    }


    public String getDestTypeName() {
        return destTypeName;
    }


    public void setDestTypeName(String destTypeName) {
        this.destTypeName = destTypeName;
    }


    public int getDestPrecision() {
        return destPrecision;
    }


    public void setDestPrecision(int destPrecision) {
        this.destPrecision = destPrecision;
    }


    public int getDestScale() {
        return destScale;
    }


    public void setDestScale(int destScale) {
        this.destScale = destScale;
    }

}
