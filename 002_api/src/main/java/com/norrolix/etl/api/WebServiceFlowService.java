/*
 * Declares management of web service flows and their users. Flows support create, read, update and
 * delete by id or name, and users support the same by name along with an existence check. A
 * statistics bean is read and written as one object, and string privileges are added, removed and
 * listed per user name.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.WebServiceFlowBean;
import com.norrolix.etl.api.model.WebServiceFlowStatisticsBean;
import com.norrolix.etl.api.model.WebServiceFlowUserBean;

public interface WebServiceFlowService {
	
	public void addWebServiceFlowBean(WebServiceFlowBean b);
	
	public WebServiceFlowBean[] getAllWebServiceFlowBean();
	
	public void modifyWebServiceFlowBean(WebServiceFlowBean b);
	
	/**
	 * Flows are removed by id, while users are removed by name.
	 */
	public void removeWebServiceFlowBeanById(long id);
	public WebServiceFlowBean findWebServiceFlowBeanById(long id);
	public WebServiceFlowBean findWebServiceFlowBeanByName(String name);
	
	public WebServiceFlowUserBean[] getAllWebServiceFlowUserBeans();
	
	public void modifyWebServiceFlowUserBeans(WebServiceFlowUserBean b);
	
	public WebServiceFlowUserBean findWebServiceFlowUserBeanByName(String name);
	
	public void removeWebServiceFlowUserBeanByName(String name);
	
	public void addWebServiceFlowUserBean(WebServiceFlowUserBean b);
	
	public boolean existWebServiceFlowUserBean(String name);
	
	public WebServiceFlowStatisticsBean getStatisticsBean();
	
	public void setStatisticsBean(WebServiceFlowStatisticsBean statisticsBean);
	
	/**
	 * Each privilege is a plain string paired with a user name. getWebServiceUserPriBeanByName
	 * returns them as a string array.
	 */
	public void addWebServiceUserPriBean(String username,String pri);
	
	public void removeWebServiceUserPriBean(String username,String pri);
	
	public String[] getWebServiceUserPriBeanByName(String name);
}
