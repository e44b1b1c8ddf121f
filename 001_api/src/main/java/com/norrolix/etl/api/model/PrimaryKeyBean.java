/*
 * An index bean whose two constructors both set the unique flag to true, so every primary key
 * built through them is unique.
 */
package com.norrolix.etl.api.model;

/**主键
 */
public class PrimaryKeyBean extends IndexBean{

	private static final long serialVersionUID = -5304239650807223724L;

	public PrimaryKeyBean(long datasetId) {
		super(datasetId);
		this.setUnique(true);
	}

	public PrimaryKeyBean() {
		super();
		this.setUnique(true);
	}
	
	
	public static void main(String[] args) {
		PrimaryKeyBean index = new PrimaryKeyBean(1);
		
		System.out.println(index.getIndexName());
	}
	
}
