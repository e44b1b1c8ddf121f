/*
 * Lazily loads the column lineages of one dataset through the connection and keeps them for later
 * calls.
 */
package com.norrolix.etl.driver;

import com.norrolix.etl.api.model.ColumnLineageBean;

import java.util.List;

public class DataLineage {
	private long dataSetId;
	private Connection connection;
	private List<ColumnLineageBean> lineages;
	public DataLineage(Long datasetId, Connection connection){
		this.dataSetId = datasetId;
		this.connection  = connection;
	}
	public List<ColumnLineageBean> getLineages(){
		if(lineages==null){
			// A null result stays uncached, so the next call queries again.
			this.lineages = connection.getList("/api/datalineages?DATASET_ID="+this.dataSetId, ColumnLineageBean.class);
		}
		return lineages;
	}
}
