/*
 * Plain mutable holder for eight string values, one per named component plus a build value, each
 * read and written only through its own getter and setter, with no checks or defaults.
 */
package com.norrolix.etl.api.rest.bean;

public class VersionBean {
    /**
     * All fields start null and stay null until their setter is called, so readers must tolerate
     * missing entries.
     */
    private String manager;
    private String scheduler;
    private String controller;
    private String nativeExecutor;
    private String yarnExecutor;
    private String sparkExecutor;
    private String sparkDriver;
    /**
     * build is set on its own; nothing in this class ties it to the component fields.
     */
    private String build;
    
	public String getManager() {
		return manager;
	}
	
	public void setManager(String manager) {
		this.manager = manager;
	}
	
	public String getScheduler() {
		return scheduler;
	}
	
	public void setScheduler(String scheduler) {
		this.scheduler = scheduler;
	}
	
	public String getController() {
		return controller;
	}
	
	public void setController(String controller) {
		this.controller = controller;
	}
	
	public String getNativeExecutor() {
		return nativeExecutor;
	}
	
	public void setNativeExecutor(String nativeExecutor) {
		this.nativeExecutor = nativeExecutor;
	}
	
	public String getYarnExecutor() {
		return yarnExecutor;
	}
	
	public void setYarnExecutor(String yarnExecutor) {
		this.yarnExecutor = yarnExecutor;
	}
	
	public String getSparkExecutor() {
		return sparkExecutor;
	}
	
	public void setSparkExecutor(String sparkExecutor) {
		this.sparkExecutor = sparkExecutor;
	}
	
	public String getSparkDriver() {
		return sparkDriver;
	}
	
	public void setSparkDriver(String sparkDriver) {
		this.sparkDriver = sparkDriver;
	}
	
	public String getBuild() {
		return build;
	}
	
	public void setBuild(String build) {
		this.build = build;
	}
}
