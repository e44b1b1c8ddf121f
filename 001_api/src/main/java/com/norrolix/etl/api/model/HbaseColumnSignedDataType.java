/*
 * Pairs a DataType with a signed/unsigned flag and defines equality so that the flag only counts
 * for types where signedness is distinguished. The static distinguishSignedUnsigned decides which
 * types those are. equals consults it on this object's type: matching types with different flags
 * compare equal when the type ignores signedness. New instances are SIGNED unless the two-argument
 * constructor says otherwise.
 */
package com.norrolix.etl.api.model;

public class HbaseColumnSignedDataType {

	public static final int UNSIGNED = 0;
	public static final int SIGNED = 1;
	
	/**
	 * 是否区分SIGNED和UNSIGNED
	 * @param dataType
	 */
	public static boolean distinguishSignedUnsigned(DataType dataType){
		// Returns false for exactly these six types and true for any other DataType, including
		// null.
		if(dataType == DataType.String || 
				dataType == DataType.Boolean ||
				dataType == DataType.Decimal || 
				dataType == DataType.Binary || 
				dataType == DataType.Clob || 
				dataType == DataType.Blob){
			return false;
		}
		return true;
	}
	
	private DataType dataType;
	/**
	 * Only the one-argument constructor relies on this default of SIGNED.
	 */
	private int columnSigned = SIGNED;

	public HbaseColumnSignedDataType(DataType dataType) {
		this.dataType = dataType;
	}
	
	public HbaseColumnSignedDataType(DataType dataType, int columnSigned) {
		this.dataType = dataType;
		this.columnSigned = columnSigned;
	}

	public DataType getDataType() {
		return dataType;
	}

	public void setDataType(DataType dataType) {
		this.dataType = dataType;
	}

	public int getColumnSigned() {
		return columnSigned;
	}

	public void setColumnSigned(int columnSigned) {
		this.columnSigned = columnSigned;
	}

	@Override
	public boolean equals(Object object) {
		if (object == this)
			return true;
		if (object == null || !(object instanceof HbaseColumnSignedDataType))
			return false;
		HbaseColumnSignedDataType another = (HbaseColumnSignedDataType) object;
		// Two String instances, one UNSIGNED and one SIGNED, are equal because String ignores
		// signedness. Two instances of a type outside the list of six are equal only if their
		// flags match.
		if(another.getDataType().equals(this.dataType) && (distinguishSignedUnsigned(this.dataType) && another.getColumnSigned() == this.columnSigned || !distinguishSignedUnsigned(this.dataType))){
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// A constant hash stays consistent with equals even when equals ignores the flag, at the
		// cost of putting every instance in one hash bucket.
		return 0;
	}
}
