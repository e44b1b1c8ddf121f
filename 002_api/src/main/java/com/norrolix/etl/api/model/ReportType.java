/*
 * Lists daily, weekly and monthly report periods, each with a fixed numeric id of 1, 2 or 3.
 */
package com.norrolix.etl.api.model;

public enum ReportType {
	DAILY(1),WEEKLY(2),MONTHLY(3);
	
	private int id;
	private ReportType(int id){
		this.id = id;
	}
	public int getId(){
		return this.id;
	}
}
