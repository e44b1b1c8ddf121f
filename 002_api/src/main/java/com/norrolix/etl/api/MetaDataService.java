/*
 * Raw SQL access: the queries take a list of values and return rows as column-name maps, while the
 * updates return int counts.
 */
package com.norrolix.etl.api;

import java.util.List;
import java.util.Map;

/**
 * 处理元数据库SQL
 */
public interface MetaDataService {
	
	public List<Map<String,Object>> queryList(String sql,List<Object> values);
	
	public int queryRowCount(String sql,List<Object> values);
	
	public int executeUpdate(String sql);
	
	public int[] executeUpdate(String[] sqls);

}
