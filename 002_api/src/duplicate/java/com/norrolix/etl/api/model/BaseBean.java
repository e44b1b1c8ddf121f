/*
 * Root bean that gives every model an identity keyed only on a long id, plus a transient
 * page-display payload, shallow cloning and XML output through the XMLSerializer singleton.
 */
package com.norrolix.etl.api.model;

import com.norrolix.etl.api.util.IdGenerator;
import com.norrolix.etl.api.util.XMLSerializer;

import java.io.Serializable;
import java.io.Writer;

/**
 * 基类，所有bean都要继承此类
 */
public class BaseBean implements Serializable,Cloneable {
	private static final long serialVersionUID = -8018176926766270955L;
	/** id */
	protected long id;
	/** 存放其他数据 */	
	protected transient Object data;
	
	protected final void initiateId(){
		this.id = IdGenerator.generate();
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int hashCode() {		
		return new Long(id).hashCode();
	}
	
	/**
	 * Equality needs the same non-zero id, so two beans still at id 0 are equal only to
	 * themselves.
	 */
	public boolean equals(Object o) {
		if(o == this) return true;

		return o != null && o instanceof BaseBean && this.id == ((BaseBean)o).id && this.id != 0;
	}
	
	/**
	 * Returns a fresh value from IdGenerator without storing it; initiateId() is the method that
	 * stores one.
	 */
	public long generateId(){
		return IdGenerator.generate();
	}
	
	/**
	 * Shallow copy through Object.clone, so the data object is shared; being transient, data is
	 * also skipped by serialization.
	 */
	public BaseBean clone(){
		try {
			return (BaseBean)super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}	
	
	public String toXML(){
		return XMLSerializer.getInstance().toXML(this);
	}
	
	public void toXML(Writer out){
		XMLSerializer.getInstance().toXML(this, out);
	}

	/**
	 * 返回其他数据，与页面展示相关
	 * 
	 * @return 其他数据
	 */
	public Object getData() {
		return data;
	}

	/**
	 * 设置其他数据，与页面展示相关
	 * 
	 * @param data
	 *            其他数据
	 */
	public void setData(Object data) {
		this.data = data;
	}
}
