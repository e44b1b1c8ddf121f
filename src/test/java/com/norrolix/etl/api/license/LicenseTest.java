/*
 * Exercises the License singleton: trial detection from the user name, the day count between the
 * latest and expiry dates, and that updateAllFiles writes nothing when the key file is absent.
 * Because every test shares one instance and changes it, reset puts back an empty name and null
 * dates and key file after each test. The file test points the temp and home directory properties
 * at a JUnit temporary directory and restores them in finally.
 */
package com.norrolix.etl.api.license;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.io.File;
import java.text.SimpleDateFormat;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LicenseTest {

	private final License license = License.getInstance();

	@AfterEach
	void reset() {
		license.setUserName("");
		license.setKeyFile(null);
		license.setExpireDate(null);
		license.setLatestDate(null);
	}

	@Test
	void trialUserByName() {
		for (String name : new String[] { "某公司(试用)", "Trial User", "EVALUATION", "evaluate", "测试部", "开发组", "演示", "评估" }) {
			license.setUserName(name);
			// The name is passed as the assertion message, so a failure shows which case broke.
			assertTrue(license.isTrialUser(), name);
		}
		for (String name : new String[] { "", "某公司", "Acme Corp" }) {
			license.setUserName(name);
			assertFalse(license.isTrialUser(), name);
		}
	}

	@Test
	void trialDaysFromExpiryAndLatest() throws Exception {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		license.setExpireDate(df.parse("2024-03-31 00:00:00"));
		license.setLatestDate(df.parse("2024-03-01 00:00:00"));
		// Thirty whole days lie between the latest date and the expiry date here.
		assertEquals(30, license.getTrialDays());
		license.setLatestDate(df.parse("2024-03-30 12:00:00"));
		// With only half a day left before expiry the count is 0, so a partial day is not counted.
		assertEquals(0, license.getTrialDays());
	}

	@Test
	void noKeyFileUpdatesNothing(@TempDir File dir) throws Exception {
		// 试用文件写在 java.io.tmpdir、user.home 以及固定的 /tmp、/opt 下：前两处指向临时目录
		assumeFalse(new File("/tmp/.xosin").exists() || new File("/opt/.grdwv").exists());
		String tmp = System.getProperty("java.io.tmpdir"), home = System.getProperty("user.home");
		System.setProperty("java.io.tmpdir", dir.getPath());
		System.setProperty("user.home", dir.getPath());
		try {
			File keyFile = new File(dir, "license.key");
			license.setKeyFile(keyFile);
			license.setUserName("Acme Corp");
			license.updateAllFiles();
			// Waits up to 5000 ms for each live thread of the nested UpdateFile class, so the file
			// checks below run after any writing started by updateAllFiles.
			for (Thread t : Thread.getAllStackTraces().keySet()) {
				if (t.getClass().getName().endsWith("License$UpdateFile")) t.join(5000);
			}
			assertFalse(keyFile.exists());
			// An empty directory shows that nothing was written under either redirected property.
			assertEquals(0, dir.list().length);
			assertNull(license.readSystemFile());
		} finally {
			System.setProperty("java.io.tmpdir", tmp);
			System.setProperty("user.home", home);
		}
	}
}
