/*
 * Groups string keys for monitoring events. Two keys are in the outer class, and two nested
 * classes hold the keys for manual-execution and running events. Each key's value is the same text
 * as its constant name.
 */
package com.norrolix.etl.api.model;

public class MonitorEvent
{
	/**
	 * The field is static but not final, so code can reassign it at run time.
	 */
	public static String MONITOR_EVENT_REGISTER_BEANS = "MONITOR_EVENT_REGISTER_BEANS";
	
	public static String MONITOR_EVENT_BEANS = "MONITOR_EVENT_BEANS";
	
	/**
	 * 监控任务和作业被手工执行事件
	 */
	public static class MonitorHandExecuteEvent{
		
		/**
		 * Its value repeats the constant name, like every key in this class.
		 */
		public static String MONITOR_HAND_EXECUTE_RUNNING_ACTIVITY = "MONITOR_HAND_EXECUTE_RUNNING_ACTIVITY";
	}
	
	/**
	 * 监控任务和作业事件
	 */
	public static class MonitorRunningEvent{
	
		public static String MONITOR_RUNNING_FLOWS = "MONITOR_RUNNING_FLOWS";
		public static String MONITOR_RUNNING_ACTIVITY = "MONITOR_RUNNING_ACTIVITY";
		
	}
	
}
