/*
 * Declares queries about the running server: default encoding, line separator and OS code, charset
 * detection for a path with optional compression, home and temp directories, id and name, and
 * load, CPU and memory usage. It also reports whether the server is standalone or master and gives
 * an int worker id per worker name. setServerName takes a parameter named url.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.CompressType;

public interface ServerService {

	String getDefaultEncoding();

	int getServerOS();

	String getDefaultLineSeparator();

	String guessCharset(String path);

	String guessCharset(String absPath, CompressType compressType);

	boolean checkLogin(String passwd);

	String getDMETLHome();

	String getTempDir();

	String getServerId();

	String getServerName();

	void setServerName(String url);

	double getLoadFactor();

	double getCpuUsage();

	double getMemUsage();

	boolean isStandalone();

	boolean isMaster();

	int getIdWorkerId(String workerName);

}
