/*
 * Wraps one trigger record (a TriggerBean) with its project and that project's schedule root
 * directory, in the same way Schedule wraps a schedule. Instances delete or modify the record
 * through the project's connection, static loaders fetch every trigger from the server, and
 * createTriggerBean makes an unsaved bean with its id as its name when it has none.
 */
package com.norrolix.etl.driver;

import com.norrolix.etl.api.model.TriggerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动调度
 *
 */
public class Trigger {
	private Project project;
	private ScheduleDir parentDir;
	private TriggerBean triggerBean;

	/**
	 * The parent directory comes from the project, so project must not be null.
	 */
	public Trigger(Project project, TriggerBean triggerBean) {
		this.project = project;
		this.parentDir = project.getScheduleRootDir();
		this.triggerBean = triggerBean;
	}

	public Project getProject() {
		return project;
	}

	public ScheduleDir getParentDir() {
		return parentDir;
	}

	public TriggerBean getTriggerBean() {
		return triggerBean;
	}

	/**
	 * 删除当前触发器。<br>
	 * 删除失败时返回false。
	 * 
	 * @return 是否删除成功
	 */
	public boolean delete() {
		String uri = "/api/project/trigger/delete?SCHEDULE_ID=" + triggerBean.getId();
		// Only ETLDriverException becomes false; other runtime exceptions reach the caller.
		try {
			project.getConnection().delete(uri);
			return true;
		} catch(ETLDriverException e) {
			return false;
		}
	}

	/**
	 * 修改触发器。
	 * 
	 * @param newTriggerBean
	 *            新触发器属性
	 */
	public void modify(TriggerBean newTriggerBean) {
		// A null argument is ignored; otherwise the stored bean becomes the server's returned
		// copy.
		if(newTriggerBean == null) {
			return;
		}
		this.triggerBean = project.getConnection().post("/api/project/trigger/modify", newTriggerBean,TriggerBean.class);
	}


	/**
	 * 加载meta的所有触发器
	 * 
	 * @param connection
	 *            连接
	 * @return 触发器数组。
	 */
	public static TriggerBean[] getAllTriggerBeans(Connection connection) {
		List<TriggerBean> triggers = connection.getList("/api/triggers", TriggerBean.class);
		// A null or empty result gives null rather than an empty array.
		if(triggers != null && triggers.size() > 0) {
			return triggers.toArray(new TriggerBean[triggers.size()]);
		} else {
			return null;
		}
	}

	/**
	 * 加载meta的所有触发器。
	 * 
	 * @return 触发器数组。
	 */
	public static Trigger[] getAllTriggers(Connection connection) {
		List<TriggerBean> triggerBeans = connection.getList("/api/triggers", TriggerBean.class);
		List<Trigger> triggers = new ArrayList<Trigger>();
		if(triggerBeans != null && triggerBeans.size() > 0) {
			Project project;
			for(TriggerBean triggerBean : triggerBeans) {
				// Each trigger's project is found from its own projectId, one lookup per trigger.
				project = connection.findProject(triggerBean.getProjectId());
				triggers.add(new Trigger(project, triggerBean));
			}
			return triggers.toArray(new Trigger[triggers.size()]);
		} else {
			return null;
		}
	}

	/**
	 * 创建触发器属性，名称为空时以ID作为名称。
	 */
	public static TriggerBean createTriggerBean( String path, String file) {
		// Only the name is set: if the new bean has none, its id as text becomes the name.
		TriggerBean triggerBean = new TriggerBean();
		if(triggerBean.getName() == null) {
			triggerBean.setName(String.valueOf(triggerBean.getId()));
		}
		return triggerBean;
	}

}
