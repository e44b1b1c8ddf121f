/*
 * Holds process-wide license state in a lazily created singleton: expiry and latest-operation
 * dates, endless flag, data source limit, user name, version type, hardware id and key file. Trial
 * users are recognised by keywords in the user name, enterprise editions by an exact version type.
 * The dates are stored with a 3DES cipher in the key file and in several hidden files spread over
 * temp, home and system directories. updateAllFiles rewrites both kinds on a daemon thread.
 * readSystemFile reads the dates back from the first hidden file that decrypts and parses. Each
 * write uses a fresh random key stored ahead of the ciphertext.
 */
package com.norrolix.etl.api.license;

import com.norrolix.common.util.SystemUtil;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class License {

	private static License instance = null;
	private Date expireDate = null;
	private Date latestDate = null; //最新操作时间
	private boolean isEndless = false;
	private int datasourceCount = -1; //数据源数量
	private File keyFile = null;
	private String userName = ""; //用户名 普遍、试用/测试/演示/开发/评估/Trial/Evaluate/Evaluation
	private String versionType = ""; //版本类型	企业版、Enterprise（企业版）
	private String hardwareId;

	private License() {
	}

	/**
	 * Synchronized, so concurrent first calls create just one instance.
	 */
	public static synchronized License getInstance() {
		if (instance == null) instance = new License();
		return instance;
	}

	/**
	 * 更新License文件
	 */
	public void updateAllFiles() {
		// Runs the writes on a daemon thread, so the caller does not wait and the JVM may exit
		// before they finish.
		UpdateFile updateFile = new UpdateFile(this);
		updateFile.setDaemon(true);
		updateFile.start();
	}

	/**
	 * 剩余试用天数
	 */
	public synchronized long getTrialDays() {
		// Whole days between expiry and latest date, truncated toward zero; for example, 36 hours
		// apart gives 1. Both dates must already be set, or a NullPointerException follows.
		return (getExpireDate().getTime() - getLatestDate().getTime()) / 86400000L;
	}

	/**
	 * 更新系统文件
	 */
	private synchronized boolean updateSystemFile() {
		// Only trial users get the hidden files written; for others this returns false without
		// touching them.
		if (!isTrialUser()) return false;
		File licenseFile[] = getLicenseFile();
		for (File file : licenseFile) {
			try {
				// A missing, non-file or unwritable path is deleted and recreated first. The first
				// exception returns false and leaves the later files as they were.
				if (!file.exists() || !file.isFile() || !file.canWrite()) {
					file.delete();
					file.createNewFile();
				}
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
				// Fixed order: expiry at day precision, then latest date at second precision, the
				// layout readSystemFile parses back.
				String msg[] = new String[] { df1.format(expireDate), df.format(latestDate) };
				ecryptionWrite(file, msg);
			} catch (Exception ex) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 更新KEY文件
	 */
	private synchronized boolean updateKeyFile() {
		try {
			// Replaces only entries 5 and 6 of the decrypted key file with the current dates and
			// keeps the rest. A null keyFile, or content that fails to decrypt, ends in the catch
			// and returns false.
			if (!keyFile.exists() || !keyFile.isFile()) return false;
			String msg[] = ecryptionRead(keyFile);
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			msg[5] = df.format(getExpireDate());
			SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			msg[6] = df1.format(getLatestDate());
			return ecryptionWrite(keyFile, msg);
		} catch (Exception e) {
			return false;
		}

	}
	
	/**
	 * 读系统文件
	 */
	public Date[] readSystemFile(){
		File licenseFile[] = getLicenseFile();
		Date valueDate[] = null;
		for (File file : licenseFile) {
			// Tries the candidates in getLicenseFile order and stops at the first file whose two
			// lines both parse; failing files are passed over.
			if (!file.exists() || !file.isFile() || !file.canRead())continue;
			try {
				String values[] = ecryptionRead(file);
				//to parse the date
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
				valueDate = new Date[2];
				valueDate[0] = df1.parse(values[0]);
				valueDate[1] = df.parse(values[1]);
				break;
			} catch (Exception e) {
			}			
		}
		
		return valueDate;
	}
	
	private String[] ecryptionRead(File file) {
		DataInputStream dis = null;
		try {
			dis = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
			// Layout written by ecryptionWrite: one unsigned byte giving the key length, the raw
			// key bytes, then the ciphertext to the end of the file. An empty file gives -1 here,
			// which fails the array allocation and returns null.
			byte keyByteArray[] = new byte[dis.read()];
			for (int i = 0; i < keyByteArray.length; i++) {
				keyByteArray[i] = dis.readByte();
			}
			SecretKeySpec deskeySpec = new SecretKeySpec(keyByteArray, "DESede");
			Cipher cipher = Cipher.getInstance("DESede");
			cipher.init(Cipher.DECRYPT_MODE, deskeySpec);

			byte encrypted[] = new byte[dis.available()];
			for (int i = 0; i < encrypted.length; i++) {
				encrypted[i] = dis.readByte();
			}
			// Any failure, such as a bad key or bad padding, returns null rather than throwing.
			byte clearText[] = cipher.doFinal(encrypted);
			String content = new String(clearText, "UTF-8");
			return content.split("\n");
		} catch (Exception e) {
			return null;
		} finally {
			if (dis != null) {
				try {
					dis.close();
				} catch (IOException e1) {
				}
			}
		}
	}

	private synchronized boolean ecryptionWrite(File file, String[] msg) {
		FileOutputStream fos = null;
		try {
			// The modification time is captured before the rewrite and restored after it, so
			// rewriting leaves it unchanged.
			long lastModified = file.lastModified();
			SecureRandom random = new SecureRandom();
			KeyGenerator keyGen = KeyGenerator.getInstance("DESede");
			keyGen.init(random);
			SecretKey key = keyGen.generateKey();
			Cipher cipher = Cipher.getInstance("DESede");
			cipher.init(Cipher.ENCRYPT_MODE, key);

			StringBuilder content = new StringBuilder();
			for (int i = 0; i < msg.length; i++) {
				content.append(msg[i]);
				if (i != (msg.length - 1)) content.append("\n");
			}
			byte clearText[] = content.toString().getBytes("UTF-8");
			byte encrypted[] = cipher.doFinal(clearText);

			fos = new FileOutputStream(file);
			byte keyByteArray[] = key.getEncoded();
			// write(int) keeps only the low byte of the length; a 3DES key encodes to 24 bytes,
			// which fits.
			fos.write(keyByteArray.length);
			fos.write(keyByteArray);
			fos.write(encrypted);
			// Closed before setLastModified so that closing cannot overwrite the restored time;
			// the close in finally then repeats it.
			fos.close();
			file.setLastModified(lastModified);
			return true;
		} catch (Exception e) {
			return false;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e1) {
				}
			}
		}
	}

	/**
	 * Fixed order: the temp and home directories always, then, when CURRENT_OS is 1, a Program
	 * Files folder on C: or else D:, otherwise /tmp and /opt where they exist.
	 */
	private File[] getLicenseFile() {
		List<File> licenseFileList = new ArrayList<File>();
		licenseFileList.add(new File(System.getProperty("java.io.tmpdir"), ".awmps"));
		licenseFileList.add(new File(System.getProperty("user.home"), ".zsftp"));
		
		if (SystemUtil.CURRENT_OS == 1) {
			if (new File("C:\\Program Files").exists()) {
				licenseFileList.add(new File("C:\\Program Files", ".telmipro"));
			} else if (new File("D:\\Program Files").exists()) {
				licenseFileList.add(new File("D:\\Program Files", ".telmipro"));
			}
		} else {
			if (new File("/tmp").exists()) {
				licenseFileList.add(new File("/tmp", ".xosin"));
			}
			if (new File("/opt").exists()) {
				licenseFileList.add(new File("/opt", ".grdwv"));
			}
		}
		return licenseFileList.toArray(new File[licenseFileList.size()]);
	}

	public synchronized Date getExpireDate() {
		return expireDate;
	}

	public synchronized void setExpireDate(Date expireDate) {
		this.expireDate = expireDate;
	}

	public synchronized Date getLatestDate() {
		return latestDate;
	}

	public synchronized void setLatestDate(Date latestDate) {
		this.latestDate = latestDate;
	}

	public int getDatasourceCount() {
		return datasourceCount;
	}

	public void setDatasourceCount(int datasourceCount) {
		this.datasourceCount = datasourceCount;
	}
	
	/**
	 * The Chinese keywords match case-sensitively; trial, evaluate and evaluation match ignoring
	 * case. A null userName throws NullPointerException.
	 */
	public boolean isTrialUser(){
		return userName.indexOf("试用")>-1||
				userName.toLowerCase().indexOf("trial")>-1||
				userName.indexOf("测试")>-1||
				userName.indexOf("开发")>-1||
				userName.indexOf("演示")>-1||
				userName.indexOf("评估")>-1||
				userName.toLowerCase().indexOf("evaluate")>-1||
				userName.toLowerCase().indexOf("evaluation")>-1;
	}

	public boolean isEndless() {
		return isEndless;
	}

	public void setEndless(boolean isEndless) {
		this.isEndless = isEndless;
	}

	public void setKeyFile(File keyFile) {
		this.keyFile = keyFile;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public boolean isEnterprise() {
		// Exact, case-sensitive match against the two edition names.
		return versionType.equals("企业版")||versionType.equals("Enterprise");
	}
	
	public String getVersionType() {
		return versionType;
	} 

	public void setVersionType(String versionType) {
		this.versionType = versionType;
	}

	/**
	 * Deletes every hidden license file, so stored dates are gone until the next write.
	 */
	public static void main(String args[]) {
		File licenseFile[] = License.getInstance().getLicenseFile();
		for (File file : licenseFile) {
			file.delete();
		}
	}

	private class UpdateFile extends Thread {
		private License license;

		public UpdateFile(License license) {
			this.license = license;
		}

		public void run() {
			// Key file first, then the hidden files; neither result is checked.
			license.updateKeyFile();
			license.updateSystemFile();
		}
	}

	public String getHardwareId() {
		return hardwareId;
	}

	public void setHardwareId(String hardwareId) {
		this.hardwareId = hardwareId;
	}

}
