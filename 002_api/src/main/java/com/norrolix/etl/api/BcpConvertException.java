/*
 * An unchecked exception that wraps a lower-level cause, given through its only constructor.
 */
package com.norrolix.etl.api;

/**
 * sql server 格式有别于其他数据库, 需要自己实现转换,当转换失败时会有该异常.
 * 
 * 
 */
public class BcpConvertException extends RuntimeException {

    private static final long serialVersionUID = -2799637686637671842L;

    public BcpConvertException(Throwable e) {
        super(e);
    }
}
