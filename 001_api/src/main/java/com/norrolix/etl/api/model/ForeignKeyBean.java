/*
 * Adds the primary-key side of a foreign key to the index data inherited from IndexBean. That side
 * is a catalog, schema, key name and table name, plus the referenced key columns. clone copies
 * each referenced column so the copy's column array is independent.
 */
package com.norrolix.etl.api.model;

public class ForeignKeyBean extends IndexBean{
	private static final long serialVersionUID = 7360092106833801250L;

	private String pkCatalogName;
	private String pkSchemaName;
	private String pkName;
	private String pkTableName;
	
	private IndexColumnBean[] pkColumns;
	
	public ForeignKeyBean(long id){
		super(id);
	}
	
	public ForeignKeyBean(){
		super();
	}
	
	public String getPkName()
	{
		return pkName;
	}

	public void setPkName(String pkName)
	{
		this.pkName = pkName;
	}
	
	public String getPkCatalogName()
	{
		return pkCatalogName;
	}

	public void setPkCatalogName(String pkCatalogName)
	{
		this.pkCatalogName = pkCatalogName;
	}

	public String getPkSchemaName()
	{
		return pkSchemaName;
	}

	public void setPkSchemaName(String pkSchemaName)
	{
		this.pkSchemaName = pkSchemaName;
	}
	
	public String getPkTableName()
	{
		return pkTableName;
	}

	public void setPkTableName(String pkTableName)
	{
		this.pkTableName = pkTableName;
	}
	
	/**
	 * Reads pkColumns.length directly, so pkColumns must be set before cloning. Each
	 * IndexColumnBean is cloned into a new array, so the copy shares no column objects with the
	 * original.
	 */
	public ForeignKeyBean clone(){
		ForeignKeyBean fk = (ForeignKeyBean)super.clone();
		
		fk.pkColumns = new IndexColumnBean[pkColumns.length];
		for(int i=0;i<pkColumns.length;i++){
			fk.pkColumns[i] = pkColumns[i].clone();
		}

		return fk;
	}

	public IndexColumnBean[] getPkColumns()
	{
		return pkColumns;
	}

	public void setPkColumns(IndexColumnBean[] pkColumns)
	{
		this.pkColumns = pkColumns;
	}
	
}
