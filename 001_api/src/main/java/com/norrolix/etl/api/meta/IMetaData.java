/*
 * Contract for managing a metadata store over a JDBC Connection: checking that it exists, creating
 * it for a schema, listing its tables, upgrading it and checking for a stored license.
 */
package com.norrolix.etl.api.meta;

import java.sql.Connection;

public abstract interface IMetaData {
	public abstract boolean isMetadataExists();

	public abstract void initiate(String schemaName);

	public abstract String[] getMetaDataTables(String schemaName);

	public abstract void upgrade();

	public abstract Connection getConnection();

	public abstract void setConnection(Connection connection);

	public abstract boolean isLicenseExists();
}
