/*
 * Declares an empty BaseBean subtype holding only a fixed serialVersionUID.
 */
package com.norrolix.etl.api.model;

/**
 * 元数据版本恢复对象，由 MetadataVersionService 使用
 */
public class RecoverObjBean extends BaseBean {
	private static final long serialVersionUID = 398434715812787513L;
}
