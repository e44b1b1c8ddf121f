/*
 * Declares data browsing over a transformation: finding a data set by id, reading a slice of rows
 * from a long start with an int count, counting rows, and fetching browse data for a
 * transformation id with an int offset and length.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.api.model.TransformationBean;

public interface ViewDataService {
	DataSetBean findDataSet(TransformationBean tb, long id);

	Object[][] getDataSetRows(TransformationBean tb, DataSetBean ds, long start, int count);

	long getDataSetRowCount(TransformationBean tb, DataSetBean ds);

	Object[] getTransformationBrowseData(long transformationId, long id, int offset, int length);

}
