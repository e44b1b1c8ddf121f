/*
 * Lists the compression formats a file may use; detect picks one from a file name's ending.
 */
package com.norrolix.etl.api.model;

import com.norrolix.common.util.StringUtil;

/**
 * 压缩类型
 * 
 * <b>function:</b>封装各种文件的类型
 */
public enum CompressType {
  NONE,
  ZIP,
  TAR_GZ,
  TAR,
  GZ,
  SNAPPY,
  AUTO_DETECT;

  public static CompressType detect(String fileName) {
    if (StringUtil.isEmpty(fileName)) {
      return NONE;
    }
    fileName = fileName.toLowerCase();
    // Order matters: tar.gz is tried before tar and gz, so "Data.TAR.GZ" lowercases to data.tar.gz
    // and gives TAR_GZ; no dot is required, so "x.tgz" gives GZ.
    if (fileName.endsWith("zip")) {
      return ZIP;
    } else if (fileName.endsWith("tar.gz")) {
      return TAR_GZ;
    } else if (fileName.endsWith("tar")) {
      return TAR;
    } else if (fileName.endsWith("gz")) {
      return GZ;
    } else if (fileName.endsWith("snappy")) {
      return SNAPPY;
    }
    return NONE;
  }
}
