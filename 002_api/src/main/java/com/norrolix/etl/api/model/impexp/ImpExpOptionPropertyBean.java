/*
 * Holds three import option names as static String constants, each equal to its own field name.
 */
package com.norrolix.etl.api.model.impexp;

/**
 * 封装导入对象时的属性参数对象
 */
public class ImpExpOptionPropertyBean {
	public static String REMOVE_ALL = "REMOVE_ALL";
	public static String OVERWRITE_SAME = "OVERWRITE_SAME";
	public static String SKIP_SAME = "SKIP_SAME";
}
