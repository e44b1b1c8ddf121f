/*
 * Controls the schedule engine through the engine service found on the connection. Each control
 * method first reads the status code (1 running, 2 paused, 3 stopped) and skips the service call
 * when the engine already reports the target state; status and command are two separate service
 * calls.
 */
package com.norrolix.etl.driver;

import com.norrolix.etl.api.EngineService;

import java.util.Date;

/**
 * 调度引擎。
 *
 */
public class ScheduleEngine {
	private Connection connection;
	
	/**
	 * Package-private, so only code in this package can create an engine handle.
	 */
	ScheduleEngine(Connection conn) {
		this.connection = conn;
	}

	/**
	 * 获得调度引擎状态。
	 *
	 * @return 调度引擎状态（1 运行，2 暂停，3 停止）
	 */
	public int getStatus() {
		EngineService engineService = (EngineService) connection
		.getService("EngineService");
		
		return engineService.getScheduleEngineStatus();
	}
	
	/**
	 * 启动调度引擎。
	 */
	public void start() {
		if (getStatus() == 1) return;
		
		EngineService engineService = (EngineService) connection
		.getService("EngineService");
		
		engineService.startScheduleEngine();
	}

	/**
	 * 停止调度引擎。
	 */
	public void stop() {
		// A paused engine is also sent the stop call; only status 3 skips it.
		if (getStatus() == 3) return;
		
		EngineService engineService = (EngineService) connection
		.getService("EngineService");
		
		engineService.stopScheduleEngine();
	}
	
	/**
	 * 暂停调度引擎。
	 */
	public void pause() {
		if (getStatus() == 2) return;
		
		EngineService engineService = (EngineService) connection
		.getService("EngineService");
		
		engineService.pauseScheduleEngine();
	}
	
	/**
	 * 恢复调度引擎。
	 */
	public void resume() {
		// Skips only when running, so a stopped engine is still sent the resume call.
		if (getStatus() == 1) return;
		
		EngineService engineService = (EngineService) connection
		.getService("EngineService");
		
		engineService.resumeScheduleEngine();
	}
	
	/**
	 * 获得下次执行时间。
	 * 
	 * @param flowId 数据流ID
	 * @return 下次执行时间
	 */
	public Date getNextExecuteTime(long flowId) {
		// flowId is passed to the engine service unchanged.
		EngineService engineService = (EngineService) connection
		.getService("EngineService");
		
		return engineService.getNextScheduleTime(flowId);
	}

	/**
	 * 获得调度引擎开始时间。
	 * 
	 * @return 调度引擎开始时间
	 */
	public Date getStartTime() {
		EngineService engineService = (EngineService) connection
		.getService("EngineService");
		
		return engineService.getScheduleEngineStartTime();
	}
}
