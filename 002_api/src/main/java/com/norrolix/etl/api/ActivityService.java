package com.norrolix.etl.api;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.FlowBean;
import com.norrolix.etl.api.model.DBProcessExceptionBean;

import java.util.ArrayList;
import java.util.Map;

public interface ActivityService {

	/**
	 * Save activities of a collection.
	 * 
	 * @param parent
	 * @param activities
	 */
	public void saveActivities(FlowBean parent,
			ActivityBean[] activities);

	public void saveActivityProperties(ActivityBean activity);

	/**
	 * Find activities in a collection, may include its all recursive sub-activities.
	 * 
	 * @param entity
	 * @return
	 */
	public ActivityBean[] getActivities(FlowBean entity);

	/**
	 * Count of an activity's destination activities.
	 * 
	 * @param activityId
	 * @return
	 */
	public long countDestinations(long activityId);

	/**
	 * Find destination activities of an activity.
	 * 
	 * @param activityId
	 * @return
	 */
	public ActivityBean[] getDestinations(long activityId);

	/**
	 * Find activities in a collection, the collection may be top level flow,
	 * or activity set.
	 *
	 * @param parentId
	 * @return
	 */
	public ActivityBean[] getActivities(long parentId);

	/**
	 * Find sub-activities in a activity.
	 * 
	 * @param activityId
	 * @return
	 */
	public ActivityBean[] getSubActivities(long activityId);

	/**
	 * Get flow type.
	 * 
	 * @param flowId
	 * @return
	 */
	public String getFlowType(long flowId);

	/**
	 * Find activity bean by ID.
	 * 
	 * @param activityId
	 * @return
	 */
	public ActivityBean findActivity(long activityId);

	/**
	 * 根据id获得所在流程.
	 * 
	 * @param flowId
	 * @return
	 */
	public FlowBean findActivityCollection(long flowId);

	/**
	 * 根据流程闭包id获得所在流程.
	 * 
	 * @param activityBean
	 * @return
	 */
	public FlowBean findActivityLinkFlow(ActivityBean activityBean);

	/**
	 * when flow rename, ref flow's full name will also modify.
	 * 
	 * @param oldName
	 * @param newName
	 * @param cascade
	 */
	public void updateRefFlowFullName(String oldName, String newName,
			boolean cascade);

	/**
	 * Load activity property value from storage.
	 * 
	 * 
	 * @param activityId
	 * @param name
	 * @return
	 */
	public Object getActivityPropertyValue(long activityId, String name);

	/**
	 * Save activity property value to storage.
	 * 
	 * @param activityId
	 * @param name
	 * @param value
	 */
	public void saveActivityProperty(long activityId, String name, Object value);
	
	/**
	   * Save activity property value to storage in batch mode.
	   * 
	   * @param activityId
	   * @param propertyNameAndValues
	   */
	public void saveActivityBatchProperty(long activityId,Map<String,Object>propertyNameAndValues);
	/**
	 * Remove activity property value from storage.
	 * 
	 * @param activityId
	 * @param name
	 */
	public void removeActivityProperty(long activityId, String name);

	/**
	 * 检查流程是否存在
	 * 
	 * 
	 * @param flowId
	 * @return
	 */
	public boolean doesFlowExist(long flowId);
	
	public String getActivityRole(ActivityBean activity);
	
	public ActivityBean[] getActivities(FlowBean parent,
			boolean cache) ;
	
	/**
	 * 批量save Activity
	 * @param collections
	 */
	public void saveActivitiesBatch(Map<FlowBean,ArrayList<ActivityBean>> collections);
	
	/**
	 * 获取指定数据库连接对应的数据库进程异常信息列表（不累计统计）
	 * @see com.norrolix.etl.api.model.DBProcessExceptionBean
	 * @return 
	 * <pre>
	 * null 或者空数组，“指定的数据库连接不支持功能(非SQL Server)”
	 * 非空数组，“成功获取信息”
	 * </pre>
	 */
	public DBProcessExceptionBean[] getDBProcessExceptions(final String datasourceId);
	
	/**
	 * 根据InfaServer.Relation中获取connection ------> 临时文件是否存在列表 的map
	 * 
	 * @param connetionIds
	 * @return
	 */
	public Map<Long, Boolean> getConnectionId2TempDataExistMap(final ArrayList<Long> connetionIds);
}
