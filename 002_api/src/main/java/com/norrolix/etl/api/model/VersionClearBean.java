/*
 * Declares an empty BaseBean subtype holding only a fixed serialVersionUID.
 */
package com.norrolix.etl.api.model;

/**
 * 元数据版本清理，由 MetadataVersionService 使用
 */
public class VersionClearBean extends BaseBean {
	private static final long serialVersionUID = 4517054020351003171L;
}
