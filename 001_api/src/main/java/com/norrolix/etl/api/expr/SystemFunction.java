/*
 * Holds the FunctionAnnotation marker, kept at run time so reflection can find the methods usable
 * in expressions and read their order, category, parameter and description keys.
 */
package com.norrolix.etl.api.expr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 系统函数
 */
public class SystemFunction {

	/**
	 * 标注可在表达式中调用的函数：顺序、类别、参数说明、描述（类别、参数、描述为国际化资源的键）
	 */
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.METHOD)
	public @interface FunctionAnnotation {
		String order();

		String category();

		String param();

		String desc();
	}
}
