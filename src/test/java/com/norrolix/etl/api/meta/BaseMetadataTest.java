/*
 * Tests BaseMetadata against a fresh in-memory H2 database that is opened before and closed after
 * each test, using the metadata scripts under APP_HOME. It covers initiate creating tables and
 * seed rows, the parameterised select, update and get helpers, upgrade restoring a dropped column
 * and deleted privilege and parameter rows even when run twice, and initiate failing on a bad or
 * missing script.
 */
package com.norrolix.etl.api.meta;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BaseMetadataTest {

	// 含 metadata/script 的目录
	private static final String APP_HOME = "001_api/src/main/resources";

	private final BaseMetadata meta = new BaseMetadata();
	private Connection conn;

	@BeforeEach
	void open() throws Exception {
		// An unnamed in-memory H2 URL opens a private database that disappears when its connection
		// closes, so no test sees another's tables.
		conn = DriverManager.getConnection("jdbc:h2:mem:");
		meta.setConnection(conn);
	}

	@AfterEach
	void close() throws Exception {
		conn.close();
	}

	@Test
	void initiateSelectUpdate() {
		assertFalse(meta.isMetadataExists());
		meta.initiate(APP_HOME);
		assertTrue(meta.isMetadataExists());
		assertFalse(meta.isLicenseExists());
		assertEquals(8, meta.getMetaDataTables(APP_HOME).length);
		assertEquals("7", meta.getString("select PARAM_VALUE from DMETL_PARAM_CONFIG where PARAM_NAME=?",
				"RUN_LOG_RESERVE_DAYS"));

		// A null argument is bound as SQL NULL, as the read-back below checks, and update returns
		// the affected row count.
		assertEquals(1, meta.update("insert into DMETL_USER (ID,NAME,PASSWORD) values (?,?,?)", 1L, "admin", null));
		assertEquals("admin", meta.select("select NAME, PASSWORD from DMETL_USER", rs -> {
			rs.next();
			assertNull(rs.getString(2));
			return rs.getString(1);
		}));
		assertEquals(1, meta.update("update DMETL_USER set NAME='etl' where ID=1"));
		assertEquals(1, meta.getInt("select count(*) from DMETL_USER where NAME=?", "etl"));
		// SQL errors surface as MetadataException, and its message names the failing table.
		MetadataException e = assertThrows(MetadataException.class, () -> meta.update("update NO_SUCH_TABLE set A=1"));
		assertTrue(e.getMessage().contains("NO_SUCH_TABLE"));
	}

	@Test
	void upgradeRestoresWhatIsMissing() {
		meta.initiate(APP_HOME);
		meta.update("alter table DMETL_FLOW drop column USE_MR");
		meta.update("insert into DMETL_FLOW (ID,NAME,FLOW_TYPE) values (1,'t1','T')");
		meta.update("delete from DMETL_PRIVILEGE where ID=520");
		meta.update("delete from DMETL_PARAM_CONFIG where ID=31");
		// Running upgrade twice checks that the second run adds nothing: the parameter table still
		// holds 13 rows and the privilege row exists once.
		meta.upgrade();
		meta.upgrade();
		// The restored column gets the value 1 on a row that existed before the upgrade.
		assertEquals(1, meta.getInt("select USE_MR from DMETL_FLOW where ID=1"));
		assertEquals(1, meta.getCount("DMETL_PRIVILEGE where ID=520"));
		assertEquals("1", meta.getString("select PARAM_VALUE from DMETL_PARAM_CONFIG where PARAM_NAME='RSS_HANDLER_ENABLE'"));
		assertEquals(13, meta.getCount("DMETL_PARAM_CONFIG"));
	}

	@Test
	void failingScriptIsRolledBack(@TempDir Path home) throws Exception {
		Path src = Path.of(APP_HOME, "metadata", "script");
		Path dir = Files.createDirectories(home.resolve("metadata").resolve("script"));
		Files.copy(src.resolve("insert.sql"), dir.resolve("insert.sql"));
		Files.copy(src.resolve("drop.sql"), dir.resolve("drop.sql"));
		String bad = "create table DMETL_BAD (ID NO_SUCH_TYPE)";
		// One statement with an unknown column type is appended to the real create.sql, so the
		// script fails only after the genuine tables are created.
		Files.writeString(dir.resolve("create.sql"), Files.readString(src.resolve("create.sql")) + "\n" + bad + ";\n");

		MetadataException e = assertThrows(MetadataException.class, () -> meta.initiate(home.toString()));
		// The exception message begins with the text of the failing statement.
		assertTrue(e.getMessage().startsWith(bad));
		// drop.sql 已删掉先建好的表
		assertFalse(meta.isMetadataExists());
		assertThrows(MetadataException.class, () -> meta.getCount("DMETL_DATASET"));
	}

	@Test
	void missingScripts(@TempDir Path home) {
		// With no script directory initiate throws and leaves no tables behind.
		assertThrows(MetadataException.class, () -> meta.initiate(home.toString()));
		assertFalse(meta.isMetadataExists());
	}
}
