/*
 * Declares transformation storage: add, modify and remove, find by id or by project and name, list
 * per directory, remove directories with an optional recursive flag, and resolve the full path for
 * a parent id. The existence checks return a long rather than a boolean, and the four-argument
 * form adds a transId. A sequence's current value comes back as a Long, which may be null.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.FlowBean;
import com.norrolix.etl.api.model.DirBean;
import com.norrolix.etl.api.model.TransformationBean;

import java.util.ArrayList;
import java.util.Map;

public interface TransformationService {

	void addTransformation(TransformationBean bean);

	void modifyTransformation(TransformationBean bean);

	void removeTransformation(TransformationBean bean);

	TransformationBean findTransformation(long transId);

	TransformationBean findTransformation(long project_id, String name);

	TransformationBean[] getTransformations(DirBean bean);

	void removeTransformationDir(DirBean bean);

	long doesTransformationExist(long projectId, long parentId, String name);

	long doesTransformationExist(long projectId, long parentId, String name, long transId);

	Long getSequenceCurrentValue(long projectId, long sequenceId);

	String getTransformationFullPath(long parentId);

	void removeTransformationDir(DirBean b, boolean recursive);

	/**
	 * Batch add that takes a map from each flow to its activity list, plus a flag for flows that
	 * already exist.
	 */
	void addTransformationBatch(Map<FlowBean, ArrayList<ActivityBean>> trs,
			boolean overwriteFlowIfExist);
}
