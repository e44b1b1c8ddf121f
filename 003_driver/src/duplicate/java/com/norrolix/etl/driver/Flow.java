/*
 * Wraps one stored flow as an in-memory graph of nodes and routers, and drives it through the
 * services that the project's connection returns by name. load() fetches the flow's activities and
 * builds CommonNode objects first, then the routers that link them. Both kinds of cell share the
 * graphCells list, which the lookup, layout and save methods all scan. save() lays out the nodes
 * and writes every cell's ActivityBean back. The run, stop, run-log and schedule methods call the
 * engine, monitor, run-log and schedule services directly, keyed by the flow bean's id.
 */
package com.norrolix.etl.driver;

import com.norrolix.etl.api.ActivityService;
import com.norrolix.etl.api.EngineService;
import com.norrolix.etl.api.MonitorService;
import com.norrolix.etl.api.RunLogService;
import com.norrolix.etl.api.ScheduleService;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ActivityCollectionBean;
import com.norrolix.etl.api.model.FlowMonitorBean;
import com.norrolix.etl.api.model.FlowScheduleBean;
import com.norrolix.etl.api.model.RunLogBean;
import com.norrolix.etl.api.model.RunLogQueryConditionBean;
import com.norrolix.etl.api.model.ScheduleBean;
import com.norrolix.etl.api.model.TransformationBean;
import com.norrolix.etl.driver.flow.CommonNode;
import com.norrolix.etl.driver.flow.ConditionRouter;
import com.norrolix.etl.driver.flow.FailRouter;
import com.norrolix.etl.driver.flow.FinishRouter;
import com.norrolix.etl.driver.flow.GraphCell;
import com.norrolix.etl.driver.flow.NodeFactory;
import com.norrolix.etl.driver.flow.NoteRouter;
import com.norrolix.etl.driver.flow.Router;
import com.norrolix.etl.driver.flow.SuccessRouter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Flow {
	
	/**
	 * Supplies the connection used to look up every service, and findSchedule for the name-based
	 * schedule methods.
	 */
	protected Project project;

	protected Dir parentDir;

	/**
	 * The stored flow this object edits; its id keys every service call, and the schedule methods
	 * overwrite its flow schedules before sending it.
	 */
	protected ActivityCollectionBean flowBean;

	/**
	 * 缓存流程图组件。
	 */
	protected List<GraphCell> graphCells;

	/**
	 * Constructor.
	 */
	public Flow(Project project, Dir parentDir, ActivityCollectionBean executableBean) {
		// Starts with an empty cell list, so load() or addNode() must run before the lookups or
		// layout find anything.
		this.project = project;
		this.parentDir = parentDir;

		this.flowBean = executableBean;
		this.graphCells = new ArrayList<GraphCell>(3);
	}

	/**
	 * Takes the project from the parent directory, so parentDir must not be null here.
	 */
	public Flow(Dir parentDir, ActivityCollectionBean executableBean) {
		this(parentDir.getProject(), parentDir, executableBean);
	}

	/**
	 * @return Returns the project.
	 */
	public Project getProject() {
		return project;
	}

	/**
	 * @return Returns the parentDir.
	 */
	public Dir getParentDir() {
		return parentDir;
	}

	/**
	 * @return Returns the flowBean.
	 */
	public ActivityCollectionBean getFlowBean() {
		return this.flowBean;
	}

	/**
	 * 加载所有流程组件。
	 */
	public void load() {
		// Services are fetched by string name and cast, so the name must match what the connection
		// registers.
		ActivityService service = (ActivityService) this.project.getConnection().getService("ActivityService");
		// Returns both nodes and connections of this flow in one array, and they are told apart by
		// isNode/isConnection.
		ActivityBean[] activities = service.getActivities(this.flowBean.getId());

		// 加载节点。
		for (ActivityBean a : activities) {
			// Nodes are built in a full first pass so that every connection in the second pass can
			// find both endpoints by id, whatever order the activities arrive in.
			if (a.isNode()) {
				CommonNode n = NodeFactory.createNode(a, this);
				this.graphCells.add(n);
			}
		}

		// 加载路由。
		for (ActivityBean a : activities) {
			if (a.isConnection()) {
				// The lookup scans every cached cell, and the cast assumes the source and target
				// ids name node activities.
				CommonNode source = (CommonNode) this.getNodeById(a.getSourceId());
				CommonNode target = (CommonNode) this.getNodeById(a.getTargetId());

				// Wires the router into both nodes and appends it to graphCells.
				this.addRouter(source, target, a);
			}
		}
	}

	/**
	 * @see com.norrolix.etl.driver.Flow#findGraphCell(long)
	 */
	public GraphCell getNodeById(long activityId) {
		// Linear scan over nodes and routers alike, returning the first cell whose bean id
		// matches, or null; it does the same as findGraphCell.
		for (GraphCell gc : this.graphCells) {
			if (gc.getActivityBean().getId() == activityId) {
				return gc;
			}
		}
		return null;
	}

	/**
	 * Find all elments.
	 */
	public CommonNode[] getAllNodes() {
		// Filters graphCells down to nodes, skipping routers, and keeps their insertion order.
		List<CommonNode> allNodes = new ArrayList<CommonNode>(1);
		for (GraphCell cell : this.graphCells) {
			if (cell instanceof CommonNode) {
				CommonNode node = (CommonNode) cell;
				allNodes.add(node);
			}
		}
		return allNodes.toArray(new CommonNode[allNodes.size()]);
	}

	/**
	 * Find begin elments which have no inputs.
	 */
	public CommonNode[] getBeginNodes() {
		List<CommonNode> beginNodes = new ArrayList<CommonNode>(1);
		for (GraphCell cell : this.graphCells) {
			if (cell instanceof CommonNode) {
				CommonNode node = (CommonNode) cell;
				// A node with no incoming router counts as a start node; layout() begins from
				// these, so a flow whose every node has an input gets no positions.
				if (node.getInputs().isEmpty()) {
					beginNodes.add(node);
				}
			}
		}
		return beginNodes.toArray(new CommonNode[beginNodes.size()]);
	}

	/**
	 * Find end elments which have no outputs.
	 */
	public CommonNode[] getEndNodes() {
		// Routers are skipped; nodes are returned in insertion order when their output list is
		// empty.
		List<CommonNode> endNodes = new ArrayList<CommonNode>(1);
		for (GraphCell cell : this.graphCells) {
			if (cell instanceof CommonNode) {
				CommonNode node = (CommonNode) cell;
				if (node.getOutputs().isEmpty()) {
					endNodes.add(node);
				}
			}
		}
		return endNodes.toArray(new CommonNode[endNodes.size()]);
	}

	/**
	 * Find graphCell by actually id.
	 */
	public GraphCell findGraphCell(long id) {
		// Compares ids with ==, which is exact here because ids are primitive longs.
		for (GraphCell cell : this.graphCells) {
			if (cell.getActivityBean().getId() == id) {
				return cell;
			}
		}
		return null;
	}

	/**
	 * Find elments by name.
	 */
	public CommonNode[] findNode(String name) {
		List<CommonNode> nodes = new ArrayList<CommonNode>(1);
		for (GraphCell cell : this.graphCells) {
			if (cell instanceof CommonNode) {
				CommonNode node = (CommonNode) cell;
				// Exact, case-sensitive match; every node with that name is returned, so the array
				// may hold several or none.
				if (node.getActivityBean().getName().equals(name)) {
					nodes.add(node);
				}
			}
		}
		return nodes.toArray(new CommonNode[nodes.size()]);
	}

	/**
	 * Add node to flow
	 */
	public void addNode(GraphCell node) {
		// Only caches the cell; it is not linked to any router and not stored until save().
		this.graphCells.add(node);
	}

	/**
	 * Remove node from flow
	 */
	public void removeNode(GraphCell node) {
		// Removes only this cell; routers attached to it stay in graphCells and in the neighbours'
		// input and output lists.
		this.graphCells.remove(node);
	}

	public void clearFlow() {
		// Empties the local cache only; nothing is sent to the service until save().
		this.graphCells.clear();
	}

	/**
	 * Add success router.
	 */
	public SuccessRouter addSuccessRouter(CommonNode from, CommonNode to) {
		// The new bean carries only type, endpoints and flow id; addRouter picks the router class
		// from the type string set here.
		ActivityBean activityBean = new ActivityBean();
		activityBean.setType("SUCCESS_CONNECTION");
		activityBean.setSourceId(from.getActivityBean().getId());
		activityBean.setTargetId(to.getActivityBean().getId());
		activityBean.setFlowId(this.getFlowBean().getId());
		return (SuccessRouter) this.addRouter(from, to, activityBean);
	}

	/**
	 * Add failure router.
	 */
	public FailRouter addFailRouter(CommonNode from, CommonNode to) {
		ActivityBean activityBean = new ActivityBean();
		activityBean.setType("FAILURE_CONNECTION");
		activityBean.setSourceId(from.getActivityBean().getId());
		activityBean.setTargetId(to.getActivityBean().getId());
		activityBean.setFlowId(this.getFlowBean().getId());
		return (FailRouter) this.addRouter(from, to, activityBean);
	}

	/**
	 * Add finish router.
	 */
	public FinishRouter addFinishRouter(CommonNode from, CommonNode to) {
		ActivityBean activityBean = new ActivityBean();
		activityBean.setType("FINISH_CONNECTION");
		activityBean.setSourceId(from.getActivityBean().getId());
		activityBean.setTargetId(to.getActivityBean().getId());
		activityBean.setFlowId(this.getFlowBean().getId());
		return (FinishRouter) this.addRouter(from, to, activityBean);
	}

	/**
	 * Add condition router.
	 */
	public ConditionRouter addConditionRouter(CommonNode from, CommonNode to, String condition) {
		ActivityBean activityBean = new ActivityBean();
		activityBean.setType("CONDITION_CONNECTION");
		activityBean.setSourceId(from.getActivityBean().getId());
		activityBean.setTargetId(to.getActivityBean().getId());
		activityBean.setFlowId(this.getFlowBean().getId());
		// The condition text is kept as the EXPRESSION property of the connection bean.
		activityBean.setProperty("EXPRESSION", condition);
		return (ConditionRouter) this.addRouter(from, to, activityBean);
	}

	/**
	 * Add note router.
	 */
	public NoteRouter addNoteRouter(CommonNode from, CommonNode to, String note) {
		ActivityBean activityBean = new ActivityBean();
		activityBean.setType("NOTE_CONNECTION");
		activityBean.setSourceId(from.getActivityBean().getId());
		activityBean.setTargetId(to.getActivityBean().getId());
		activityBean.setFlowId(this.getFlowBean().getId());
		// The note text goes into both name and description of the connection bean.
		activityBean.setName(note);
		activityBean.setDescription(note);
		return (NoteRouter) this.addRouter(from, to, activityBean);
	}

	/**
	 * Add router.
	 */
	public Router addRouter(CommonNode from, CommonNode to, ActivityBean routerBean) {
		Router router = null;
		// Chooses the router class by the bean's type string, using the same constants that the
		// add*Router methods set.
		if (routerBean.getType().equals("SUCCESS_CONNECTION")) {
			router = new SuccessRouter(routerBean, this);
		} else if (routerBean.getType().equals("FAILURE_CONNECTION")) {
			router = new FailRouter(routerBean, this);
		} else if (routerBean.getType().equals("FINISH_CONNECTION")) {
			router = new FinishRouter(routerBean, this);
		} else if (routerBean.getType().equals("CONDITION_CONNECTION")) {
			router = new ConditionRouter(routerBean, this);
		} else if (routerBean.getType().equals("NOTE_CONNECTION")) {
			router = new NoteRouter(routerBean, this);
		}

		// Set source node and target node;
		router.setSourceNode(from);
		// Both ends are linked so that getBeginNodes/getEndNodes and layout() can walk the graph
		// in either direction.
		from.getOutputs().add(router);
		router.setTargetNode(to);
		to.getInputs().add(router);

		// Add router to workbook;
		this.graphCells.add(router);

		return router;
	}

	/**
	 * 从起始节点开始逐行布局。
	 */
	public void layout() {
		// Row 1 holds the start nodes, and each router hop moves its target one row down.
		CommonNode[] beginNodes = this.getBeginNodes();
		this.setConstraint(beginNodes, 1);
	}

	/**
	 * Starts with an empty visited-path set shared by the whole recursive walk.
	 */
	private void setConstraint(CommonNode[] nodes, int row) {
		this.setConstraint(nodes, row, new HashSet<CommonNode>());
	}

	/**
	 * Places the given nodes left to right on one row, then recurses into each node's targets on
	 * the next row. A node reached by more than one route keeps the position from its last visit.
	 */
	private void setConstraint(CommonNode[] nodes, int row, Set<CommonNode> path) {
		// Left margin; each following node starts 10 pixels after the previous one's right edge.
		int x = 10;
		for (int i = 0; i < nodes.length; i++) {
			ActivityBean activity = nodes[i].getActivityBean();
			// Rows are 78 pixels apart: row 1 gives y = 10, row 2 gives y = 88, row 3 gives y =
			// 166.
			activity.setY(10 + (row - 1) * 78);
			activity.setX(x);
			activity.setHeight(48);
			// Width grows 9 pixels per name character: the name "Load" gives 90 + 36 = 126.
			int width = 90 + 9 * activity.getName().length();
			// Minimum width is 110, so the one-character name "A" (90 + 9 = 99) is widened to 110.
			width = width < 110 ? 110 : width;
			activity.setWidth(width);
			// With "Load" placed first at x = 10 and width 126, the next node starts at x = 146.
			x = x + 10 + width;
		}

		// Advanced after the whole row is placed, so every child list of this row lands on the
		// same next row.
		row++;
		for (CommonNode node : nodes) {
			// The set holds only the nodes on the current recursion path, so a cycle back to an
			// ancestor stops here instead of recursing forever.
			if (!path.add(node)) {
				continue;
			}
			List<Router> outputs = node.getOutputs();
			CommonNode[] outputNodes = new CommonNode[outputs.size()];
			for (int i = 0; i < outputNodes.length; i++) {
				outputNodes[i] = outputs.get(i).getTargetNode();
			}
			this.setConstraint(outputNodes, row, path);
			// Taken off again after its subtree, so the same node can still be laid out through a
			// different, non-cyclic route.
			path.remove(node);
		}
	}

	public void save() {
		// Positions are recomputed on every save, replacing any x, y, width and height already in
		// the beans.
		this.layout();

		// 更新流程图。
		List<ActivityBean> activities = new ArrayList<ActivityBean>(this.graphCells.size());
		for (GraphCell gc : this.graphCells) {
			// 去掉ETL客户端自己的标识。
			ActivityBean activityBean = gc.getActivityBean();
			// The CONFIG_FLAG property is removed from the cached bean itself, not from a copy, so
			// it stays gone locally after saving.
			activityBean.getProperties().remove("CONFIG_FLAG");
			activities.add(activityBean);
		}
		ActivityService service = (ActivityService) this.project.getConnection().getService("ActivityService");
		// Sends nodes and routers together as one array, in graphCells order.
		service.saveActivities(this.flowBean, activities.toArray(new ActivityBean[activities.size()]));
	}

	public boolean isRunning() {
		EngineService engineService = (EngineService) this.project.getConnection().getService("EngineService");
		// Asks the engine about this object's flow bean on each call; nothing is cached locally.
		return engineService.isFlowRunning(this.flowBean);
	}

	/**
	 * 异步运行。
	 */
	public long asyncRun() {
		EngineService engineService = (EngineService) this.project.getConnection().getService("EngineService");
		// Returns the engine's long result straight away without waiting for the run; the engine
		// decides what the value identifies.
		return engineService.asyncRun(this.flowBean);
	}

	/**
	 * 同步运行。
	 */
	public long syncRun() {
		EngineService engineService = (EngineService) this.project.getConnection().getService("EngineService");
		// Passes the engine's long result through unchanged.
		return engineService.syncRun(this.flowBean);
	}

	/**
	 * 停止运行。
	 * 
	 * @param flow
	 */
	public void stopByFlow(ActivityCollectionBean flow) {
		EngineService engineService = (EngineService) this.project.getConnection().getService("EngineService");
		MonitorService monitorService = (MonitorService) this.project.getConnection().getService("MonitorService");
		// The list comes from the monitor service; the meaning of its boolean argument is set by
		// that service.
		FlowMonitorBean[] flowMonitorBeans = monitorService.getCurrentFlowBeans(false);
		for (FlowMonitorBean flowMonitorBean : flowMonitorBeans) {
			// Uses the flow passed in, not this object's bean, and checks isFlowRunning again for
			// each matching entry, so every monitored execution of that flow is stopped while the
			// engine still reports it running.
			if (flowMonitorBean.getFlowId() == flow.getId() && engineService.isFlowRunning(flow)) {
				engineService.stop(flowMonitorBean.getExecuteId());
			}
		}
	}

	/**
	 * 停止运行。
	 * 
	 * @param executableId
	 */
	public void stopByExecutableId(Long executableId) {
		EngineService engineService = (EngineService) this.project.getConnection().getService("EngineService");
		// Passes the id to the engine without checking that it belongs to this flow.
		engineService.stop(executableId);
	}

	/**
	 * 查询运行日志。
	 */
	public RunLog[] queryRunLogs(RunLogQueryConditionBean condition) {
		RunLogService runLogService = (RunLogService) this.project.getConnection().getService("RunLogService");
		// Changes the caller's condition object in place, so a reused condition keeps flow set to
		// true.
		condition.setFlow(true);
		// The last argument tells the service whether this flow bean is a TransformationBean.
		RunLogBean[] runLogBeans = runLogService.getRunLogs(this.flowBean.getId(), condition,
				this.flowBean instanceof TransformationBean);
		RunLog[] runLogs = new RunLog[runLogBeans.length];
		for (int i = 0; i < runLogBeans.length; i++) {
			// Each log bean is wrapped one-to-one, keeping the service's order.
			runLogs[i] = new RunLog(runLogBeans[i]);
		}
		return runLogs;
	}

	public RunLog getRunLog(long executableId) {
		RunLogService runLogService = (RunLogService) this.project.getConnection().getService("RunLogService");
		RunLogBean runLogBean = runLogService.getRunlog(this.flowBean.getId(), executableId);
		// An unknown execution id gives null instead of an exception.
		if (runLogBean == null) {
			return null;
		}
		return new RunLog(runLogBean);
	}

	/**
	 * 增加调度。
	 * 
	 * @param scheduleBean : 被增加的schedule。
	 */
	public void addSchedule(ScheduleBean scheduleBean, boolean enable) {
		ScheduleService service = (ScheduleService) this.getProject().getConnection().getService("ScheduleService");
		// Reads the current links from the service rather than from flowBean, so local edits to
		// flowBean's schedules are replaced.
		FlowScheduleBean[] flowScheduleBeans = service.getFlowSchedulesOfFlow(this.flowBean.getId());
		ArrayList<FlowScheduleBean> flowScheduleBeanList = null;
		// A null or empty result starts a fresh list, so the first schedule can still be added.
		if (flowScheduleBeans != null && flowScheduleBeans.length > 0) {
			flowScheduleBeanList = new ArrayList<FlowScheduleBean>(Arrays.asList(flowScheduleBeans));
		} else {
			flowScheduleBeanList = new ArrayList<FlowScheduleBean>();
		}
		FlowScheduleBean flowScheduleBean = new FlowScheduleBean();
		flowScheduleBean.setEnabled(enable);
		flowScheduleBean.setScheduleId(scheduleBean.getId());
		flowScheduleBean.setFlowId(this.flowBean.getId());
		// Appended with no check for an existing link to the same schedule, so adding it twice
		// gives two entries.
		flowScheduleBeanList.add(flowScheduleBean);
		this.flowBean.setFlowSchedules(flowScheduleBeanList.toArray(new FlowScheduleBean[flowScheduleBeanList.size()]));
		// The whole list, old links plus the new one, is written back through the flow bean.
		service.modifyFlowSchedules(this.flowBean);
	}

	/**
	 * 增加调度。
	 * 
	 * @see Flow#addSchedule(ScheduleBean, boolean)
	 */
	public void addSchedule(String scheduleName, boolean enable) {
		// An unknown name makes the call do nothing.
		ScheduleBean scheduleBean = this.project.findSchedule(scheduleName);
		if (scheduleBean != null) {
			this.addSchedule(scheduleBean, enable);
		}
	}

	/**
	 * 删除调度。
	 * 
	 * @param scheduleId : 被删除的schedule的ID。
	 */
	public boolean removeSchedule(long scheduleId) {
		ScheduleService service = (ScheduleService) this.getProject().getConnection().getService("ScheduleService");
		FlowScheduleBean[] flowScheduleBeans = service.getFlowSchedulesOfFlow(this.flowBean.getId());
		// Returns false without writing anything when the flow has no schedule links.
		if (flowScheduleBeans == null || flowScheduleBeans.length == 0) {
			return false;
		}

		// Copied into a new list so that entries can be removed while the loop still reads the
		// original array.
		ArrayList<FlowScheduleBean> flowScheduleBeanList = new ArrayList<FlowScheduleBean>(
				Arrays.asList(flowScheduleBeans));

		boolean flag = false;
		// Every link to the schedule is removed, duplicates included, and flag reports whether any
		// matched.
		for (int i = 0; i < flowScheduleBeans.length; i++) {
			if (flowScheduleBeans[i].getScheduleId() == scheduleId) {
				flowScheduleBeanList.remove(flowScheduleBeans[i]);
				flag = true;
			}
		}

		// Written back even when nothing matched, which then stores the unchanged list.
		this.flowBean.setFlowSchedules(flowScheduleBeanList.toArray(new FlowScheduleBean[flowScheduleBeanList.size()]));
		service.modifyFlowSchedules(this.flowBean);

		return flag;
	}

	/**
	 * 删除调度。
	 * 
	 * @see Flow#removeSchedule(long)
	 */
	public boolean removeSchedule(String scheduleName) {
		// An unknown name returns false, the same result as a schedule that was not linked.
		ScheduleBean scheduleBean = this.project.findSchedule(scheduleName);
		if (scheduleBean != null) {
			return this.removeSchedule(scheduleBean.getId());
		}
		return false;
	}

	/**
	 * 启动调度。
	 * 
	 * @see com.norrolix.etl.driver.Flow#setFlowSchduleStatus(String, boolean)
	 */
	public void enableSchedule(String scheduleName) {
		// Enables only this flow's link to the named schedule, not the schedule itself.
		this.setFlowSchduleStatus(scheduleName, true);
	}

	/**
	 * 停止调度。
	 * 
	 * @see com.norrolix.etl.driver.Flow#setFlowSchduleStatus(String, boolean)
	 */
	public void disableSchedule(String scheduleName) {
		this.setFlowSchduleStatus(scheduleName, false);
	}

	/**
	 * 导出。
	 */
	public void exportMeta(String filePath) {

	}

	/**
	 * Looks up the named schedule, changes the enabled flag on this flow's link to it, and writes
	 * the links back only when one matched.
	 */
	private void setFlowSchduleStatus(String scheduleName, boolean status) {
		// 获得目标Schedule。
		ScheduleBean scheduleBean = this.project.findSchedule(scheduleName);
		if (scheduleBean == null) {
			return;
		}

		// 查询出所有调度。
		ScheduleService service = (ScheduleService) this.getProject().getConnection().getService("ScheduleService");
		FlowScheduleBean[] flowScheduleBeans = service.getFlowSchedulesOfFlow(this.flowBean.getId());

		// 设置调度状态。
		boolean flag = false;
		// Edits the fetched bean in place, so the same array with the change can be sent back
		// below.
		for (FlowScheduleBean flowScheduleBean : flowScheduleBeans) {
			if (flowScheduleBean.getScheduleId() == scheduleBean.getId()) {
				flowScheduleBean.setEnabled(status);
				flag = true;
				// Stops at the first matching link, so a duplicate link to the same schedule keeps
				// its old status.
				break;
			}
		}

		// Unknown or unlinked schedules cause no service write.
		if (flag) {
			this.flowBean.setFlowSchedules(flowScheduleBeans);
			service.modifyFlowSchedules(this.flowBean);
		}
	}

}
