/*
 * A flow of type T that also records its source data source id, whether every step's intermediate
 * results are kept, and the memory and disk buffer settings.
 */
package com.norrolix.etl.api.model;

public class TransformationBean extends FlowBean {

	private static final long serialVersionUID = -4256608041337763712L;

	/**
	 * 是否保存所有步骤的输出结果中间表
	 */
	private boolean saveTempResultSet;

	/**
	 * 数据来源Id
	 */
	private long dataSourceId;

	/**
	 * 是否自定义缓存参数
	 */
	private boolean customBufferConfig;

	/**
	 * 手动指定内存缓存
	 */
	private long bufferSize;

	/**
	 * 是否使用外部缓存
	 */
	private boolean useDiskBuffer;

	/**
	 * 外部缓存大小
	 */
	private long diskBufferSize;

	/**
	 * Both constructors set the flow type to T; this one keeps the given id, while the other
	 * obtains one from initiateId.
	 */
	public TransformationBean(long id) {
		this.id = id;
		setFlowType("T");
	}

	public TransformationBean() {
		initiateId();
		setFlowType("T");
	}

	public boolean isSaveTempResultSet() {
		return saveTempResultSet;
	}

	public void setSaveTempResultSet(boolean saveTempResultSet) {
		this.saveTempResultSet = saveTempResultSet;
	}

	public long getDataSourceId() {
		return dataSourceId;
	}

	public void setDataSourceId(long dataSourceId) {
		this.dataSourceId = dataSourceId;
	}

	public boolean isCustomBufferConfig() {
		return customBufferConfig;
	}

	/**
	 * The parameter is named autoConfigBuffer, but its value goes straight into customBufferConfig
	 * with no inversion.
	 */
	public void setCustomBufferConfig(boolean autoConfigBuffer) {
		this.customBufferConfig = autoConfigBuffer;
	}

	public long getBufferSize() {
		return bufferSize;
	}

	/**
	 * Buffer sizes are longs stored without checks and default to 0.
	 */
	public void setBufferSize(long bufferSize) {
		this.bufferSize = bufferSize;
	}

	public boolean isUseDiskBuffer() {
		return useDiskBuffer;
	}

	public void setUseDiskBuffer(boolean useDiskBuffer) {
		this.useDiskBuffer = useDiskBuffer;
	}

	public long getDiskBufferSize() {
		return diskBufferSize;
	}

	public void setDiskBufferSize(long diskBufferSize) {
		this.diskBufferSize = diskBufferSize;
	}

}
