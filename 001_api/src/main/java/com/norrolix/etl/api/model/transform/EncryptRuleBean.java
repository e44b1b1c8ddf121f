/*
 * Carries encryption or decryption settings as plain properties: a key string, a type code, the
 * target field names and a direction flag. This class overrides neither transferColumn nor
 * doValidate, so both come from TransformRuleBean.
 */
package com.norrolix.etl.api.model.transform;

/**
 * 加/解密规则
 */
public class EncryptRuleBean extends TransformRuleBean {

	private static final long serialVersionUID = -6179009134079632033L;

	/**
	 * 缺省密钥加密
	 */
	public static final int DEFAULT_ENCRYPT = 0;
	/**
	 * 硬件加密
	 */
	public static final int HARDWARECARD_ENCRYPT = 1;

	private String encryptKey;
	/**
	 * The intended values are DEFAULT_ENCRYPT or HARDWARECARD_ENCRYPT, but the setter does not
	 * enforce them. Left unset, the field is 0, which equals DEFAULT_ENCRYPT.
	 */
	private int encryptType;

	/**
	 * Unlike the array fields in the other rules, this field starts as null rather than as an
	 * empty array.
	 */
	private String fieldNames[];
	private boolean isEncrypt;

	public String getEncryptKey() {
		return encryptKey;
	}

	public void setEncryptKey(String encryptKey) {
		this.encryptKey = encryptKey;
	}

	public String[] getFieldNames() {
		return fieldNames;
	}

	public void setFieldNames(String[] fieldNames) {
		this.fieldNames = fieldNames;
	}

	public boolean isEncrypt() {
		return isEncrypt;
	}

	public void setEncrypt(boolean isEncrypt) {
		this.isEncrypt = isEncrypt;
	}

	public void setEncryptType(int encryptType) {
		this.encryptType = encryptType;
	}

	public int getEncryptType() {
		return encryptType;
	}

}
