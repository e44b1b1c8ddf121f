/*
 * Carries one snapshot of system resource figures: host memory, CPU rates, cumulative network byte
 * counts, JVM memory and a list of file system entries. Every field is a plain value set and read
 * through matching accessors, with no computation or cross-check. Nothing here keeps used plus
 * free equal to total, so whoever fills the bean owns that consistency. The CPU figures are
 * strings, so their format is whatever the producer writes.
 */
package com.norrolix.etl.api.model;

import java.util.List;

/**
 * @description 系统资源bean
 */
public class SysResourceBean extends SimpleBean {
  /**
   * 默认序列号
   */
  private static final long serialVersionUID = 3646299992894986834L;
  // 物理内存
  private long totalMemory;

  /**
   * Free host physical memory, read alongside totalMemory and useMemory; no unit is fixed by this
   * class.
   */
  private long freeMemory;

  private long useMemory;
  // cpu总体占用率
  private String cpuTotalUsage;
  // cpu空闲率
  private String cpuIdleRate;
  // 累计接收字节数
  private long receiveBytes;
  // 累计发送字节数
  private long transBytes;

  /**
   * JVM memory figures are kept apart from the host memory fields above and are filled
   * independently of them.
   */
  private long jvmTotalMemory;

  private long jvmMaxMemory;

  private long jvmFreeMemory;

  private long jvmUseMemory;

  /**
   * The accessors for this list use the singular names getFileSystemBean and setFileSystemBean,
   * which is what bean-property tooling will see.
   */
  private List<FileSystemBean> fileSystemBeans;

  public void setTotalMemory(long totalMemory) {
    this.totalMemory = totalMemory;
  }

  public long getTotalMemory() {
    return this.totalMemory;
  }

  public void setFreeMemory(long freeMemory) {
    this.freeMemory = freeMemory;
  }

  public long getFreeMemory() {
    return this.freeMemory;
  }

  public void setUseMemory(long useMemory) {
    this.useMemory = useMemory;
  }

  public long getUseMemory() {
    return this.useMemory;
  }

  public void setCpuTotalUsage(String cpuTotalUsage) {
    this.cpuTotalUsage = cpuTotalUsage;
  }

  public String getCpuTotalUsage() {
    return this.cpuTotalUsage;
  }

  public void setCpuIdleRate(String cpuIdleRate) {
    this.cpuIdleRate = cpuIdleRate;
  }

  public String getCpuIdleRate() {
    return this.cpuIdleRate;
  }

  public void setReceiveBytes(long receiveBytes) {
    this.receiveBytes = receiveBytes;
  }

  public long getReceiveBytes() {
    return this.receiveBytes;
  }

  public void setTransBytes(long transBytes) {
    this.transBytes = transBytes;
  }

  public long getTransBytes() {
    return this.transBytes;
  }

  /**
   * Stores the given list reference itself, so later changes to the caller's list show through
   * this bean.
   */
  public void setFileSystemBean(List<FileSystemBean> fileSystemBean) {
    this.fileSystemBeans = fileSystemBean;
  }

  public List<FileSystemBean> getFileSystemBean() {
    return this.fileSystemBeans;
  }

  public void setJvmTotalMemory(long jvmTotalMemory) {
    this.jvmTotalMemory = jvmTotalMemory;
  }

  public long getJvmTotalMemory() {
    return this.jvmTotalMemory;
  }

  public void setJvmFreeMemory(long jvmFreeMemory) {
    this.jvmFreeMemory = jvmFreeMemory;
  }

  public long getJvmFreeMemory() {
    return this.jvmFreeMemory;
  }

  public void setJvmUseMemory(long jvmUseMemory) {
    this.jvmUseMemory = jvmUseMemory;
  }

  public long getJvmUseMemory() {
    return jvmUseMemory;
  }

  public void setJvmMaxMemory(long jvmMaxMemory) {
    this.jvmMaxMemory = jvmMaxMemory;
  }

  public long getJvmMaxMemory() {
    return jvmMaxMemory;
  }

}
