/*
 * Unchecked exception for driver failures that can carry an integer error code; constructors
 * without a code leave it at 0.
 */
package com.norrolix.etl.driver;

public class ETLDriverException extends RuntimeException {
  public static final int ERROR_CODE_NOT_LOGIN=-1;
  private static final long serialVersionUID = 6950229260582573592L;
  private int errorCode;
  
  public ETLDriverException() {
  }
  
  /**
   * Maps ERROR_CODE_NOT_LOGIN to its fixed message and every other code to an empty string.
   */
  public static final String getErrorMessage(int errorCode){
    String errorMessage="";
    switch(errorCode){
      case ERROR_CODE_NOT_LOGIN:
        errorMessage="尚未建立连接";
        break;
      default:
        errorMessage="";
        break;
    }
    return errorMessage;
  }

  public ETLDriverException(String message, Throwable cause) {
    super(message, cause);
  }

  public ETLDriverException(String message) {
    super(message);
  }

  public ETLDriverException(Throwable cause) {
    super(cause);
  }

  /**
   * The message comes from getErrorMessage, so a code such as 5 gives an empty message while
   * getErrorCode still returns 5.
   */
  public ETLDriverException(int errorCode) {
    super(getErrorMessage(errorCode));
    this.errorCode=errorCode;
  }

  public ETLDriverException(String message, Throwable cause, int errorCode) {
    super(message, cause);
    this.errorCode=errorCode;
  }

  public ETLDriverException(String message, int errorCode) {
    super(message);
    this.errorCode=errorCode;
  }

  public int getErrorCode() {
    return errorCode;
  }

}
