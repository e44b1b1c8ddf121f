/*
 * Gives model beans a long id that drives equality and hashing, XML output through the shared
 * XMLSerializer instance, and a deep-copy helper. copyValue picks a copy strategy from the runtime
 * type. It calls into copyArray, copyList and copyMap, which call copyValue again for each
 * element, so nested structures are copied level by level.
 */
package com.norrolix.etl.api.model;

import com.norrolix.common.kryo.Kryo;
import com.norrolix.common.util.kryo.KryoUtils;
import com.norrolix.etl.api.util.IdGenerator;
import com.norrolix.etl.api.util.XMLSerializer;

import java.io.Writer;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class BaseBean extends SimpleBean {
	private static final long serialVersionUID = -8018176926766270955L;

	/**
	 * Zero means no id has been assigned; equals never treats two different objects with id 0 as
	 * equal.
	 */
	protected long id;

	protected final void initiateId() {
		id = IdGenerator.generate();
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	@Override
	public int hashCode() {
		return new Long(id).hashCode();
	}

	@Override
	public boolean equals(Object object) {
		if (object == this)
			return true;
		// Any BaseBean subclass with the same nonzero id compares equal, because the check is
		// instanceof BaseBean rather than the exact class.
		return object != null && object instanceof BaseBean && id == ((BaseBean) object).id && id != 0;
	}

	/**
	 * Returns a fresh id without assigning it to this bean.
	 */
	public long generateId(){
		return IdGenerator.generate();
	}
	
	public String toXML(){
		return XMLSerializer.getInstance().toXML(this);
	}
	
	public void toXML(Writer out){
		XMLSerializer.getInstance().toXML(this, out);
	}

	@Override
	public BaseBean clone() {
		return (BaseBean) super.clone();
	}

	protected final Object copyValue(Object value) {
		if (value == null) {
			return null;
		}
		if (value instanceof BaseBean) {
			return ((BaseBean) value).clone();
		}
		// Strings and boxed primitives are shared, not copied; these checks must stay ahead of the
		// Kryo fallback at the end.
		if (value instanceof String || value instanceof Number || value instanceof Boolean
				|| value instanceof Character) {
			return value;
		}
		if (value instanceof Date) {
			return ((Date) value).clone();
		}
		if (value.getClass().isArray()) {
			return copyArray(value);
		}
		// Only ArrayList and HashMap get the element-wise path; any other List or Map
		// implementation falls through to the Kryo copy.
		if (value instanceof ArrayList<?>) {
			return copyList((ArrayList<?>) value);
		}
		if (value instanceof HashMap<?, ?>) {
			return copyMap((HashMap<?, ?>) value);
		}
		Kryo kryo = KryoUtils.getKryo();
		return kryo.copy(value);
	}

	@SuppressWarnings("unchecked")
	protected final Object copyArray(Object src) {
		Class<? extends Object> clazz = src.getClass();
		Object result = null;
		if (clazz.isArray()) {
			int length = Array.getLength(src);
			Class<?> subType = clazz.getComponentType();
			// Keeps the source component type, so a primitive array stays primitive: Array.get
			// boxes each element, copyValue returns the box itself, and Array.set unboxes it. A
			// non-array argument yields null.
			result = Array.newInstance(subType, length);
			for (int i = 0; i < length; i++) {
				Object object = Array.get(src, i);
				Array.set(result, i, copyValue(object));
			}
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	protected final HashMap copyMap(HashMap map) {
		// Cloning first keeps the map's class; each put then overwrites the entry whose key equals
		// the copied key.
		HashMap result = (HashMap) map.clone();
		for (Object key : map.keySet()) {
			Object value = map.get(key);
			result.put(copyValue(key), copyValue(value));
		}
		return result;
	}

	protected final ArrayList copyList(ArrayList list) {
		@SuppressWarnings("unchecked")
		ArrayList result = (ArrayList) list.clone();
		for (int i = 0; i < result.size(); i++) {
			result.set(i, copyValue(list.get(i)));
		}
		return result;
	}
}
