/*
 * Mutable response envelope pairing a Type tag with a string content, filled either through
 * setters or through the static factories, which turn a payload into that string form.
 */
package com.norrolix.etl.api.rest.bean;

import com.alibaba.fastjson.JSONObject;

public class MessageBean {
	private Type type;
	private String content;
	public MessageBean(){
	}
	public MessageBean(Type type,String content) {
		this.type = type;
		this.content = content;
	}
	
	/**
	 * Outcome tag; there is no default, so a bean made with the no-argument constructor has a null
	 * type until setType is called.
	 */
	public enum Type {
		success, warn, error,sessionTimeOut,exist,noexist
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public String toString() {
		return "MessageBean [type=" + type + ", content=" + content + "]";
	}

	/**
	 * Strings are kept verbatim; any other object is serialised with fastjson, so a List holding 1
	 * and 2 becomes the content [1,2].
	 */
	public static MessageBean success(Object obj) {
		if (obj instanceof String) {
			return new MessageBean(Type.success, obj.toString());
		}
		return new MessageBean(Type.success, JSONObject.toJSONString(obj));
	}
	
	public static MessageBean error(String obj) {
		if (obj instanceof String) {
			return new MessageBean(Type.error, obj.toString());
		}
		return new MessageBean(Type.error, JSONObject.toJSONString(obj));
	}
	
	/**
	 * Same conversion as success, but tagged exist.
	 */
	public static MessageBean exist(Object obj) {
		if (obj instanceof String) {
			return new MessageBean(Type.exist, obj.toString());
		}
		return new MessageBean(Type.exist, JSONObject.toJSONString(obj));
	}
}
