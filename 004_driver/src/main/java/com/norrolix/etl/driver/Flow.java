/*
 * Client-side model of one ETL flow stored on a server. load fetches the flow's activities over
 * the project connection, builds node cells first and then the router cells that link them, and
 * keeps both in one graphCells list. Each router is wired into its source node's outputs and its
 * target node's inputs, and those lists drive begin/end node lookup and the grid layout. save
 * recomputes that layout and posts every cell back, while run, stop, log and schedule calls pass
 * the flow id to the server through the connection.
 */
package com.norrolix.etl.driver;

import com.alibaba.fastjson.JSONObject;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.FlowActivityBean;
import com.norrolix.etl.api.model.FlowBean;
import com.norrolix.etl.api.model.FlowLogQueryParamBean;
import com.norrolix.etl.api.model.FlowRunLogBean;
import com.norrolix.etl.api.model.FlowScheduleBean;
import com.norrolix.etl.api.model.JobBean;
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Flow {
	
	protected Project project;
	protected Dir parentDir;
	
	protected FlowBean flowBean;
	/**
	 * Nodes and routers live in this one list in insertion order; the node-only lookups filter it
	 * with instanceof.
	 */
	protected List<GraphCell> graphCells;
	protected List<String> schedules;
	
	public Flow(Project project, Dir parentDir, FlowBean executableBean) {
		this.project = project;
		this.parentDir = parentDir;
		this.flowBean = executableBean;
		
		graphCells = new ArrayList<GraphCell>(3);
	}
	
	public Flow(Dir parentDir, FlowBean executableBean) {
		// The project is taken from the parent dir, so this constructor needs a non-null dir.
		this(parentDir.getProject(), parentDir, executableBean);
	}
	
	/**
	 * Returns null when there is no project; load, save and the schedule methods call
	 * project.getConnection() directly instead of going through here.
	 */
	public Connection getConnection() {
		if (project != null)
			return project.getConnection();
		return null;
	}
	
	public Project getProject() {
		return project;
	}
	
	public Dir getParentDir() {
		return parentDir;
	}
	
	public FlowBean getFlowBean() {
		return flowBean;
	}
	
	public void load() {
		String uri = "/api/flow/load?FLOW_ID=" + flowBean.getId();
		List<ActivityBean> activities = project.getConnection().getList(uri, ActivityBean.class);
		// A null or empty answer leaves the graph untouched; load appends to graphCells and does
		// not clear it first.
		if (activities == null || activities.size() == 0)
			return;
		
		for (ActivityBean activity : activities) {
			if (activity.isNode()) {
				CommonNode node = NodeFactory.createNode(activity, this);
				
				graphCells.add(node);
			}
		}
		
		// This second pass runs only after every node exists, so each connection can find both end
		// nodes by activity id whatever order the server listed them in.
		for (ActivityBean activity : activities) {
			if (activity.isConnection()) {
				CommonNode source = (CommonNode)findNode(activity.getSourceId());
				CommonNode target = (CommonNode)findNode(activity.getTargetId());
				
				addRouter(source, target, activity);
			}
		}
	}
	
	/**
	 * Scans every cell, routers included, and returns the first whose activity id matches, or
	 * null.
	 */
	public GraphCell getNodeById(long activityId){
		for (GraphCell gc : graphCells) {
			if (gc.getActivityBean().getId() == activityId) {
				return gc;
			}
		}
		return null;
	}
	
	public List<GraphCell> getGraphCells() {
		return graphCells;
	}
	
	public CommonNode[] getAllNodes() {
		List<CommonNode> allNodes = new ArrayList<CommonNode>(1);
		for (GraphCell cell : graphCells) {
			if (cell instanceof CommonNode) {
				CommonNode node = (CommonNode)cell;
				allNodes.add(node);
			}
		}
		return allNodes.toArray(new CommonNode[allNodes.size()]);
	}
	
	/**
	 * A node is a begin node when no router of any type, note routers included, points into it;
	 * layout starts from these.
	 */
	public CommonNode[] getBeginNodes() {
		List<CommonNode> beginNodes = new ArrayList<CommonNode>(1);
		for (GraphCell cell : graphCells) {
			if (cell instanceof CommonNode) {
				CommonNode node = (CommonNode)cell;
				if (node.getInputs().isEmpty())
					beginNodes.add(node);
			}
		}
		return beginNodes.toArray(new CommonNode[beginNodes.size()]);
	}
	
	/**
	 * Same test on the output side: nodes with no outgoing router of any type.
	 */
	public CommonNode[] getEndNodes() {
		List<CommonNode> endNodes = new ArrayList<CommonNode>(1);
		for (GraphCell cell : graphCells) {
			if (cell instanceof CommonNode) {
				CommonNode node = (CommonNode)cell;
				if (node.getOutputs().isEmpty())
					endNodes.add(node);
			}
		}
		return endNodes.toArray(new CommonNode[endNodes.size()]);
	}
	
	public GraphCell findNode(long activityId) {
		for (GraphCell gc : graphCells) {
			if (gc.getActivityBean().getId() == activityId) {
				return gc;
			}
		}
		
		return null;
	}
	
	/**
	 * Names are compared with equals, so case matters; several nodes may share a name, and no
	 * match gives an empty array rather than null.
	 */
	public CommonNode[] findNodes(String name) {
		List<CommonNode> nodes = new ArrayList<CommonNode>(1);
		for (GraphCell cell : graphCells) {
			if (cell instanceof CommonNode) {
				CommonNode node = (CommonNode)cell;
				if (node.getActivityBean().getName().equals(name))
					nodes.add(node);
			}
		}
		
		return nodes.toArray(new CommonNode[nodes.size()]);
	}
	
	public GraphCell findGraphCell(long id) {
		for (GraphCell cell : graphCells) {
			if (cell.getActivityBean().getId() == id) {
				return cell;
			}
		}
		
		return null;
	}
	
	public void addNode(GraphCell node) {
		graphCells.add(node);
	}
	
	/**
	 * Only the list entry is dropped; routers already held in other nodes' input or output lists
	 * stay there.
	 */
	public void removeNode (GraphCell node) {
		graphCells.remove(node);
	}
	
	public void clear() {
		graphCells.clear();
	}
	
	public void clearFlow() {
		clear();
	}
	
	/**
	 * Builds a bean with an id from the connection, the SUCCESS_CONNECTION type that addRouter
	 * maps to SuccessRouter, and both endpoint ids; the result is only in memory until save posts
	 * the flow.
	 */
	public SuccessRouter addSuccessRouter(CommonNode from, CommonNode to) {
		ActivityBean activityBean = new ActivityBean();
		activityBean.setId(getConnection().generateId());
		activityBean.setType("SUCCESS_CONNECTION");
		activityBean.setSourceId(from.getActivityBean().getId());
		activityBean.setTargetId(to.getActivityBean().getId());
		activityBean.setFlowId(getFlowBean().getId());
		
		return (SuccessRouter)addRouter(from, to, activityBean);
	}
	
	public FailRouter addFailRouter(CommonNode from, CommonNode to) {
		ActivityBean activityBean = new ActivityBean();
		activityBean.setId(getConnection().generateId());
		activityBean.setType("FAILURE_CONNECTION");
		activityBean.setSourceId(from.getActivityBean().getId());
		activityBean.setTargetId(to.getActivityBean().getId());
		activityBean.setFlowId(getFlowBean().getId());
		
		return (FailRouter)addRouter(from, to, activityBean);
	}
	
	public FinishRouter addFinishRouter(CommonNode from, CommonNode to) {
		ActivityBean activityBean = new ActivityBean();
		activityBean.setId(getConnection().generateId());
		activityBean.setType("FINISH_CONNECTION");
		activityBean.setSourceId(from.getActivityBean().getId());
		activityBean.setTargetId(to.getActivityBean().getId());
		activityBean.setFlowId(getFlowBean().getId());
		
		return (FinishRouter)addRouter(from, to, activityBean);
	}
	
	public ConditionRouter addConditionRouter(CommonNode from, CommonNode to, String condition) {
		ActivityBean activityBean = new ActivityBean();
		activityBean.setId(getConnection().generateId());
		activityBean.setType("CONDITION_CONNECTION");
		activityBean.setSourceId(from.getActivityBean().getId());
		activityBean.setTargetId(to.getActivityBean().getId());
		activityBean.setFlowId(getFlowBean().getId());
		// The condition travels in the EXPRESSION property of the router's bean.
		activityBean.setProperty("EXPRESSION", condition);
		
		return (ConditionRouter)addRouter(from, to, activityBean);
	}
	
	public NoteRouter addNoteRouter(CommonNode from, CommonNode to, String note) {
		ActivityBean activityBean = new ActivityBean();
		activityBean.setId(getConnection().generateId());
		activityBean.setType("NOTE_CONNECTION");
		activityBean.setSourceId(from.getActivityBean().getId());
		activityBean.setTargetId(to.getActivityBean().getId());
		activityBean.setFlowId(getFlowBean().getId());
		// The note text is stored as both the name and the description of the router bean.
		activityBean.setName(note);
		activityBean.setDescription(note);
		
		return (NoteRouter)addRouter(from, to, activityBean);
	}
	
	/**
	 * Picks the router class from the bean's type string, so the five type strings here must match
	 * those set by the add helpers and those sent by the server on load.
	 */
	public Router addRouter(CommonNode from, CommonNode to, ActivityBean routerBean) {
		Router router = null;
		
		if (routerBean.getType().equals("SUCCESS_CONNECTION")) {
			router = new SuccessRouter(routerBean, this);
		}
		else if (routerBean.getType().equals("FAILURE_CONNECTION")) {
			router = new FailRouter(routerBean, this);
		}
		else if (routerBean.getType().equals("FINISH_CONNECTION")) {
			router = new FinishRouter(routerBean, this);
		}
		else if (routerBean.getType().equals("CONDITION_CONNECTION")) {
			router = new ConditionRouter(routerBean, this);
		}
		else if (routerBean.getType().equals("NOTE_CONNECTION")) {
			router = new NoteRouter(routerBean, this);
		}
		
		// Both ends are linked in both directions: the router knows its nodes, and each node lists
		// the router, which is what begin/end lookup and layout read.
		router.setSourceNode(from);
		from.getOutputs().add(router);
		
		router.setTargetNode(to);
		to.getInputs().add(router);
		
		// Adding the router to graphCells is what makes save send it along with the nodes.
		graphCells.add(router);
		
		return router;
	}
	
	public void save() {
		// Layout runs first, so any coordinates set on nodes by callers are overwritten by the
		// grid before posting.
		layout();
		
		List<ActivityBean> activities = new ArrayList<ActivityBean>(graphCells.size());
		for (GraphCell gc : graphCells) {
			ActivityBean activityBean = gc.getActivityBean();
			// CONFIG_FLAG is removed from each bean's own property map, so the in-memory beans
			// lose it too, not only the posted copy.
			activityBean.getProperties().remove("CONFIG_FLAG");
			activities.add(activityBean);
		}
		
		FlowActivityBean flowActivityBean = new FlowActivityBean(flowBean, activities);
		
		project.getConnection().post("/api/flow/save", flowActivityBean, Boolean.class);
	}
	
	public boolean isRunning() {
		return getConnection().get("/api/flow/isrunning?FLOW_ID=" + flowBean.getId(), Boolean.class);
	}
	
	public String syncRun() {
		return getConnection().flowSyncRun(flowBean.getId());
	}
	
	public String asyncRun() {
		return getConnection().flowAsyncRun(flowBean.getId());
	}
	
	public boolean stop(String executeId) {
		return getConnection().flowStop(executeId);
	}
	
	/**
	 * <h4>参数说明</h4>
	 * @param executableId 任务执行ID
	 */
	public void stopByExecutableId(Long executableId) {
		// String.valueOf on a boxed Long picks the Object overload, so a null id is sent as the
		// text "null".
		stop(String.valueOf(executableId));
	}
	
	public FlowRunLogBean[] getRunLogs(FlowLogQueryParamBean flowLogQueryParamBean) {
		
		// Fills the flow name and type into the caller's own query bean, changing it for later
		// use.
		flowLogQueryParamBean.setFlowName(flowBean.getName());
		flowLogQueryParamBean.setFlowType(flowBean.getFlowType());

		List<FlowRunLogBean> list = getConnection().getFlowLogs(flowLogQueryParamBean);
		// A null or empty result is returned as null, not as an empty array.
		if (list != null && list.size() > 0)
			return list.toArray(new FlowRunLogBean[list.size()]);
		else
			return null;
	}
	
	public FlowRunLogBean getRunLog(long executeId) {
		return getConnection().getFlowLog(executeId);
	}
	
	public void updateSchedule(ScheduleBean[] scheduleBeans, boolean[] enable) {
		
	}
	
	public boolean addSchedule(Schedule schedule) {
		boolean flag = true;
		
		// The server link list is rewritten as a whole: for links to schedules 5 and 7, adding 7
		// returns false and posts nothing, while adding 9 posts ids 5, 7 and 9.
		List<Schedule> schedules = getSchedules();
		if (schedules != null) {
			for (Schedule schedule2 : schedules) {
				if (schedule2.getScheduleBean().getId() == schedule.getScheduleBean().getId()) {
					flag = false;
					break;
				}
			}
		}
		else {
			schedules = new ArrayList<Schedule>();
		}
		
		if (flag) {
			schedules.add(schedule);
			modifySchedules(schedules);
		}
		
		return flag;
	}
	
	public void addSchedule(ScheduleBean scheduleBean, boolean enable) {
		
	}
	
	public void addSchedule(String scheduleName, boolean enable) {
		
	}
	
	public boolean addSchedule(String scheduleName) {
		// Names are resolved under the project's schedule root dir; an unknown name returns false
		// without any server call.
		Schedule schedule = project.getScheduleRootDir().findSchedule(scheduleName);
		if (schedule != null)
			return addSchedule(schedule);
		else
			return false;
	}
	
	public boolean removeSchedule(long scheduleId) {
		List<Schedule> schedules = getSchedules();
		
		boolean flag = false;
		// The break right after remove stops the for-each before its iterator can throw
		// ConcurrentModificationException on the changed list.
		for (Schedule schedule : schedules) {
			if (schedule.getScheduleBean().getId() == scheduleId) {
				schedules.remove(schedule);
				flag = true;
				break;
			}
		}
		
		if (flag) {
			// Posts the full remaining list, so removing 7 from links 5 and 7 sends only 5.
			modifySchedules(schedules);
		}
		
		return flag;
	}
	
	public boolean removeSchedule(String scheduleName) {
		Schedule schedule = project.getScheduleRootDir().findSchedule(scheduleName);
		if (schedule != null)
			return removeSchedule(schedule.getScheduleBean().getId());
		else
			return false;
	}
	
	public void enableSchedule(String scheduleName) {
		setFlowSchduleStatus(scheduleName, true);
	}
	
	/**
	 * Changes the enabled flag on the schedule itself through schedule.modify, not the flow's link
	 * to it; an unknown name does nothing.
	 */
	private void setFlowSchduleStatus(String scheduleName, boolean status) {
		Schedule schedule = project.getScheduleRootDir().findSchedule(scheduleName);
		if (schedule == null)
			return;
		
		schedule.getScheduleBean().setEnabled(status);
		schedule.modify(schedule.getScheduleBean());
	}
	
	/**
	 * Matches the schedule ids the server links to this flow against every schedule under the root
	 * dir; ids with no match are dropped and the order follows the server list.
	 */
	public List<Schedule> getSchedules() {
		List<Schedule> schedulelist = new ArrayList<Schedule>();
		
		List<Schedule> allSchedules = project.getScheduleRootDir().getSchedules();
		
		String uri = "/api/flow/schedules?FLOW_ID="+this.flowBean.getId();
		List<FlowScheduleBean> flowScheduleBeans = project.getConnection().getList(uri, FlowScheduleBean.class);
		
		// A null server answer gives null, which callers must tell apart from an empty list
		// meaning no links.
		if (flowScheduleBeans == null)
			return null;
		
		for (FlowScheduleBean fsb : flowScheduleBeans) {
			for (Schedule schedule : allSchedules) {
				if (fsb.getScheduleId() == schedule.getScheduleBean().getId()) {
					schedulelist.add(schedule);
				}
			}
		}
		
		return schedulelist;
	}
	
	public boolean modifySchedules(List<Schedule> schedules) {
		List<Long> scheduleIds = null;
		
		// A null or empty list leaves scheduleIds null, so SCHEDULE_IDS is put as null rather than
		// as an empty list.
		if (schedules != null && schedules.size() > 0) {
			scheduleIds = new ArrayList<Long>();
			for (Schedule schedule : schedules) {
				scheduleIds.add(schedule.getScheduleBean().getId());
			}
		}
		
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("FLOW_ID", flowBean.getId());
		jsonObject.put("SCHEDULE_IDS", scheduleIds);
		
		return project.getConnection().post("/api/flow/schedules/modify", jsonObject, Boolean.class);
	}
	
	public void move(long dirId) {
		
	}
	
	public boolean clearSchedules() {
		// Posts to the same modify endpoint as modifySchedules but with FLOW_ID only and no
		// SCHEDULE_IDS key at all.
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("FLOW_ID", flowBean.getId());
		
		return project.getConnection().post("/api/flow/schedules/modify", jsonObject, Boolean.class);
	}
	
	public void layout() {
		CommonNode[] beginNodes = getBeginNodes();
		// Begin nodes go in row 1 starting at column 1, with an empty set of nodes on the current
		// path.
		setConstraint(beginNodes, 1, 1, new HashSet<CommonNode>());
	}
	
	/**
	 * Places one row of nodes left to right, then recurses row by row into each node's router
	 * targets. Geometry uses fixed margins and sizes; only the width depends on the node name.
	 */
	private void setConstraint(CommonNode[] nodes, int row, int column, Set<CommonNode> path) {
		final int ROW_MARGIN = 10;
		final int ROW_HEIGHT = 60;
		final int COLUMN_MARGIN = 10;
		final int COLUMN_WIDTH = 100;
		
		// Column slots are 110 apart: column 1 starts at x 10, column 3 at 10 + 2*110 = 230.
		int x = ROW_MARGIN + (column-1) * (COLUMN_WIDTH+10);
		for (int i = 0; i < nodes.length; i++) {
			ActivityBean activity = nodes[i].getActivityBean();
			
			// Rows are 78 apart: row 1 at y 10, row 2 at y 88, each node 48 high.
			activity.setY(ROW_MARGIN+(row-1)*(ROW_HEIGHT+18));
			activity.setX(x);
			activity.setHeight(ROW_HEIGHT-12);
			
			// Width grows 9 per name character with a floor of 110: "Load" gives 90 + 36 = 126, a
			// two-letter name gives 108 and is raised to 110.
			int width = 90 + 9*activity.getName().length();
			width = width < 110 ? 110 : width;
			activity.setWidth(width);
			x += COLUMN_MARGIN + width;
		}
		
		row++;
		column = 1;
		for (CommonNode node : nodes) {
			// path holds the nodes on the current chain of calls; a node already on it closes a
			// cycle and is skipped so the recursion ends, though its position was already reset
			// above at the deeper row.
			if (!path.add(node))
				continue;
			List<Router> outputs = node.getOutputs();
			CommonNode[] outputNodes = new CommonNode[outputs.size()];
			for (int i = 0; i < outputNodes.length; i++) {
				outputNodes[i] = outputs.get(i).getTargetNode();
			}
			
			setConstraint(outputNodes, row, column, path);
			// Removing the node afterwards lets it be laid out again when reached through another
			// branch, with the later visit's coordinates winning.
			path.remove(node);
			// The next sibling's children start as many column slots further right as this node
			// has outgoing routers.
			column += outputNodes.length;
		}
	}
	
	public void remove() {
		// Only transformation and job beans map to a delete endpoint; for any other bean type
		// nothing is sent.
		if (getFlowBean() instanceof TransformationBean) {
			String url = "/api/project/transformation/delete?FLOW_ID="+flowBean.getId();
			project.getConnection().delete(url);
		}
		else if (flowBean instanceof JobBean) {
			String uri = "/api/project/job/delete?FLOW_ID="+flowBean.getId();
			project.getConnection().delete(uri);
		}
	}

	/**
	 * 导出。
	 */
	public void exportMeta(String filePath) {

	}
}
