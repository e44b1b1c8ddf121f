/*
 * Keeps one static table from each supported operator symbol to its localized label, filled once
 * when the class loads. Because the table is a LinkedHashMap, iterating it returns entries in
 * insertion order, from + through !.
 */
package com.norrolix.etl.api.expr;

import com.norrolix.etl.api.resource.i18n.Messages;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 运算符
 * <br>
 * 
 */
public class SystemOperator {

	private static Map<String, String> operatorMap = new LinkedHashMap<String, String>();

	static {
		// Labels are read from the Messages constants once, here, so they keep whatever values
		// those constants hold when this class is loaded.
		operatorMap.put("+", Messages.SystemOperator_Add);
		operatorMap.put("-", Messages.SystemOperator_Minus);
		operatorMap.put("*", Messages.SystemOperator_Mutiple);
		operatorMap.put("/", Messages.SystemOperator_Division);
		operatorMap.put("%", Messages.SystemOperator_9);
		operatorMap.put("()", Messages.SystemOperator_11);
		operatorMap.put("==", Messages.SystemOperator_13);
		operatorMap.put("!=", Messages.SystemOperator_15);
		operatorMap.put(">", Messages.SystemOperator_17);
		operatorMap.put("<", Messages.SystemOperator_19);
		operatorMap.put(">=", Messages.SystemOperator_21);
		operatorMap.put("<=", Messages.SystemOperator_23);
		operatorMap.put("&&", Messages.SystemOperator_25);
		operatorMap.put("||", Messages.SystemOperator_27);
		operatorMap.put("? :", Messages.SystemOperator_29);
		operatorMap.put("&", Messages.SystemOperator_31);
		operatorMap.put("|", Messages.SystemOperator_33);
		operatorMap.put("^", Messages.SystemOperator_35);
		operatorMap.put("!", Messages.SystemOperator_39);
	}

	/**
	 * Returns the static map itself rather than a copy, so a change made by one caller is visible
	 * to every other caller.
	 */
	public static Map<String, String> getOperatorMap() {
		return operatorMap;
	}

}
