/*
 * Pairs a cell's activity bean, which stores its settings, with the owning flow, and forwards name
 * reads and writes to that bean.
 */
package com.norrolix.etl.driver.flow;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Flow;

public class GraphCell {

  public static final int MIN_WIDTH = 110;
  public static final int DEFAULT_WIDTH = 110;
  public static final int DEFAULT_HEIGHT = 48;

  protected ActivityBean activityBean;
  protected Flow flow;

  public GraphCell(ActivityBean activityBean, Flow flow) {
    // A missing bean is replaced by a new one whose id comes from the flow's connection, so flow
    // must be non-null in that case.
    if (activityBean == null) {
      activityBean = new ActivityBean(flow.getConnection().generateId());
    }
    this.activityBean = activityBean;
    this.flow = flow;
  }

  public ActivityBean getActivityBean() {
    return this.activityBean;
  }
  public void setActivityBean(ActivityBean activityBean) {
    this.activityBean = activityBean;
    // Mutates the passed bean itself by dropping its CONFIG_FLAG property.
    activityBean.getProperties().remove("CONFIG_FLAG");
  }

  public Flow getFlow() {
    return this.flow;
  }

  public String getName() {
    return this.activityBean.getName();
  }
  public void setName(String name) {
    this.activityBean.setName(name);
  }


}
