/*
 * Pairs a value with the number of the message it came from. This lets a first or last value be
 * tracked together with its position in the stream.
 */
package com.norrolix.etl.api.model;

import java.io.Serializable;

/**
 * 值及其对应的消息序号
 */
public class FirstLastValue implements Serializable
{
    
    private static final long serialVersionUID = -2700892149858170329L;
    
    private Object            value;
    
    /**
     * Defaults to 0 until set.
     */
    private long              messageNumber;
    
    public Object getValue()
    {
        return value;
    }
    
    public void setValue(Object value)
    {
        this.value = value;
    }
    
    public long getMessageNumber()
    {
        return messageNumber;
    }
    
    public void setMessageNumber(long messageNumber)
    {
        this.messageNumber = messageNumber;
    }
}
