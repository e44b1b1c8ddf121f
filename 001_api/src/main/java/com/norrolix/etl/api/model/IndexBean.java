/*
 * Describes a database index: its name, type, uniqueness and clustering flags, and the ordered
 * columns it covers. clone deep-copies the column array. getColumnIndicies maps each index column
 * to its position in a given column list by name.
 */
package com.norrolix.etl.api.model;

import com.norrolix.common.util.StringUtil;

public class IndexBean extends BaseBean {

	private static final long serialVersionUID = -1735020006878512330L;

	/**
	 * Lists table columns that line up by position with OBJECT_COLUMNS: ID with id, INDEX_NAME
	 * with indexName, INDEX_TYPE with indexType, IS_CLUSTER with isClustered, IS_UNIQUE with
	 * isUnique.
	 */
	public final static String TABLE_COLUMNS = "ID,INDEX_NAME,INDEX_TYPE,IS_CLUSTER,IS_UNIQUE";

	public final static String OBJECT_COLUMNS = "id,indexName,indexType,isClustered,isUnique";

	protected String indexName;

	private IndexColumnBean[] indexColumns;

	protected boolean isUnique;

	protected String indexType;

	protected boolean isClustered;

	/**
	 * Uses the given id as is; the no-argument constructor instead calls initiateId from the base
	 * class.
	 */
	public IndexBean(long id) {
		this.id = id;
	}

	public IndexBean() {
		initiateId();
	}

	public String getIndexName() {
		return indexName;
	}

	public void setIndexName(String indexName) {
		this.indexName = indexName;
	}

	public String getIndexType() {
		return indexType;
	}

	public void setIndexType(String indexType) {
		this.indexType = indexType;
	}

	public boolean isClustered() {
		return isClustered;
	}

	public void setClustered(boolean isClustered) {
		this.isClustered = isClustered;
	}

	/**
	 * Writes the same field as setClustered, so either setter name works.
	 */
	public void setIsClustered(boolean isClustered) {
		this.isClustered = isClustered;
	}

	public boolean isUnique() {
		return isUnique;
	}

	public void setUnique(boolean isUnique) {
		this.isUnique = isUnique;
	}

	/**
	 * Writes the same field as setUnique.
	 */
	public void setIsUnique(boolean isUnique) {
		this.isUnique = isUnique;
	}

	public IndexColumnBean[] getIndexColumns() {
		return indexColumns;
	}

	public void setIndexColumns(IndexColumnBean[] indexColumns) {
		this.indexColumns = indexColumns;
	}

	/**
	 * Needs indexColumns to be non-null, since its length is read. Each element is cloned, so the
	 * copy and the original share no IndexColumnBean objects.
	 */
	public IndexBean clone() {
		IndexBean index = (IndexBean) super.clone();
		index.indexColumns = new IndexColumnBean[index.indexColumns.length];
		for (int i = 0; i < indexColumns.length; i++) {
			index.indexColumns[i] = indexColumns[i].clone();
		}
		return index;
	}

	/**
	 * For each index column, scans the columns in order and records the first position whose name
	 * matches. For example, index columns [B, A] against columns [A, B, C] give [1, 0]. An index
	 * column with no match keeps the default value 0.
	 */
	public int[] getColumnIndicies(ColumnBean[] columns)
	{
		int[] columnIndicies = new int[indexColumns.length];
		for (int i = 0; i < indexColumns.length; i++) {
			for (int j = 0; j < columns.length; j++) {
				if(StringUtil.equals(indexColumns[i].getColumnName(), columns[j].getName()))
				{
					columnIndicies[i] = j;
					// Stops at the first match, so if a name appears twice, the earlier position
					// wins.
					break;
				}
			}
		}
		return columnIndicies;
	}
}
