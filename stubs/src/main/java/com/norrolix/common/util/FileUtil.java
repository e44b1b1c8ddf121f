// Stand-in for the maker's common library (com.norrolix.common), not served by any registry: only the members this project calls.
package com.norrolix.common.util;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class FileUtil {

	private FileUtil() {
	}

	/**
	 * 在系统临时目录中建一个以 prefix 开头的临时文件，虚拟机退出时删除
	 */
	public static File createTempFile(String prefix) {
		try {
			File file = File.createTempFile(prefix, ".tmp");
			file.deleteOnExit();
			return file;
		} catch (IOException e) {
			throw new UncheckedIOException("can't create temp file " + prefix, e);
		}
	}
}
