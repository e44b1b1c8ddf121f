/*
 * An unchecked exception for failed data type conversions. It can also carry an origin line
 * string, read back through getOriginLine.
 */
package com.norrolix.etl.api.util;

public class DataTypeConvertException extends RuntimeException {

    private static final long serialVersionUID = 5699987901273915874L;
    /**
     * Only the three-argument constructor sets this, so it stays null for every other constructor.
     */
    private String originLine;
    public DataTypeConvertException() {
    }

    public DataTypeConvertException(String message, Throwable cause) {
        super(message, cause);
    }
    
    public DataTypeConvertException(String message, String originLine, Throwable cause) {
        super(message, cause);
        this.originLine = originLine;
    }

    public DataTypeConvertException(String message) {
        super(message);
    }

    public DataTypeConvertException(Throwable cause) {
        super(cause);
    }

	public String getOriginLine() {
		return originLine;
	}
}
