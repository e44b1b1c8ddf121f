/*
 * Checks that each file-based data source registers a dataset through the shared connection and
 * returns it again by name and by id. The parameters each source was given must be kept in the
 * dataset bean's param object. Files are written to a JUnit temporary directory, so the paths
 * stored in the params point at real files. The JMS test works differently: it creates a data
 * source of type 2 through DataSourceService and recovers it among the type-2 sources by its
 * unique name. It then adds a dataset to that source and finds it again.
 */
package com.norrolix.etl.driver;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.norrolix.etl.api.DataSourceService;
import com.norrolix.etl.api.model.DBFDataSetParamBean;
import com.norrolix.etl.api.model.DdsDataParam;
import com.norrolix.etl.api.model.ExcelDataSetParamBean;
import com.norrolix.etl.api.model.TxtSeparatorDataSetParamBean;
import com.norrolix.etl.api.model.XmlDataSetParamBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.api.model.datasource.DataSourceBean;
import com.norrolix.etl.driver.ds.CSVDataSet;
import com.norrolix.etl.driver.ds.CsvDataSource;
import com.norrolix.etl.driver.ds.DBFDataSource;
import com.norrolix.etl.driver.ds.DDSDataSet;
import com.norrolix.etl.driver.ds.DDSDataSource;
import com.norrolix.etl.driver.ds.ExcelDataSource;
import com.norrolix.etl.driver.ds.JMSDataSource;
import com.norrolix.etl.driver.ds.TxtDataSource;
import com.norrolix.etl.driver.ds.TxtDataset;
import com.norrolix.etl.driver.ds.XMLDataSource;

/** 003's file data sources and the JMS data source: datasets added by service calls, found again by name and by id. */
class FileDataSourcesTest extends StandInTestBase {

	/**
	 * JUnit injects a fresh temporary directory for each test, so file names can repeat across
	 * tests without clashing.
	 */
	@TempDir
	Path dir;

	/**
	 * Writes content as UTF-8 to the named file inside dir, replacing any earlier file of that
	 * name, and returns the path string that the data sources then store.
	 */
	private String file(String name, String content) throws Exception {
		return Files.writeString(dir.resolve(name), content, StandardCharsets.UTF_8).toString();
	}

	@Test
	void csvAndTxt() throws Exception {
		CsvDataSource csv = new CsvDataSource(connection);
		String path = file("people.csv", "ID,NAME\r\n1,Ann\r\n");
		// The final true marks the first line as a column header, which hasColumnHeader checks
		// below. This overload takes no separator, yet the stored separator is expected to be a
		// comma.
		csv.addDataSet("people", "csv file", path, "UTF-8", true);
		CSVDataSet found = csv.findDataSet("people");
		TxtSeparatorDataSetParamBean param = (TxtSeparatorDataSetParamBean) found.getDataSetBean().getParam();
		assertEquals(path, param.getFilePath());
		assertEquals(",", param.getColumnSeparator());
		assertTrue(param.hasColumnHeader());
		// The lookup by generated id must reach the same dataset as the lookup by name, so both
		// findDataSet overloads are exercised.
		assertEquals("people", csv.findDataSet(found.getDataSetBean().getId()).getDataSetName());
		// An unknown name yields null rather than an exception.
		assertNull(csv.findDataSet("nobody"));

		TxtDataSource txt = new TxtDataSource(connection);
		// Unlike CsvDataSource, TxtDataSource takes a prepared param bean, so the caller chooses
		// the separator.
		TxtSeparatorDataSetParamBean tp = new TxtSeparatorDataSetParamBean();
		tp.setFilePath(file("t.txt", "a|b\n"));
		tp.setColumnSeparator("|");
		txt.addDataSet("txt1", "pipe separated", tp);
		TxtDataset t = txt.findDataSet("txt1");
		assertEquals("|", ((TxtSeparatorDataSetParamBean) t.getDataSetBean().getParam()).getColumnSeparator());
		// Datasets stay apart by data source kind: the csv source does not see a dataset added
		// through the txt source, even on the same connection.
		assertNull(csv.findDataSet("txt1"), "a txt dataset is not a csv one");
	}

	@Test
	void excelXmlDbfDds() throws Exception {
		ExcelDataSource excel = new ExcelDataSource(connection);
		// The file only has to exist, since its content is no real workbook; only the stored
		// worksheet name is checked.
		excel.addDataSet("sheet", "excel", file("b.xlsx", "x"), "Sheet1", false, true, true, true);
		assertEquals("Sheet1", ((ExcelDataSetParamBean) excel.findDataSet("sheet").getDataSetBean().getParam()).getWorkSheet());

		XMLDataSource xml = new XMLDataSource(connection);
		// The last argument is the path of the row element, and it is read back unchanged from the
		// XML param bean.
		xml.addDataSet("orders", "xml", file("o.xml", "<orders><order/></orders>"), "UTF-8", "/orders/order");
		assertEquals("/orders/order", ((XmlDataSetParamBean) xml.findDataSet("orders").getDataSetBean().getParam()).getRowElement());

		DBFDataSource dbf = new DBFDataSource(connection);
		// An empty file is enough because only the stored charset and path are asserted.
		String dbfPath = file("d.dbf", "");
		dbf.addDataSet("dbf1", "dbf", dbfPath, "GBK");
		DBFDataSetParamBean dp = (DBFDataSetParamBean) dbf.findDataSet("dbf1").getDataSetBean().getParam();
		assertEquals("GBK", dp.getCharset());
		assertEquals(dbfPath, dp.getFilePath());
		// A freshly generated id belongs to no dataset, so the id lookup returns null.
		assertNull(dbf.findDataSet(connection.generateId()));

		DDSDataSource dds = new DDSDataSource(connection);
		String ddsPath = file("s.dds", "");
		// DDS datasets are created with createDDSDataSet rather than addDataSet, and their param
		// is a DdsDataParam that holds the file path.
		dds.createDDSDataSet("dds1", "dataset file", ddsPath);
		DDSDataSet found = dds.findDataSet("dds1");
		assertEquals(ddsPath, ((DdsDataParam) found.getDataSetBean().getParam()).getFilePath());
		assertEquals("dds1", dds.findDataSet(found.getDataSetBean().getId()).getDataSetName());
	}

	@Test
	void jms() {
		DataSourceService service = (DataSourceService) connection.getService("DataSourceService");
		// The short given to the bean is the same type value that getDataSources(2) filters on
		// below.
		DataSourceBean bean = new DataSourceBean((short) 2);
		// A generated id in the name keeps it unique on the shared connection, and the name match
		// in the loop relies on that.
		bean.setDataSourceName("queue" + connection.generateId());
		service.newDataSource(bean);
		DataSourceBean stored = null;
		// The stored bean and its id are recovered by scanning every type-2 source and keeping the
		// last one whose name matches.
		for (DataSourceBean b : service.getDataSources(2)) {
			stored = bean.getDataSourceName().equals(b.getDataSourceName()) ? b : stored;
		}
		assertNotNull(stored);
		// JMSDataSource wraps the stored bean, whose id is also set on the dataset below.
		JMSDataSource jms = new JMSDataSource(connection, stored);
		DataSetBean ds = new DataSetBean();
		ds.setDataSetName("orders");
		ds.setDataSourceId(stored.getId());
		DataSetBean added = jms.addDataSet(ds);
		// A positive id shows the server assigned one to the added dataset.
		assertTrue(added.getId() > 0);
		assertEquals(added.getId(), jms.findDataSet("orders").getId());
		// On this source, findDataSet by name returns a bean, and findDataSetBean looks a dataset
		// up by id.
		assertEquals("orders", jms.findDataSetBean(added.getId()).getDataSetName());
	}
}
