/*
 * Walks the driver through one full cycle against an in-process EtlServerStub. It starts the
 * server, connects, creates a project, a database data source and two table datasets, then builds
 * and saves a two-node transformation. It then reloads the transformation, runs it synchronously
 * and prints the flow and activity run logs. Each step prints what it just created, so the output
 * traces the sequence. The connection and server are shut down in a finally block, so a failing
 * step still releases both.
 */
package com.norrolix.etl.example;

import com.norrolix.etl.api.model.ActivityRunLogBean;
import com.norrolix.etl.api.model.DatabaseDataSourceParamBean;
import com.norrolix.etl.api.model.FlowRunLogBean;
import com.norrolix.etl.api.model.TransformationBean;
import com.norrolix.etl.driver.Connection;
import com.norrolix.etl.driver.Project;
import com.norrolix.etl.driver.Transformation;
import com.norrolix.etl.driver.ds.DatabaseDataSource;
import com.norrolix.etl.driver.ds.TableDataSet;
import com.norrolix.etl.driver.flow.CommonNode;
import com.norrolix.etl.driver.flow.SuccessRouter;
import com.norrolix.etl.driver.flow.transformation.TableDestinationNode;
import com.norrolix.etl.driver.flow.transformation.TableSourceNode;
import com.norrolix.etl.server.EtlServerStub;

/**
 * 驱动的用法示例：在本机空闲端口上启动ETL服务器的替身（stubs/），用驱动连接它，建工程、数据库数据源及其表数据集、
 * 由源节点、目标节点和连接组成的转换，保存并运行，读回运行日志，逐步打印结果。
 */
public class DriverExample {

	public static void main(String[] args) throws Exception {
		EtlServerStub server = new EtlServerStub(0, "admin", "admin");
		server.start();
		// The real port is read back through getPort after start, so the connection uses the port
		// actually bound, not the 0 given to the constructor; the credentials match the ones the
		// server was built with.
		Connection connection = new Connection("127.0.0.1", server.getPort(), "admin", "admin");
		try {
			System.out.println("server stand-in on port " + server.getPort() + ", ping: " + connection.ping()
					+ ", server name: " + connection.getServerName());

			// Every later object (transformation directory, saved flow) hangs off this project.
			Project project = connection.createProject("example", "driver example project");
			System.out.println("project: " + project.getProjectBean().getProjectName() + " (id "
					+ project.getProjectBean().getId() + ")");

			// Starts from the driver's default parameters for the "DM" type and overrides only
			// host, port and user name; every other field keeps its default.
			DatabaseDataSourceParamBean param = connection.newDefaultDatabaseDataSourceParam("DM");
			param.setDbHost("127.0.0.1");
			param.setDbPort("5236");
			param.setDbUserName("SYSDBA");
			// The inner call creates the data source from the parameters; its bean is then passed
			// to the other overload, and the object that returns is the one used from here on.
			DatabaseDataSource database = connection.createDatabaseDataSource(
					connection.createDatabaseDataSource("example_db", "example database", param).getDataSourceBean());
			System.out.println("data source: " + database.getDataSourceBean().getDataSourceName() + " (id "
					+ database.getDataSourceBean().getId() + ", type " + database.getDBType() + ")");
			// addTableDataSet returns an array and only its first element is kept for each table;
			// the first argument is passed as null.
			TableDataSet source = database.addTableDataSet(null, "SYSDBA", "CUSTOMER")[0];
			TableDataSet target = database.addTableDataSet(null, "SYSDBA", "CUSTOMER_COPY")[0];
			System.out.println("table datasets: " + source.getDataSetBean().getDataSetName() + " (id "
					+ source.getDataSetBean().getId() + "), " + target.getDataSetBean().getDataSetName() + " (id "
					+ target.getDataSetBean().getId() + ")");

			TransformationBean bean = new TransformationBean();
			bean.setName("copy_customer");
			// The name is set before creation because the reload below finds the transformation by
			// this exact name.
			Transformation transformation = project.getTransformationRootDir().createTransformation(bean);
			TableSourceNode read = new TableSourceNode(transformation);
			read.getActivityBean().setName("read CUSTOMER");
			// Nodes refer to datasets only by id, so the ids are taken from the datasets created
			// above.
			read.setDataSetId(source.getDataSetBean().getId());
			read.setSelectedColumns(new String[] { "ID", "NAME" });
			TableDestinationNode write = new TableDestinationNode(transformation);
			write.getActivityBean().setName("write CUSTOMER_COPY");
			write.setDataSetId(target.getDataSetBean().getId());
			// Both nodes are added to the transformation before addSuccessRouter links read to
			// write.
			transformation.addNode(read);
			transformation.addNode(write);
			SuccessRouter router = transformation.addSuccessRouter(read, write);
			transformation.save();
			System.out.println("transformation saved: " + bean.getName() + " (id "
					+ transformation.getFlowBean().getId() + "), router " + router.getActivityBean().getType());

			// Looks the transformation up again by name and loads it, so the nodes, dataset id and
			// columns printed next come from the stored flow rather than the in-memory objects
			// above.
			Transformation loaded = project.getTransformationRootDir().findTransformation("copy_customer");
			loaded.load();
			for (CommonNode node : loaded.getAllNodes()) {
				System.out.println("  loaded node: " + node.getActivityBean().getName() + " ("
						+ node.getClass().getSimpleName() + ")");
			}
			// Takes the first begin node and casts it to TableSourceNode; this holds here because
			// read is the only node with no incoming router.
			TableSourceNode loadedRead = (TableSourceNode) loaded.getBeginNodes()[0];
			System.out.println("  its dataset id: " + loadedRead.getDataSetId() + ", columns: "
					+ String.join(",", loadedRead.getSelectedColumns()));

			// syncRun returns the execution id as a string; it is parsed to long for both the flow
			// log and the activity log lookups.
			String executeId = loaded.syncRun();
			FlowRunLogBean runLog = loaded.getRunLog(Long.parseLong(executeId));
			System.out.println("run " + executeId + ": result " + runLog.getResult() + " (3: succeeded), flow " + runLog.getFlowName());
			for (ActivityRunLogBean log : connection.getActivityRunLogs(Long.parseLong(executeId))) {
				System.out.println("  activity log: " + log.getActivityName() + ", result " + log.getResult());
			}
		} finally {
			// The connection is closed before the server it talks to is stopped.
			connection.close();
			server.stop();
		}
	}
}
