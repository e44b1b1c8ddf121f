/*
 * Holds the settings of an encryption transform: a key string, the field names it applies to and a
 * boolean flag.
 */
package com.norrolix.etl.api.model.transform;

public class EncryptRuleBean extends TransformRuleBean {

    private static final long serialVersionUID = -6179009134079632033L;

    private String encryptKey;
    private String[] fieldNames;
    /**
     * The accessors are isEncrypt/setEncrypt, so under JavaBeans naming the property is "encrypt",
     * not "isEncrypt".
     */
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

}
