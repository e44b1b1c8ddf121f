/*
 * Turns REST response text into Java values via fastjson: an error JSON body raises
 * ETLDriverException, and sentinel strings map to null, true or false before any parsing.
 */
package com.norrolix.etl.driver;

import com.alibaba.fastjson.JSON;
import com.norrolix.etl.api.rest.bean.ErrorBean;

import java.util.List;

public class Utils
{
	public static final Class<ErrorBean> errorClazz = ErrorBean.class;

	public static <T> T jsonToObject(String json, Class<T> clazz)
	{
		// Checked before the sentinels, so an error body never reaches the parser.
		if(json.startsWith("{\"error\":"))
			throw new ETLDriverException(json);
		
		if(json.equals("REST_RTN_NULL"))
			return null;
		
		if(json.equals("REST_RTN_TRUE"))
			return (T)Boolean.TRUE;

		if(json.equals("REST_RTN_FALSE"))
			return (T)Boolean.FALSE;
		
		return JSON.parseObject(json, clazz);
	}

	public static <T> List<T> jsonToArray(String json, Class<T> clazz)
	{
		if(json.startsWith("{\"error\":"))
			throw new ETLDriverException(json);
		
		if(json.equals("REST_RTN_NULL"))
			return null;
		
		return JSON.parseArray(json, clazz);
	}
}
