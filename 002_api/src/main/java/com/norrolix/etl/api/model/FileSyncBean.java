/*
 * Declares an empty BaseBean subtype holding only a fixed serialVersionUID.
 */
package com.norrolix.etl.api.model;

/**
 * 文件同步对象，由 FileSyncService 使用
 */
public class FileSyncBean extends BaseBean {
	private static final long serialVersionUID = -1099969901651212784L;
}
