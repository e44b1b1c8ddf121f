package com.norrolix.etl.driver;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

import com.norrolix.etl.server.EtlServerStub;

/** Starts the ETL server stand-in on a free loopback port for a test class and connects the driver to it. */
abstract class StandInTestBase {

	static EtlServerStub server;
	static Connection connection;

	@BeforeAll
	static void startStandIn() throws Exception {
		server = new EtlServerStub(0, "admin", "secret");
		server.start();
		connection = new Connection("127.0.0.1", server.getPort(), "admin", "secret");
	}

	@AfterAll
	static void stopStandIn() {
		connection.close();
		server.stop();
	}
}
