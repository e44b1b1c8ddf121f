/*
 * Exercises data-source calls on the connection supplied by the base class: database sources with
 * table and view datasets, an HBase dataset, a key-value cache source, and lookups by name, id,
 * type code and host. The database helper builds a data source from a name and parameters and
 * passes its bean to createDatabaseDataSource again, so tests work with the instance that the
 * second call returns. Count checks such as 1 or 0 for a type assume that no other data source of
 * that kind is registered at that moment.
 */
package com.norrolix.etl.driver;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DatabaseDataSourceParamBean;
import com.norrolix.etl.api.model.HbaseColumnMappingBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.api.model.datasource.DataSourceBean;
import com.norrolix.etl.driver.ds.DataSource;
import com.norrolix.etl.driver.ds.DatabaseDataSource;
import com.norrolix.etl.driver.ds.HBaseDataSource;
import com.norrolix.etl.driver.ds.KeyValueCacheDataSource;
import com.norrolix.etl.driver.ds.TableDataSet;

/** Data sources and their datasets: a database one and a key-value cache one; create, find, modify, delete. */
class DataSourceTest extends StandInTestBase {

	private DatabaseDataSource database(String name) {
		DatabaseDataSourceParamBean param = connection.newDefaultDatabaseDataSourceParam("DM");
		param.setDbHost("db.example");
		param.setDbPort("5236");
		// The first call's result serves only for its bean; the count of 1 in the next test shows
		// that only the second call registers a source.
		return connection.createDatabaseDataSource(
				connection.createDatabaseDataSource(name, "test database", param).getDataSourceBean());
	}

	@Test
	void databaseDataSourceWithTableDataSets() {
		DatabaseDataSource db = database("db1");
		long id = db.getDataSourceBean().getId();
		assertTrue(id > 0);
		assertEquals("DM", db.getDBType());
		// Lookup by name returns a source whose host comes from the parameters set in the helper.
		assertEquals("db.example", connection.findDatabaseDataSource("db1").getHost());
		assertEquals(id, connection.findDataSourceBean(id).getId());
		assertEquals(1, connection.getDabaseDataSources().length);

		DataSourceBean changed = connection.findDataSourceBean(id);
		changed.setDescription("changed");
		connection.modifyDataSource(changed);
		// modifyDataSource stores the changed bean, and a fresh lookup by id reads the new
		// description.
		assertEquals("changed", connection.getDataSourceById(id).getDataSourceBean().getDescription());

		// Datasets are added under schema S1 or S2 with null as the first argument, and the first
		// entry of the returned array is kept for the later changes.
		TableDataSet table = db.addTableDataSet(null, "S1", "T1")[0];
		db.addTableDataSet(null, "S1", "T2");
		db.addTableDataSet(null, "S2", "T3");
		db.addViewDataSet(null, "S2", "V1");
		// A null table name lists every table dataset in the schema, while a name narrows the list
		// to that table.
		assertEquals(2, db.getTableDataSets(null, "S1", null).length);
		assertEquals("T1", db.getTableDataSets(null, "S1", "T1")[0].getDataSetBean().getDataSetName());
		assertArrayEquals(new String[] { "T1", "T2" }, db.getTables(null, "S1"));
		// Full names join schema and name with a dot, and tables and views are listed apart, so
		// S2's view appears only among the view names.
		assertArrayEquals(new String[] { "S2.T3" }, db.getFullTableNames(null, "S2"));
		assertArrayEquals(new String[] { "S2.V1" }, db.getFullViewNames(null, "S2"));

		assertTrue(db.isTableOrViewExist(table.getDataSetBean()));
		DataSetBean created = new DataSetBean();
		created.setDataSetName("T9");
		db.createTable(created);
		assertTrue(db.isTableOrViewExist(created));
		// The table created above exists only in its own data source; the second source does not
		// see it.
		assertFalse(database("db2").isTableOrViewExist(created));
		DataSetBean bean = connection.findDataSetBean(table.getDataSetBean().getId());
		assertEquals(id, bean.getDataSourceId());
		bean.setDescription("first table");
		// modify saves the changed bean and returns true, and a fresh lookup reads the description
		// back.
		assertTrue(table.modify(bean));
		assertEquals("first table", connection.findDataSetBean(bean.getId()).getDescription());
		assertTrue(table.delete());
		// After delete the dataset lookup returns null and S1 holds one table fewer.
		assertNull(connection.findDataSetBean(bean.getId()));
		assertEquals(1, db.getTableDataSets(null, "S1", null).length);

		assertTrue(connection.deleteDataSource(id));
		assertNull(connection.findDataSourceBean(id));
		// Deleting an id that is already gone returns false rather than throwing.
		assertFalse(connection.deleteDataSource(id));
	}

	@Test
	void hbaseDataSet() {
		HBaseDataSource hbase = connection.createHBaseDataSource(new DataSourceBean((short) 2004));
		hbase.addHbaseDataSet("t1", "h1", "an HBase dataset", new HbaseColumnMappingBean[0]);
		assertEquals("h1", hbase.findDataSet("h1").getDataSetName());
	}

	@Test
	void keyValueCacheDataSource() {
		ColumnBean key = new ColumnBean();
		key.setName("K");
		KeyValueCacheDataSource kv = connection.createKeyValueCacheDataSource("kv1", "a cache", new ColumnBean[] { key });
		long id = kv.getDataSourceBean().getId();
		assertEquals("K", kv.getKeyValueColumns()[0].getName());

		ColumnBean value = new ColumnBean();
		value.setName("V");
		// modify replaces the name, the description and the whole column array, so the key column
		// must be passed again with the new value column.
		kv.modify("kv2", "renamed", new ColumnBean[] { key, value });
		// Listing by this type code returns the renamed source as a KeyValueCacheDataSource, which
		// the cast below relies on.
		DataSource[] caches = connection.getDataSources((short) 2001);
		assertEquals(1, caches.length);
		KeyValueCacheDataSource found = (KeyValueCacheDataSource) caches[0];
		assertEquals("kv2", found.getDataSourceBean().getDataSourceName());
		assertEquals(2, found.getKeyValueColumns().length);
		// Lookup by the new name finds the same id, so modify changes the source in place.
		assertEquals(id, connection.findDataSourceBean("kv2").getId());
		assertTrue(connection.deleteDataSource(id));
		assertEquals(0, connection.getDataSources((short) 2001).length);
	}

	@Test
	void databaseDataSourceLookups() {
		DatabaseDataSourceParamBean param = connection.newDefaultDatabaseDataSourceParam("DM");
		param.setDbHost("hive.example");
		param.setDbPort("10000");
		param.setDbUserName("etl");
		DataSourceBean bean = connection.createDatabaseDataSource("sales & stock", "a name with spaces", param).getDataSourceBean();
		long id = connection.createDatabaseDataSource(bean).getDataSourceBean().getId();
		// A name containing spaces and an ampersand is found unchanged by name lookup.
		assertEquals(id, connection.findDataSourceBean("sales & stock").getId());
		// A database source can also be found by host, port and user name together.
		assertEquals(id, connection.findDatabaseDataSource("hive.example", "10000", "etl").getDataSourceBean().getId());
		assertTrue(connection.getHiveDataSources().length > 0);
		assertTrue(connection.deleteDataSource(id));
	}

	@Test
	void gdmDataSourceWithoutDir() {
		DataSource gdm = connection.createDataSource(new DataSourceBean((short) 2013));
		// A source created without a directory gets a dir id equal to the type code it was created
		// with, 2013.
		assertEquals(2013L, gdm.getDataSourceBean().getDirId());
		assertTrue(connection.deleteDataSource(gdm.getDataSourceBean().getId()));
	}

	@Test
	void dropHiveDataSetDropsTheTable() {
		DatabaseDataSource db = database("hive1");
		DataSetBean table = new DataSetBean();
		table.setDataSetName("H1");
		db.createTable(table);
		// dropHiveDataSet drops the table behind the dataset, so the existence check that follows
		// returns false.
		db.dropHiveDataSet(table);
		assertFalse(db.isTableOrViewExist(table));
		assertTrue(connection.deleteDataSource(db.getDataSourceBean().getId()));
	}
}
