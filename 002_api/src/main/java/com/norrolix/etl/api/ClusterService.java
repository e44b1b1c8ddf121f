/*
 * Declares the cluster operations: registering, finding, changing and removing instances,
 * identifying the master and slave instances, choosing instances by load, and reporting port and
 * channel settings. Instances are found by name, by long entity id, or by an address and name
 * pair. Load-based choices take either an array of interval strings or a double threshold.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.InstanceBean;

import java.util.Map;

public interface ClusterService {

	/**
	 * 集群的实例
	 * 
	 * @param deep
	 * @return
	 */
	public InstanceBean[] getInstances(boolean deep);

	public void addInstance(InstanceBean slave);

	public InstanceBean findInstance(String name);

	/**
	 * findInstance has two overloads, by name or by entity id. removeInstance, in contrast, takes
	 * a node name rather than a bean.
	 */
	public InstanceBean findInstance(long entityId);

	public void removeInstance(String nodeName);

	public void modifyInstance(InstanceBean slave);

	/**
	 * This overload adds a single availableIntervals string. getLowestLoadInstance and
	 * getEffectiveInstances take a String array of intervals instead.
	 */
	public void modifyInstance(InstanceBean slave, String availableIntervals);

	public InstanceBean getLowestLoadInstance(String[] availableIntervals);

	public InstanceBean getDefaultMasterInstance(); // 取主机信息

	public InstanceBean getCurrentMasterInstance(); // 当前的master为谁

	public InstanceBean[] getCurrentSlaveInstances(); // 有哪些slave实例

	public boolean pingMetadata();

	public void sendEvent(String topic, Map params);

	public InstanceBean[] getInstances();

	public int getDataListenerPort();

	public String getSlaveNodeInstanceId(String address, String name);

	public boolean doesSlaveNodeExist(String InstanceId); // 判断当前的slave节点仍然存在

	public boolean isMaster(String address, String name);
	
	public int getDataPort();

	public boolean enableCompress();
	
	public InstanceBean[] getEffectiveInstances(String[] availableIntervals,
			boolean masterReturned);

	public InstanceBean[] getEffectiveInstances(double threhold, boolean masterReturned);

	public Object canRun(String instanceId, int threadCount);

	/**
	 * Takes the instance id together with an Object, which has the same declared type that canRun
	 * returns.
	 */
	public void runFinished(String instanceId, Object object);

	public void refreshBindingServiceLocator(InstanceBean[] instances);

	public Map<String, Double> getAllEffectiveInstances();

	public Map<InstanceBean, Double> getAllEffectiveInstanceLoadFactors();

	public double[] getInstanceLoadFactors(InstanceBean[] instances);

	public boolean ping();
	
	public int channelCacheBlockNum();
	
	public boolean channelEnableResend();
	
	public int channelReconnectNum();
	
	public int channelReconnectInterval();
}
