/*
 * Base bean that can be serialized and cloned, and carries one untyped data payload.
 */
package com.norrolix.etl.api.model;

import java.io.Serializable;

public class SimpleBean  implements Serializable, Cloneable {
	private static final long serialVersionUID = -1336555708382283775L;

	/**
	 * Transient, so the payload is dropped when the bean is serialized.
	 */
	protected transient Object data;
	
	/**
	 * Equality is identity only, which stays consistent with the inherited hashCode.
	 */
	public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        return false;
    }
	
	/**
	 * Shallow copy, so the clone shares the same data object.
	 */
	public SimpleBean clone()
	{
		try {
			return (SimpleBean) super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}
	
	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

}
