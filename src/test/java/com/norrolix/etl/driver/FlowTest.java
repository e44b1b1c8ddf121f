/*
 * Drives the driver API end to end against the base class's connection. Each test gets a new
 * project, builds objects through its dirs and saves them. It then finds or reloads them by
 * another path and asserts what was stored. Transformations come from the base helper
 * savedTransformation; the assertions show it as a table read of dataset 11, columns A and B,
 * routed into a table write of dataset 12. Finds return null after removal, so several tests end
 * by deleting what they made and checking for null.
 */
package com.norrolix.etl.driver;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.norrolix.etl.api.model.ActivityRunLogBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.ColumnLineageBean;
import com.norrolix.etl.api.model.ErrorOutputBean;
import com.norrolix.etl.api.model.FlowLogQueryParamBean;
import com.norrolix.etl.api.model.FlowRunLogBean;
import com.norrolix.etl.api.model.JobBean;
import com.norrolix.etl.api.model.SQLDataLineageBean;
import com.norrolix.etl.api.model.ScheduleBean;
import com.norrolix.etl.api.model.TransformationBean;
import com.norrolix.etl.api.model.TriggerBean;
import com.norrolix.etl.api.model.UnionBean;
import com.norrolix.etl.api.model.dataquality.QualityRuleBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.driver.flow.CommonNode;
import com.norrolix.etl.driver.flow.Router;
import com.norrolix.etl.driver.flow.job.JavaNode;
import com.norrolix.etl.driver.flow.job.SetVariableNode;
import com.norrolix.etl.driver.flow.job.SleepNode;
import com.norrolix.etl.driver.flow.transformation.CSVSourceNode;
import com.norrolix.etl.driver.flow.transformation.DM7FastLoaderNode;
import com.norrolix.etl.driver.flow.transformation.DataTransformNode;
import com.norrolix.etl.driver.flow.transformation.JmsSourceNode;
import com.norrolix.etl.driver.flow.transformation.RemoveRepeatRowNode;
import com.norrolix.etl.driver.flow.transformation.SQLQuerySourceNode;
import com.norrolix.etl.driver.flow.transformation.SqlScriptNode;
import com.norrolix.etl.driver.flow.transformation.TableDestinationNode;
import com.norrolix.etl.driver.flow.transformation.TableSourceNode;
import com.norrolix.etl.driver.flow.transformation.UnionNode;
import com.norrolix.etl.driver.quality.FunctionalExpressionMatchingQualityRule;

/** A project's dirs and contents: transformations and jobs of nodes and routers, functions, variables, schedules, triggers, quality rules, runs and their logs, lineage. */
class FlowTest extends StandInTestBase {

	/**
	 * A new project for each test, so counts such as the single transformation or job in a root
	 * dir are not disturbed by other tests.
	 */
	private Project project;

	@BeforeEach
	void createProject() {
		// The generated id keeps project names distinct within the connection.
		project = connection.createProject("p" + connection.generateId(), "test project");
	}

	/**
	 * Saves a transformation under the project's transformation root dir.
	 */
	private Transformation transformation(String name) {
		return savedTransformation(project.getTransformationRootDir(), name);
	}

	@Test
	void projectsAndDirs() {
		long id = project.getProjectBean().getId();
		assertEquals(project.getProjectBean().getProjectName(), connection.findProject(id).getProjectBean().getProjectName());
		// A new project comes with five dirs.
		assertEquals(5, project.getProjectDirs().size());
		project.modify(project.getProjectBean().getProjectName(), "changed");
		assertEquals("changed", connection.findProject(id).getProjectBean().getDescription());

		TransformationDir root = project.getTransformationRootDir();
		TransformationDir child = root.createChildDir("child", "a child dir");
		// A child's path is a slash and its parent's id.
		assertEquals("/" + root.getDirBean().getId(), child.getDirBean().getPath());
		child.modify("renamed", null);
		// The parent's child list reflects the rename.
		assertEquals("renamed", root.getChildDirs()[0].getDirBean().getDirName());
		assertEquals("renamed", root.findChildDir(child.getDirBean().getId()).getDirBean().getDirName());
		child.delete();
		// After deletion the child list is empty rather than null.
		assertEquals(0, root.getChildDirs().length);

		// deleteProject reports true, and the project can no longer be found by id.
		assertTrue(connection.deleteProject(id));
		assertNull(connection.findProject(id));
	}

	@Test
	void transformationSavedAndLoadedWithItsNodes() {
		Transformation saved = transformation("t1");
		Transformation loaded = project.getTransformationRootDir().findTransformation("t1");
		assertEquals(saved.getFlowBean().getId(), loaded.getFlowBean().getId());
		loaded.load();
		// The three cells are the two nodes and the router between them.
		assertEquals(3, loaded.getGraphCells().size());
		TableSourceNode read = (TableSourceNode) loaded.getBeginNodes()[0];
		assertEquals(11L, read.getDataSetId());
		assertArrayEquals(new String[] { "A", "B" }, read.getSelectedColumns());
		// The first success router leads from the read node to the write node.
		Router router = read.getSuccessOutputs().get(0);
		assertEquals(12L, ((TableDestinationNode) router.getTargetNode()).getDataSetId());
		// findFlow on the project returns the flow with its TransformationBean.
		assertTrue(project.findFlow(saved.getFlowBean().getId()).getFlowBean() instanceof TransformationBean);

		SQLQuerySourceNode sql = new SQLQuerySourceNode(loaded);
		ColumnBean column = new ColumnBean();
		column.setName("C");
		sql.setColumnBeans(new ColumnBean[] { column });
		// Nodes added after load are written by saveByString and found again after a fresh load by
		// id.
		loaded.addNode(sql);
		JmsSourceNode jms = new JmsSourceNode(loaded); // 003's nodes
		jms.setJMSSourceId(7L);
		RemoveRepeatRowNode distinct = new RemoveRepeatRowNode(loaded);
		distinct.setCacheMode("disk");
		DM7FastLoaderNode fast = new DM7FastLoaderNode(loaded);
		fast.setBatchRowCount("5000");
		// The batch row count is kept as the given string.
		assertEquals("5000", fast.getBatchRowCount());
		loaded.addNode(jms);
		loaded.addNode(distinct);
		loaded.saveByString();
		Transformation again = project.getTransformationRootDir().findTransformation(saved.getFlowBean().getId());
		again.load();
		// findNodes looks a node up by its activity name and returns an array, whose first entry
		// is taken.
		SQLQuerySourceNode sqlBack = (SQLQuerySourceNode) again.findNodes(sql.getActivityBean().getName())[0];
		assertEquals("C", sqlBack.getColumnBeans()[0].getName());
		assertEquals(7L, ((JmsSourceNode) again.findNodes(jms.getActivityBean().getName())[0]).getJMSSourceId());
		assertEquals("disk", ((RemoveRepeatRowNode) again.findNodes(distinct.getActivityBean().getName())[0]).getCacheMode());

		again.rename("t2");
		assertEquals("t2", project.getTransformationRootDir().getTransformations()[0].getFlowBean().getName());
		// A new Dir over the same DirBean also sees the new name, so the rename reached the stored
		// data and not only the cached object.
		assertEquals("t2", new Dir(connection, project.getTransformationRootDir().getDirBean()).getTransformations()[0].getFlowBean().getName());
		again.remove();
		// Once removed, the transformation can no longer be found by its new name.
		assertNull(project.getTransformationRootDir().findTransformation("t2"));
	}

	@Test
	void jobOfNodes() {
		JobBean bean = new JobBean();
		bean.setName("j1");
		JobDir dir = project.getJobRootDir();
		Job job = dir.createJob(bean);
		SleepNode first = new SleepNode(job);
		first.setSleepTime(5L);
		SleepNode second = new SleepNode(job);
		// A new sleep node starts with time 0 and time type 0.
		assertEquals(0L, second.getSleepTime());
		assertEquals(0, second.getSleepTimeType());
		job.addNode(first);
		job.addNode(second);
		// A failure route from the first to the second sleep node, stored as a FAILURE_CONNECTION
		// router.
		job.addFailRouter(first, second);
		JavaNode java = new JavaNode(job); // 003's nodes; setVariable is 003's job node in a job
		connection.open(); // 003's SetVariableNode looks its service up through the session open() starts
		java.setClassName("a.Main");
		// The variable V must exist in the project before the set-variable node assigns it.
		project.getVariableRootDir().createVariable("V", "'a'", null);
		SetVariableNode set = new SetVariableNode(job);
		set.AddVariable("V", "'b'", false, null, 0L);
		job.addNode(java);
		job.addNode(set);
		job.save();
		// Renaming after save; the lookup by id must show j2.
		job.modify("j2", "renamed");

		Job found = dir.findJob(job.getFlowBean().getId());
		assertEquals("j2", found.getFlowBean().getName());
		found.load();
		// The begin node's sleep time of 5 survives the save and load.
		assertEquals(5L, ((SleepNode) found.getBeginNodes()[0]).getSleepTime());
		assertEquals("FAILURE_CONNECTION", found.getBeginNodes()[0].getFailureOutputs().get(0).getActivityBean().getType());
		assertEquals("a.Main", ((JavaNode) found.findNodes(java.getActivityBean().getName())[0]).getClassName());
		// The assigned expression is stored as the text 'b', quotes included.
		assertEquals("'b'", ((SetVariableNode) found.findNodes(set.getActivityBean().getName())[0]).getVariableBeans()[0].getVariableExpression());
		assertEquals(1, dir.getJobs().length);
		found.remove();
		// With no jobs left, getJobs returns null, not an empty array as getChildDirs did.
		assertNull(dir.getJobs());
	}

	@Test
	void functionAndVariable() {
		FunctionDir functions = project.getFunctionRootDir();
		Function f = functions.createFunction("twice", "return x * 2;", "doubles");
		// modify rewrites the name, content and description together.
		f.modify("twice", "return x + x;", "doubles too");
		assertEquals("return x + x;", functions.findFunction(f.getFunctionBean().getId()).getFunctionBean().getContent());
		assertEquals(1, functions.getFunctions().length);
		assertTrue(f.delete());
		// After delete the function is not found by name.
		assertNull(functions.findFunction("twice"));

		VariableDir variables = project.getVariableRootDir();
		Variable v = variables.createVariable("V1", "'a'", "a variable");
		// modify on a variable reports success with true.
		assertTrue(v.modify("V1", "'b'", "changed"));
		assertEquals("'b'", variables.findVariable("V1").getVariableBean().getValue());
		assertEquals(1, variables.getVariables().length);
		assertTrue(v.delete());
		// After delete the variable is not found by its id.
		assertNull(variables.findVariable(v.getVariableBean().getId()));
	}

	@Test
	void scheduleAndTrigger() {
		// A once-only schedule built from a date-time text; its start date is the date part,
		// 2030-01-02.
		ScheduleBean schedule = Schedule.createOnceScheduleBean("2030-01-02 03:04:05");
		schedule.setName("once");
		// Saved disabled, so the later isEnabled check shows that enableSchedule switched it on.
		schedule.setEnabled(false);
		project.addSchedule(schedule);
		assertEquals("2030-01-02", project.getSchedule("once").getStartDate());
		Schedule found = project.getScheduleRootDir().findSchedule("once");
		Transformation t = transformation("scheduled");
		// enableSchedule finds the schedule by its name.
		t.enableSchedule("once");
		assertTrue(project.getSchedule("once").isEnabled());
		// addSchedule reports true, and getSchedules then returns the same schedule id.
		assertTrue(t.addSchedule(found));
		assertEquals(found.getScheduleBean().getId(), t.getSchedules().get(0).getScheduleBean().getId());
		assertTrue(t.clearSchedules());
		assertTrue(t.getSchedules().isEmpty());

		// A trigger bean built from a directory and a file name.
		TriggerBean trigger = Trigger.createTriggerBean("/data", "done.flag");
		trigger.setName("arrival");
		project.addTrigger(trigger);
		assertEquals("arrival", project.getTrigger("arrival").getName());
		assertEquals(1, project.getTriggers().length);
		// removeTrigger returns non-null for an existing trigger, and afterwards findTrigger
		// returns null.
		assertNotNull(project.removeTrigger("arrival"));
		assertNull(project.findTrigger("arrival"));
		// Schedules are removed by id, while the lookups above used the name.
		assertNotNull(project.removeSchedule(schedule.getId()));
		assertNull(project.getSchedule(schedule.getId()));
	}

	@Test
	void qualityRule() {
		QualityRuleManager rules = connection.getQualityRuleManager();
		QualityRuleBean bean = new QualityRuleBean();
		bean.setName("notNull");
		bean.setDescription("no empty values");
		long id = rules.createQualityRule(bean).getQualityRuleBean().getId();
		// The rule is found by name here and by id below; the change is written back through
		// modifyQualityRule.
		QualityRuleBean stored = rules.findQualityRule("notNull").getQualityRuleBean();
		stored.setDescription("changed");
		rules.modifyQualityRule(stored);
		assertEquals("changed", rules.findQualityRule(id).getQualityRuleBean().getDescription());
		assertEquals(1, rules.getQualityRules().length);
		// The bean has no expression set, so createRule throws ETLDriverException.
		FunctionalExpressionMatchingQualityRule noExpression = new FunctionalExpressionMatchingQualityRule(bean);
		assertThrows(ETLDriverException.class, noExpression::createRule);
		// removeQualityRule takes the id as a string.
		rules.removeQualityRule(String.valueOf(id));
		assertNull(rules.findQualityRule(id));
	}

	@Test
	void flowRunsAndTheirLogs() {
		Transformation t = transformation("run me");
		// syncRun returns after the run ends and gives its execute id as a string.
		long syncId = Long.parseLong(t.syncRun());
		FlowRunLogBean log = t.getRunLog(syncId);
		assertEquals("run me", log.getFlowName());
		// The run log records the flow name and a result code of 3.
		assertEquals(3, log.getResult());
		ActivityRunLogBean[] activityLogs = connection.getActivityRunLogs(syncId);
		// The sync run left two activity logs under its execute id.
		assertEquals(2, activityLogs.length);
		assertFalse(t.isRunning());

		long asyncId = Long.parseLong(t.asyncRun());
		// Each run gets its own execute id.
		assertNotEquals(syncId, asyncId);
		// A default query bean returns both runs of this transformation.
		assertEquals(2, t.getRunLogs(new FlowLogQueryParamBean()).length);
		assertEquals(asyncId, connection.getFlowLog(asyncId).getExecuteId());
		// No flow is listed as running, and stop on the async run returns false.
		assertEquals(0, connection.getCurrentFlowBeans().length);
		assertFalse(t.stop(String.valueOf(asyncId)));
	}

	@Test
	void dataLineage() {
		ColumnBean column = new ColumnBean();
		column.setName("A");
		// The datasets are registered with column A before the transformation is saved, so lineage
		// can link the columns.
		for (long id = 11; id <= 12; id++) { // the datasets savedTransformation reads and writes, both with a column A
			DataSetBean dataSet = new DataSetBean();
			dataSet.setId(id);
			dataSet.setColumns(new ColumnBean[] { column });
			connection.addDataSet(dataSet);
		}
		Transformation t = transformation("lineage");
		long flowId = t.getFlowBean().getId();
		List<ColumnLineageBean> lineages = new DataLineage(12L, connection).getLineages();
		// Only the entry of this flow is taken from the lineages of dataset 12.
		ColumnLineageBean lineage = lineages.stream().filter(l -> l.getFlowId() == flowId).findFirst().get();
		assertEquals("A", lineage.getName());
		assertEquals(12L, lineage.getDataSetId());
		// The lineage points at the write node's activity and names A as both target and source
		// column.
		assertEquals(t.getEndNodes()[0].getActivityBean().getId(), lineage.getActivityId());
		assertEquals("A", lineage.getSourceColumnBeans().get(0).getName());
		// The connection lists this flow among those that refer to dataset 12.
		assertTrue(connection.findTransformationBeansWithRefDataSet(12L).stream().anyMatch(b -> b.getId() == flowId));

		SqlScriptNode script = new SqlScriptNode(t);
		script.setDbDataSourceId(5L);
		// The script writes into table T of schema S.
		script.setSQLScript("insert into S.T select * from U");
		t.addNode(script);
		t.save();
		SQLDataLineage sql = new SQLDataLineage(connection);
		sql.setFlowId(flowId);
		// The query names T without its schema, and the insert lineage of the script node is still
		// found.
		sql.setTableName("T");
		SQLDataLineageBean insert = sql.getInsertSqlDataLineages().get(0);
		assertEquals(script.getActivityBean().getId(), insert.getActivityId());
		assertEquals(5L, insert.getDataSourceId());
		assertEquals("insert into S.T select * from U", insert.getSql());
		// For this script only the insert list has an entry; the general list stays empty.
		assertTrue(sql.getSqlDataLineages().isEmpty());
	}

	@Test
	void jobWithLoopSaves() {
		JobBean bean = new JobBean();
		bean.setName("retry");
		Job job = project.getJobRootDir().createJob(bean);
		SleepNode start = new SleepNode(job), work = new SleepNode(job), wait = new SleepNode(job);
		job.addNode(start);
		job.addNode(work);
		job.addNode(wait);
		job.addSuccessRouter(start, work);
		job.addFailRouter(work, wait);
		// The routers form a cycle of work, wait and work again, and save still succeeds with the
		// job stored.
		job.addSuccessRouter(wait, work);
		job.save();
		assertNotNull(project.getJobRootDir().findJob("retry"));
	}

	@Test
	void qualityRulesOfOneDir() {
		QualityRuleManager rules = connection.getQualityRuleManager();
		QualityRuleBean outside = new QualityRuleBean();
		outside.setName("outside");
		long outsideId = rules.createQualityRule(outside).getQualityRuleBean().getId();
		com.norrolix.etl.driver.quality.QualityRuleDir dir = rules.getRootQualityRuleDir().createChildDir("checks", "one dir");
		QualityRuleBean inside = new QualityRuleBean();
		inside.setName("inside");
		// Setting the dir id places the rule in the child dir; the other rule has none.
		inside.setDirId(dir.getDirBean().getId());
		long insideId = rules.createQualityRule(inside).getQualityRuleBean().getId();
		assertEquals(1, dir.getQualityRules().length);
		// The child dir lists only its own rule, while the root lists both.
		assertEquals(2, rules.getRootQualityRuleDir().getQualityRules().length);
		rules.removeQualityRule(String.valueOf(outsideId));
		// Both rules are removed, so the manager is left without them.
		rules.removeQualityRule(String.valueOf(insideId));
	}

	@Test
	void unionKeepsOnlyMatchedColumns() {
		Transformation t = transformation("u1");
		ColumnBean a = new ColumnBean();
		a.setName("A");
		CSVSourceNode read = new CSVSourceNode(t);
		read.setColumnInfos(new ColumnBean[] { a });
		read.setColumns(new String[] { "A" });
		UnionNode union = new UnionNode(t);
		t.addNode(read);
		t.addNode(union);
		t.addSuccessRouter(read, union);
		// The union reads its main input from 1, the read node being its only source.
		union.setMainInput(1);
		UnionBean matched = new UnionBean();
		matched.setColumnName("A");
		UnionBean unmatched = new UnionBean();
		unmatched.setColumnName("Z");
		union.setUnionBeans(new UnionBean[] { matched, unmatched });
		// Of the union beans A and Z, only A matches an input column, so the default output holds
		// A alone.
		assertArrayEquals(new ColumnBean[] { a }, union.getDefaultOutputColumns());
	}

	@Test
	void removingTheLastErrorOutputClearsIt() {
		DataTransformNode node = new DataTransformNode(transformation("e1"));
		// An error output with no columns; the two flags are passed as given.
		ErrorOutputBean output = new ErrorOutputBean("default error output", new String[0], false, true);
		node.addErrorOutput(output);
		assertTrue(node.removeErrorOutput(output));
		// Removing the only error output leaves an empty array, not null.
		assertEquals(0, node.getErrorOutputs().length);
	}
}
