/*
 * Runs Connection calls against the server that the base class starts, from which the connection
 * and server fields come. Results are checked through other calls on the same connection. The
 * backup test depends on its order: recovering a backup must bring back the project made before it
 * and drop the one made after.
 */
package com.norrolix.etl.driver;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.norrolix.etl.api.model.MetadataBean;
import com.norrolix.etl.api.rest.bean.VersionBean;

/** Connecting: server facts, ids, refused logins and licence, error answers, metadata backup and recovery. */
class ConnectionTest extends StandInTestBase {

	@Test
	void serverAnswersPingVersionIdsAndInfo() throws Exception {
		assertTrue(connection.ping());
		VersionBean version = connection.version();
		assertNotNull(version);
		assertEquals(connection.getServerId(), connection.getServerId());
		assertFalse(connection.getServerName().isEmpty());
		// Server info is compared with this JVM's os.name and os.arch, which holds only while the
		// server runs on the same machine.
		assertEquals(System.getProperty("os.name"), connection.getServerInfo().getOsName());
		assertEquals(System.getProperty("os.arch"), connection.getServerInfo().getArch());
		assertNotEquals(connection.generateId(), connection.generateId());
		assertTrue(connection.getETLServerStartTime().getTime() <= System.currentTimeMillis());
		assertEquals(0, connection.getCurrentFlowBeans().length);
	}

	@Test
	void wrongPasswordAndLicenceAreRefused() throws Exception {
		Connection wrong = new Connection("127.0.0.1", server.getPort(), "admin", "wrong");
		try {
			// A wrong password makes ping return false rather than throw, while a data call throws
			// with the server's JSON error body as its message.
			assertFalse(wrong.ping());
			ETLDriverException e = assertThrows(ETLDriverException.class, wrong::getProjects);
			assertTrue(e.getMessage().startsWith("{\"error\":"), e.getMessage());
		} finally {
			wrong.close();
		}
		// The licence query fails on this server, yet the connection stays open afterwards.
		assertThrows(ETLDriverException.class, connection::getLicenseInfo);
		assertFalse(connection.isClosed());
	}

	@Test
	void utilsReadsTheServersAnswerTokens() {
		assertThrows(ETLDriverException.class, () -> Utils.jsonToObject("{\"error\":\"refused\"}", String.class));
		// REST_RTN_NULL and REST_RTN_TRUE are answer tokens that map to null and Boolean.TRUE
		// whatever class is asked for.
		assertNull(Utils.jsonToObject("REST_RTN_NULL", MetadataBean.class));
		assertEquals(Boolean.TRUE, Utils.jsonToObject("REST_RTN_TRUE", Boolean.class));
		assertNull(connection.findProject(-1L));
		assertThrows(ETLDriverException.class, () -> connection.flowSyncRun(-1L));
	}

	@Test
	void metadataBackupDownloadUploadAndRecover(@TempDir Path dir) {
		Project kept = connection.createProject("kept", "before the backup");
		MetadataBean backup = new MetadataBean();
		backup.setBackUpName("backup1");
		backup = connection.backupMetadata(backup);
		assertTrue(backup.getId() > 0);
		assertEquals("backup1", connection.getMetadataBackups()[0].getBackUpName());

		// The download writes a file named after the backup into the given directory.
		assertTrue(connection.downloadMetadata(backup, dir.toString()));
		File file = dir.resolve("backup1").toFile();
		assertTrue(file.length() > 0);

		Project later = connection.createProject("later", "after the backup");
		// Recovery restores the backup's state, so the project made before it is back and the one
		// made after is gone.
		assertTrue(connection.recoverMetadata(backup.getId()));
		assertNotNull(connection.findProject(kept.getProjectBean().getId()));
		assertNull(connection.findProject(later.getProjectBean().getId()));

		connection.deleteProject(kept.getProjectBean().getId());
		// Uploading the downloaded file registers a new backup with the same name, which can
		// restore the deleted project.
		MetadataBean uploaded = connection.uploadMetadata(file.getPath());
		assertEquals("backup1", uploaded.getBackUpName());
		assertTrue(connection.recoverMetadata(uploaded.getId()));
		assertEquals("kept", connection.findProject("kept").getProjectBean().getProjectName());

		assertTrue(connection.deleteMetadataBackup(backup.getId()));
		assertTrue(connection.deleteMetadataBackup(uploaded.getId()));
		// Once deleted, a backup can no longer be recovered and the call returns false.
		assertFalse(connection.recoverMetadata(backup.getId()));
	}
}
