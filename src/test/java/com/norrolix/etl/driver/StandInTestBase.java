package com.norrolix.etl.driver;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

import com.norrolix.etl.api.model.TransformationBean;
import com.norrolix.etl.driver.flow.transformation.TableDestinationNode;
import com.norrolix.etl.driver.flow.transformation.TableSourceNode;
import com.norrolix.etl.server.EtlServerStub;

/** Starts the ETL server stand-in on a free loopback port for a test class and connects the driver to it. */
abstract class StandInTestBase {

	static EtlServerStub server;
	static Connection connection;

	@BeforeAll
	static void startStandIn() throws Exception {
		server = new EtlServerStub(0, "admin", "secret");
		server.start();
		// Credentials must match the ones given to the server above.
		connection = new Connection("127.0.0.1", server.getPort(), "admin", "secret");
	}

	@AfterAll
	static void stopStandIn() {
		// The connection is closed before the server stops, while the server can still be reached.
		connection.close();
		server.stop();
	}

	/** A saved transformation in dir: a table source (dataset 11, columns A and B) routed on success to a table destination (dataset 12). */
	static Transformation savedTransformation(TransformationDir dir, String name) {
		TransformationBean bean = new TransformationBean();
		bean.setName(name);
		Transformation t = dir.createTransformation(bean);
		TableSourceNode read = new TableSourceNode(t);
		read.setDataSetId(11L);
		read.setSelectedColumns(new String[] { "A", "B" });
		TableDestinationNode write = new TableDestinationNode(t);
		write.setDataSetId(12L);
		t.addNode(read);
		t.addNode(write);
		t.addSuccessRouter(read, write);
		t.save();
		return t;
	}
}
