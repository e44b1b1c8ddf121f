/*
 * Cluster configuration records addressed by long id or by name, with a check for whether a name
 * already exists.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.HadoopClusterBean;

public interface HadoopService {
	public void addHadoopCluster(HadoopClusterBean hc);
	public HadoopClusterBean[] getHadoopClusters();
	public void removeHadoopCluster(long hcId);
	public void modifyHadoopCluster(HadoopClusterBean hc);
	public boolean isClusterNameExist(String name);
	public HadoopClusterBean findHadoopCluster(long hcId);
	public HadoopClusterBean findHadoopCluster(String name);
	/**
	 * Returns a two-dimensional String array whose row and column layout this interface does not
	 * define.
	 */
	public String[][] getDefaultCustomProperties();
}
