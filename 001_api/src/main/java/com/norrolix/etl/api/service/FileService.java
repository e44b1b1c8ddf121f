/*
 * Declares charset detection for a file, optionally qualified by a filesystem prefix and a remote
 * address.
 */
package com.norrolix.etl.api.service;

public interface FileService {

    String guessCharset(String file);

    String guessRemoteCharset(String remotePath, String remoteAddress);

	String guessCharset(String fsPrefix, String file);

	String guessCharset(String fsPrefix, String file, String remoteAddress);

}
