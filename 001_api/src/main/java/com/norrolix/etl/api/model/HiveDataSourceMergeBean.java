/*
 * Holds the settings for a file-merge run on a Hive data source. These are the data source name
 * and id, an id for a Hadoop data source, a table name filter, compression choice, size limits in
 * megabytes and the reduce task count. Several numeric fields start at -1, which stands for "not
 * set" until a setter is called.
 */
package com.norrolix.etl.api.model;

public class HiveDataSourceMergeBean extends BaseBean
{
	private static final long serialVersionUID = 458845894961522172L;

	public void setDataSourceName(String dataSourceName) {
		this.dataSourceName = dataSourceName;
	}

	public String getDataSourceName() {
		return dataSourceName;
	}

	private String dataSourceName;

	/**
	 * Starts at -1 rather than 0, so an unassigned id can be told apart from a real one.
	 */
	private long dataSourceId = -1;
	
	/**
	 * The codec and the isCompressed flag are independent fields, and setting one does not change
	 * the other.
	 */
	private String compressCodec = null;
	private boolean isCompressed = false;

	public String getCompressCodec() {
		return compressCodec;
	}

	public void setCompressCodec(String compressCodec) {
		this.compressCodec = compressCodec;
	}

	public boolean isCompressed() {
		return isCompressed;
	}

	public void setCompressed(boolean isCompressed) {
		this.isCompressed = isCompressed;
	}
	
	/**
	 * Unlike dataSourceId, this field starts at 0.
	 */
	private long hadoopDataSourceId;
	
	// 最大合并文件大小（MB）
	private long maxMergedFileSizeMB = -1;
	// 最大输出文件大小（MB）
	private long maxOutputFileSizeMB = -1;
	// Reduce任务个数，默认为1
	private int mergeReduceTasksNum = 1;

	/**
	 * Returns -1 when no limit has been set, and otherwise a size in megabytes.
	 */
	public long getMaxMergedFileSizeMB() {
		return maxMergedFileSizeMB;
	}

	public void setMaxMergedFileSizeMB(long maxMergedFileSizeMB) {
		this.maxMergedFileSizeMB = maxMergedFileSizeMB;
	}
	
	public long getMaxOutputFileSizeMB() {
		return maxOutputFileSizeMB;
	}

	public void setMaxOutputFileSizeMB(long maxOutputFileSizeMB) {
		this.maxOutputFileSizeMB = maxOutputFileSizeMB;
	}

	/**
	 * No range check is made, so zero or negative counts are stored as given.
	 */
	public void setMergeReduceTasksNum(int mergeReduceTasksNum) {
		this.mergeReduceTasksNum = mergeReduceTasksNum;
	}
	
	public int getMergeReduceTasksNum() {
		return mergeReduceTasksNum;
	}

	public void setDataSourceId(long dataSourceId) {
		this.dataSourceId = dataSourceId;
	}

	public long getDataSourceId() {
		return dataSourceId;
	}
	
	/**
	 * A table name string, stored as given.
	 */
	private String filterTableName;

	public void setFilterTableName(String filterTableName) {
		this.filterTableName = filterTableName;
	}

	public String getFilterTableName() {
		return filterTableName;
	}

	public long getHadoopDataSourceId() {
		return hadoopDataSourceId;
	}

	public void setHadoopDataSourceId(long hadoopDataSourceId) {
		this.hadoopDataSourceId = hadoopDataSourceId;
	}
}
