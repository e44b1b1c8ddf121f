/*
 * Two SQL text generators that build table statements from ColumnBean arrays and return the
 * statement as a String.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.ColumnBean;

public interface GreenplumService {
	public String generateExtTableSql(String extTableName,long rdbmsid,String otherdb,ColumnBean[] fieldInfo);
	public String generateDataTableSql(long rdbmsid,String tableName,ColumnBean[] fieldInfo,String primkey,String distributekey);
}
