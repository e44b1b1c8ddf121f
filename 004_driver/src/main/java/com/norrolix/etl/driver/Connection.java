/*
 * Client-side handle to an ETL server that turns each operation into an HTTP call against a base
 * URI, through a RestClient built from the stored credentials. It wraps the JSON replies into
 * beans or into driver objects such as data sources, projects, directories and managers. Most
 * public operations go through the small get/post/delete/getList/postList helpers near the end,
 * which prepend baseUri and turn IOException into ETLDriverException. Listing, creating and
 * default-directory assignment of data sources all switch on one shared set of numeric type codes
 * to pick a DataSource subclass or a directory id. A second, deprecated path, open(), logs in
 * through a service locator and keeps a session that close() logs out; getService and
 * getDestinationNodes depend on it. Metadata export and import chain backup, download, upload and
 * recover calls in a fixed order.
 */
package com.norrolix.etl.driver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.norrolix.common.aop.Interceptor;
import com.norrolix.common.service.ServiceLocator;
import com.norrolix.common.service.locator.ServiceLocatorFactory;
import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.AuthService;
import com.norrolix.etl.api.LoginService;
import com.norrolix.etl.api.exception.DMETLRuntimeException;
import com.norrolix.etl.api.interceptor.ClientAuthInterceptor;
import com.norrolix.etl.api.license.LicenseInfoBean;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ActivityRunLogBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DatabaseDataSourceParamBean;
import com.norrolix.etl.api.model.DirBean;
import com.norrolix.etl.api.model.ElasticsearchDataSourceParamBean;
import com.norrolix.etl.api.model.FlowBean;
import com.norrolix.etl.api.model.FlowLogQueryParamBean;
import com.norrolix.etl.api.model.FlowMonitorBean;
import com.norrolix.etl.api.model.FlowRunLogBean;
import com.norrolix.etl.api.model.HbaseDataSourceParamBean;
import com.norrolix.etl.api.model.KafkaDataSourceParam;
import com.norrolix.etl.api.model.MetadataBean;
import com.norrolix.etl.api.model.MongoDBDataSourceParamBean;
import com.norrolix.etl.api.model.ProjectBean;
import com.norrolix.etl.api.model.ScheduleBean;
import com.norrolix.etl.api.model.TransformationBean;
import com.norrolix.etl.api.model.WebServiceDataSourceParamBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.api.model.datasource.DataSourceBean;
import com.norrolix.etl.api.rest.RestClient;
import com.norrolix.etl.api.rest.bean.MessageBean;
import com.norrolix.etl.api.rest.bean.VersionBean;
import com.norrolix.etl.api.service.FlowService;
import com.norrolix.etl.api.session.Session;
import com.norrolix.etl.api.session.SessionProvider;
import com.norrolix.etl.driver.ds.DataSource;
import com.norrolix.etl.driver.ds.DatabaseDataSource;
import com.norrolix.etl.driver.ds.ElasticsearchDataSource;
import com.norrolix.etl.driver.ds.FTPDataSource;
import com.norrolix.etl.driver.ds.GDMDataSource;
import com.norrolix.etl.driver.ds.HBaseDataSource;
import com.norrolix.etl.driver.ds.HadoopDataSource;
import com.norrolix.etl.driver.ds.HiveDataSource;
import com.norrolix.etl.driver.ds.KafkaDataSource;
import com.norrolix.etl.driver.ds.KeyValueCacheDataSource;
import com.norrolix.etl.driver.ds.MongoDBDataSource;
import com.norrolix.etl.driver.ds.Neo4jDataSource;
import com.norrolix.etl.driver.ds.RedisDataSource;
import com.norrolix.etl.driver.ds.RestfulDataSource;
import com.norrolix.etl.driver.ds.SFTPDataSource;
import com.norrolix.etl.driver.ds.SparkDataSource;
import com.norrolix.etl.driver.ds.WebServiceDataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.http.HttpEntity;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.util.EntityUtils;

/**
 * Synchronization covers only open, close, the lazy manager getters and getLicenseInfo; the REST
 * helpers read restClient without locking.
 */
public class Connection {
	/**
	 * Credentials handed to the RestClient when it is built; changing them through the setters
	 * affects requests only after reset rebuilds the client.
	 */
	private String	      username;
	private String	      password;
	/**
	 * Prefix of every request URL, read afresh on each call, so setBaseUri applies to the next
	 * request without a rebuild; getHost and getPort parse it.
	 */
	private String	      baseUri;
	/**
	 * Null after close and before reset rebuilds it; isClosed and ping test it, and every REST
	 * helper dereferences it.
	 */
	private RestClient	  restClient;
	/**
	 * Created on first use by getLogQueryManager and then reused for the life of the connection.
	 */
	private LogQueryManager	 logQueryManager;

	private ScheduleEngine scheduleEngine;

	private LookupCacheManager lookupCacheManager;

	/**
	 * Set only by the deprecated open path and cleared by close; the auth interceptor reads it
	 * through a SessionProvider.
	 */
	private Session session;

	/**
	 * Fully qualified because the imported ServiceLocator is a different class with the same
	 * simple name; it stays null until open runs.
	 */
	private com.norrolix.common.service.locator.ServiceLocator serviceLocator;

	/**
	 * Fails fast: createRestClient throws ETLDriverException when any of the three values is
	 * blank, so a constructed connection always has a client.
	 */
	public Connection(String baseUri, String username, String password)
	{
		this.username = username;
		this.password = password;
		this.baseUri = baseUri;
		createRestClient();
	}

	public Connection(String host, int port, String username, String password)
	{
		this.username = username;
		this.password = password;
		this.baseUri = "http://" + host + ":" + port;
		createRestClient();
	}

	@Deprecated
	public synchronized void open()
	{
		// The guard makes repeated calls cheap: after a successful login the session is non-null
		// and the whole setup is skipped.
		if (session == null) {
			serviceLocator = ServiceLocatorFactory.create(false);

			// Listener host and port come from parsing baseUri, so a base URI without an explicit
			// port fails here inside getHost or getPort.
			serviceLocator.setProperty("com.norrolix.service.listener.host", getHost());
			serviceLocator.setProperty("com.norrolix.service.listener.port", String.valueOf(getPort()));

			// The anonymous provider reads Connection.this.session at call time rather than
			// capturing a value, so the interceptor sees the session assigned by the login below
			// and its clearing in close.
			serviceLocator.registerInterceptors(AuthService.class, new Interceptor[] { new ClientAuthInterceptor(new SessionProvider() {

				@Override
				public Session getSession() {
					return Connection.this.session;
				}
			}) });

			LoginService loginService = (LoginService) serviceLocator.lookup("LoginService");

			// Login comes before binding, so a failed login throws with session still null and
			// nothing bound, and the next open call starts over.
			this.session = loginService.login(username, password);
			// Publishes this locator under the name "default" through the factory's static bind,
			// after the session exists.
			ServiceLocatorFactory.bind("default", serviceLocator);
		}
	}

	public boolean isClosed()
	{
		// Reflects only the REST client; the session obtained by open is not consulted.
		if (restClient == null)
			return true;
		else
			return false;
	}

	/**
	 * 获取调度引擎对象。该对象管理连接对应服务器上的引擎。
	 */
	public synchronized ScheduleEngine getScheduleEngine() {
		// Lazily created once per connection and reused afterwards; synchronized so that two
		// concurrent callers cannot build two engines.
		if (scheduleEngine == null) {
			scheduleEngine = new ScheduleEngine(this);
		}
		return scheduleEngine;
	}

	public synchronized LookupCacheManager getLookupCacheManager() {
		if (lookupCacheManager == null) {
			lookupCacheManager = new LookupCacheManager(this);
		}
		return lookupCacheManager;
	}

	public long getServerId()
	{
		// The endpoint answers with the id as plain text; Long.valueOf throws
		// NumberFormatException when the body is not numeric.
		return Long.valueOf(get("/api/serverId"));
	}

	public String getServerName()
	{
		return get("/api/serverName");
	}

	public void reset()
	{
		// close logs out and drops the client; createRestClient then rebuilds it from the current
		// username, password and baseUri, which is how credential changes made through the setters
		// take effect.
		close();
		createRestClient();
	}

	public boolean ping() throws IOException
	{
		// A closed connection answers false without touching the network.
		if (restClient == null)
			return false;

		String rtn = null;
		try {
			// Any failure, including a wrapped IOException or a null body, is caught below and
			// reported as false; only the exact body "true" counts as alive.
			rtn = get("/api/ping/");
			return rtn.equals("true");
		} catch (Throwable e) {

			return false;
		}
	}

	public VersionBean version() throws IOException
	{
		// The reply is parsed straight into a VersionBean; an I/O failure reaches the caller as
		// ETLDriverException, not as the declared IOException.
		return get("/api/version/", VersionBean.class);
	}

	public long generateId()
	{
		return Long.valueOf(get("/api/generateId"));
	}

	/**
	 * Sends the full bean, so a definition that was never saved can be tested before it is created
	 * on the server.
	 */
	public Boolean pingDataSource(DataSourceBean dataSourceBean)
	{
		return post("/api/datasource/ping", dataSourceBean, Boolean.class);
	}

	public boolean pingDataSource(Long dataSourceId)
	{
		// Loads the stored definition first and then reuses the bean overload, costing two
		// requests; an unknown id fails before the ping.
		DataSourceBean dataSourceBean = get("/api/datasource?dataSourceId=" + String.valueOf(dataSourceId),
		        DataSourceBean.class);
		if (dataSourceBean == null) {
			throw new ETLDriverException("database dataSource not exist, dataSourceId: " + dataSourceId);
		}
		return pingDataSource(dataSourceBean);
	}

	public String[] getHadoopSupportedVersions()
	{
		List<String> versionList = getList("/api/hadoop/versions", String.class);
		return versionList.toArray(new String[versionList.size()]);
	}

	public String[] getHbaseSupportedVersions()
	{
		List<String> versionList = getList("/api/hbase/versions", String.class);
		return versionList.toArray(new String[versionList.size()]);
	}

	public String[] getHiveSupportedVersions()
	{
		List<String> versionList = getList("/api/hive/versions", String.class);
		return versionList.toArray(new String[versionList.size()]);
	}

	/**
	 * The server sends the database type names as a JSON array of strings, which is copied into a
	 * plain array.
	 */
	public String[] getSupporttedDbTypes()
	{
		List<String> dbTypeList = getList("/api/database/types", String.class);
		return dbTypeList.toArray(new String[dbTypeList.size()]);
	}

	public Map<String, String> getDatabaseDataSourceDefaultProperties(String dbType)
	{
		// The one-argument URLEncoder.encode uses the platform default charset, unlike the UTF-8
		// encoding in findDataSourceBean(String); the parsed JSON object is copied into a new
		// HashMap for the caller.
		String properties = get("/api/database/properties?dbType=" + URLEncoder.encode(dbType));
		JSONObject object = JSON.parseObject(properties);
		return new HashMap(object);
	}

	private Boolean getBoolean(String boolStr)
	{
		// Case-insensitive: "TRUE" and "True" give TRUE, while null or any other text gives FALSE,
		// so the result is never null.
		if ("true".equalsIgnoreCase(boolStr))
			return Boolean.TRUE;
		return Boolean.FALSE;
	}

	public DatabaseDataSourceParamBean newDefaultDatabaseDataSourceParam(String dbType)
	{
		// The keys read here are the same property names createDatabaseDataSource writes, so the
		// filled bean can be handed straight back to it.
		Map<String, String> map = getDatabaseDataSourceDefaultProperties(dbType);
		DatabaseDataSourceParamBean databaseDataSourceParamBean = new DatabaseDataSourceParamBean();
		databaseDataSourceParamBean.setDbType(map.get("DB_TYPE"));
		databaseDataSourceParamBean.setDbHost(map.get("HOST"));
		databaseDataSourceParamBean.setDbPort(map.get("PORT"));
		databaseDataSourceParamBean.setDbServer(map.get("SERVER")); // 设置server系统名称
		// A missing flag defaults to "false" and is then parsed by getBoolean.
		databaseDataSourceParamBean.setCustomUrl(getBoolean(map.getOrDefault("IS_CUSTOM_URL", "false")));
		databaseDataSourceParamBean.setDbUrl(map.get("URL"));
		databaseDataSourceParamBean.setDbDriver(map.get("DRIVER"));
		databaseDataSourceParamBean.setDbUserName(map.get("USER"));
		databaseDataSourceParamBean.setDbPassword(map.get("PASSWORD"));
		// Pool and timeout values fall back to built-in defaults when the server omits them: a map
		// without CORE_POOL_SIZE yields 3, and one without SOCKETTIMEOUT yields 1800. A value that
		// is present but not numeric makes valueOf throw NumberFormatException.
		databaseDataSourceParamBean.setCorePoolSize(Integer.valueOf(map.getOrDefault("CORE_POOL_SIZE", "3")));
		databaseDataSourceParamBean.setInitPoolSize(Integer.valueOf(map.getOrDefault("INIT_POOL_SIZE", "1")));
		databaseDataSourceParamBean.setMaxPoolSize(Integer.valueOf(map.getOrDefault("MAX_POOL_SIZE", "5")));
		databaseDataSourceParamBean.setKeepAliveTime(Long.valueOf(map.getOrDefault("KEEP_ALIVE_TIME", "60")));
		databaseDataSourceParamBean
		        .setWaitConnectionTime(Long.valueOf(map.getOrDefault("WAIT_CONNECTION_TIME", "180")));
		databaseDataSourceParamBean.setSocketTimeout(Integer.valueOf(map.getOrDefault("SOCKETTIMEOUT", "1800")));
		databaseDataSourceParamBean.setDbTestStatement(map.get("TEST_SQL"));
		databaseDataSourceParamBean.setSslDir(map.get("SSL_DIR"));
		databaseDataSourceParamBean.setSslPsd(map.get("SSL_PWD"));
		return databaseDataSourceParamBean;
	}

	/**
	 * Looks a data source up by its exact name on the server; the reply is parsed into a bean, and
	 * a null reply passes through.
	 */
	public DataSourceBean findDataSourceBean(String dataSourceName)
	{
		// The name is encoded as UTF-8 so that spaces and non-ASCII characters survive the query
		// string.
		DataSourceBean dataSourceBean = get(
		        "/api/datasource/name?dataSourceName=" + URLEncoder.encode(dataSourceName, StandardCharsets.UTF_8), DataSourceBean.class);
		return dataSourceBean;
	}

	/**
	 * Same lookup keyed by numeric id; pingDataSource(Long) uses the same endpoint.
	 */
	public DataSourceBean findDataSourceBean(long dataSourceId)
	{
		DataSourceBean dataSourceBean = get(
		        "/api/datasource?dataSourceId=" + String.valueOf(dataSourceId), DataSourceBean.class);
		return dataSourceBean;
	}

	private <T> T[] convertDataSource(List<DataSourceBean> dataSourceBeans, Class<T> clazz)
	{
		// Array.newInstance builds an array whose runtime type is clazz[], not Object[], so the
		// unchecked cast to T[] holds.
		T[] array = (T[]) Array.newInstance(clazz, dataSourceBeans.size());
		try {
			for (int i = 0; i < dataSourceBeans.size(); i++) {
				// getConstructor finds only a public constructor taking (Connection,
				// DataSourceBean), so each target class must declare one. Any reflective failure,
				// including an exception thrown inside that constructor, is wrapped in
				// ETLDriverException.
				Constructor<T> constructor = clazz.getConstructor(Connection.class, DataSourceBean.class);
				T ds = constructor.newInstance(this, dataSourceBeans.get(i));
				array[i] = ds;
			}
			return array;
		} catch (Exception e) {
			throw new ETLDriverException(e);
		}
	}

	public DataSource[] getDataSources(Short dsType)
	{

		String uri = null;
		// A null or negative type requests the unfiltered list; otherwise the type goes into the
		// query and the server filters.
		if (dsType == null || dsType < 0) {
			uri = "/api/datasources";
		} else {
			uri = "/api/datasources?dsType=" + dsType;
		}
		List<DataSourceBean> dataSourceBeans = getList(uri, DataSourceBean.class);
		// Null from the server passes through as null, which is distinct from an empty array.
		if (dataSourceBeans == null) {
			return null;
		}
		// Unfiltered list: the beans may be of mixed types, so each one is converted on its own
		// according to its own type code.
		if (dsType == null) {
			List<DataSource> list = new ArrayList<>();
			for (DataSourceBean dataSourceBean : dataSourceBeans) {
				// Each bean is wrapped in a one-element list so that the same convertDataSource
				// helper can be reused item by item.
				List<DataSourceBean> dss = new ArrayList<DataSourceBean>();
				dss.add(dataSourceBean);
				DataSource[] tmp = null;
				Short dataSourceTypeShort = dataSourceBean.getDataSourceType();
				switch (dataSourceTypeShort) {
				case 101:
					tmp = convertDataSource(dss, DatabaseDataSource.class);
					break;
				case 105:
					tmp = convertDataSource(dss, WebServiceDataSource.class);
					break;
				case 108:
					tmp = convertDataSource(dss, MongoDBDataSource.class);
					break;
				case 109:
					tmp = convertDataSource(dss, ElasticsearchDataSource.class);
					break;
				case 111:
					tmp = convertDataSource(dss, RestfulDataSource.class);
					break;
				case 2001:
					tmp = convertDataSource(dss, KeyValueCacheDataSource.class);
					break;
				case 2002:
					tmp = convertDataSource(dss, HadoopDataSource.class);
					break;
				case 2003:
					tmp = convertDataSource(dss, KafkaDataSource.class);
					break;
				case 2004:
					tmp = convertDataSource(dss, HBaseDataSource.class);
					break;
				case 2005:
					tmp = convertDataSource(dss, RedisDataSource.class);
					break;
				case 2007:
					tmp = convertDataSource(dss, FTPDataSource.class);
					break;
				case 2008:
					tmp = convertDataSource(dss, SFTPDataSource.class);
					break;
				case 2011:
					tmp = convertDataSource(dss, SparkDataSource.class);
					break;
				case 2012:
					tmp = convertDataSource(dss, Neo4jDataSource.class);
					break;
				case 2013:
					tmp = convertDataSource(dss, GDMDataSource.class);
					break;
				// Unknown type codes are dropped from the result rather than failing the whole
				// listing.
				default:
					tmp = null;
					break;
				}
				dss.remove(0);
				if (tmp != null && tmp.length > 0)
					list.add(tmp[0]);
			}
			return list.toArray(new DataSource[list.size()]);
		} else {
			// Filtered list: every bean has the requested type, so the whole list is converted
			// with a single class, and an unknown code returns null.
			switch (dsType) {
			case 101:
				return convertDataSource(dataSourceBeans, DatabaseDataSource.class);
			case 105:
				return convertDataSource(dataSourceBeans, WebServiceDataSource.class);
			case 108:
				return convertDataSource(dataSourceBeans, MongoDBDataSource.class);
			case 109:
				return convertDataSource(dataSourceBeans, ElasticsearchDataSource.class);
			case 111:
				return convertDataSource(dataSourceBeans, RestfulDataSource.class);
			case 2001:
				return convertDataSource(dataSourceBeans, KeyValueCacheDataSource.class);
			case 2002:
				return convertDataSource(dataSourceBeans, HadoopDataSource.class);
			case 2003:
				return convertDataSource(dataSourceBeans, KafkaDataSource.class);
			case 2004:
				return convertDataSource(dataSourceBeans, HBaseDataSource.class);
			case 2005:
				return convertDataSource(dataSourceBeans, RedisDataSource.class);
			case 2007:
				return convertDataSource(dataSourceBeans, FTPDataSource.class);
			case 2008:
				return convertDataSource(dataSourceBeans, SFTPDataSource.class);
			case 2011:
				return convertDataSource(dataSourceBeans, SparkDataSource.class);
			case 2012:
				return convertDataSource(dataSourceBeans, Neo4jDataSource.class);
			case 2013:
				return convertDataSource(dataSourceBeans, GDMDataSource.class);
			default:
				return null;
			}
		}

	}

	public DatabaseDataSource[] getDabaseDataSources()
	{
		DataSource[] DataSources = getDataSources((short) 101);
		// No matches returns null, not an empty array; findDatabaseDataSource(String, String,
		// String) checks for both.
		if (DataSources == null || DataSources.length == 0) {
			return null;
		}
		DatabaseDataSource[] databaseDataSources = new DatabaseDataSource[DataSources.length];
		for (int i = 0; i < DataSources.length; i++) {
			// Each element is rebuilt from its bean rather than cast, giving a fresh
			// DatabaseDataSource bound to this connection.
			databaseDataSources[i] = new DatabaseDataSource(this, DataSources[i].getDataSourceBean());
		}
		return databaseDataSources;

	}

	private DataSourceBean addDataSourceBean(DataSourceBean dataSourceBean)
	{
		// 区分存储目录
		if (dataSourceBean.getDirId() < 1) {
			// A bean without a directory (id below 1) gets the default directory for its type:
			// type 108 with dirId 0 is filed under 1006. An explicit dirId of 1 or more is kept,
			// and an unknown type fails here before any request.
			switch (dataSourceBean.getDataSourceType()) {
			case 101:
				dataSourceBean.setDirId(1001L);
				break;
			case 2002:
				dataSourceBean.setDirId(2002L);
				break;
			case 108:
				dataSourceBean.setDirId(1006L);
				break;
			case 109:
				dataSourceBean.setDirId(1007L);
				break;
			case 111:
				dataSourceBean.setDirId(1012L);
				break;
			case 105:
				dataSourceBean.setDirId(1003L);
				break;
			case 2001:
				dataSourceBean.setDirId(2001L);
				break;
			case 2003:
				dataSourceBean.setDirId(2003L);
				break;
			case 2004:
				dataSourceBean.setDirId(2004L);
				break;
			case 2005:
				dataSourceBean.setDirId(2005L);
				break;
			case 2007:
				dataSourceBean.setDirId(2007L);
				break;
			case 2008:
				dataSourceBean.setDirId(2008L);
				break;
			case 2011:
				dataSourceBean.setDirId(2011L);
				break;
			case 2012:
				dataSourceBean.setDirId(2012L);
				break;
			case 2013:
				dataSourceBean.setDirId(2013L);
				break;
			default:
				throw new ETLDriverException("invalid data source type: " + dataSourceBean.getDataSourceType());
			}
		}
		// Key-value cache sources skip the generic create endpoint and go through the dedicated
		// keyValue path, which needs the keyValueColumns property to be set.
		if (dataSourceBean.getDataSourceType() == 2001) {
			KeyValueCacheDataSource keyValueCacheDataSource = createKeyValueCacheDataSource(dataSourceBean);
			return keyValueCacheDataSource.getDataSourceBean();
		}
		// Returns the bean as the server stored it; callers wrap this reply rather than their
		// argument.
		return post("/api/datasource/create", dataSourceBean, DataSourceBean.class);
	}

	public DataSourceBean createDataSourceBean(DataSourceBean dataSourceBean)
	{
		short dsType = dataSourceBean.getDataSourceType();
		// A whitelist of the same fifteen type codes that the directory switch in
		// addDataSourceBean knows; anything else is rejected before the directory default or any
		// request.
		if (dsType == 101 ||
		        dsType == 109 ||
		        dsType == 2007 ||
		        dsType == 2013 ||
		        dsType == 2002 ||
		        dsType == 2004 ||
		        dsType == 2003 ||
		        dsType == 2001 ||
		        dsType == 108 ||
		        dsType == 2012 ||
		        dsType == 2005 ||
		        dsType == 111 ||
		        dsType == 2008 ||
		        dsType == 2011 ||
		        dsType == 105) {
			return addDataSourceBean(dataSourceBean);
		} else {
			throw new ETLDriverException("invalid data source type: " + dsType);
		}
	}

	public DataSource createDataSource(DataSourceBean dataSourceBean)
	{
		// Creation happens first; the switch then wraps the returned bean and picks the class from
		// the argument's type code. The default branch stays unreachable for as long as this
		// switch and the whitelist in createDataSourceBean list the same codes.
		DataSourceBean newDataSourceBean = createDataSourceBean(dataSourceBean);
		switch (dataSourceBean.getDataSourceType()) {
		case 101:
			return new DatabaseDataSource(this, newDataSourceBean);
		case 2002:
			return new HadoopDataSource(this, newDataSourceBean);
		case 108:
			return new MongoDBDataSource(this, newDataSourceBean);
		case 109:
			return new ElasticsearchDataSource(this, newDataSourceBean);
		case 111:
			return new RestfulDataSource(this, newDataSourceBean);
		case 105:
			return new WebServiceDataSource(this, newDataSourceBean);
		case 2004:
			return new HBaseDataSource(this, newDataSourceBean);
		case 2005:
			return new RedisDataSource(this, newDataSourceBean);
		case 2003:
			return new KafkaDataSource(this, newDataSourceBean);
		case 2007:
			return new FTPDataSource(this, newDataSourceBean);
		case 2008:
			return new SFTPDataSource(this, newDataSourceBean);
		case 2011:
			return new SparkDataSource(this, newDataSourceBean);
		case 2012:
			return new Neo4jDataSource(this, newDataSourceBean);
		case 2013:
			return new GDMDataSource(this, newDataSourceBean);
		case 2001:
			return new KeyValueCacheDataSource(this, newDataSourceBean);
		default:
			throw new ETLDriverException("Not support create " + dataSourceBean.getDataSourceType() + " datasource");
		}
	}

	public MongoDBDataSource createMongoDBDataSource(DataSourceBean dataSourceBean)
	{
		// The cast throws ClassCastException when the bean's type code maps to a different class;
		// the other typed create methods below behave the same way.
		return (MongoDBDataSource) createDataSource(dataSourceBean);
	}

	public Neo4jDataSource createNeo4jDataSource(DataSourceBean dataSourceBean)
	{
		return (Neo4jDataSource) createDataSource(dataSourceBean);
	}

	public HBaseDataSource createHBaseDataSource(DataSourceBean dataSourceBean)
	{
		return (HBaseDataSource) createDataSource(dataSourceBean);
	}

	public HadoopDataSource createHadoopDataSource(DataSourceBean dataSourceBean)
	{
		return (HadoopDataSource) createDataSource(dataSourceBean);
	}

	/**
	 * Unlike the other overloads, this one sends a dataSourceId chosen by the caller.
	 */
	public KeyValueCacheDataSource createKeyValueCacheDataSource(long dataSourceId, String dataSourceName, String description,
	        ColumnBean[] columns)
	{
		Map<String, String> params = new HashMap<>();
		params.put("dataSourceId", String.valueOf(dataSourceId));
		params.put("dataSourceName", dataSourceName);
		params.put("description", description);
		// fastjson's WriteClassName feature embeds each column object's class name in the JSON, so
		// the concrete ColumnBean subclasses are recorded.
		params.put("keyValueColumns", JSON.toJSONString(columns, SerializerFeature.WriteClassName));
		DataSourceBean newDataSourceBean = post("/api/datasource/keyValue/create", params, DataSourceBean.class);
		// A null reply yields null rather than an exception.
		if (newDataSourceBean == null) {
			return null;
		} else {
			return new KeyValueCacheDataSource(this, newDataSourceBean);
		}
	}

	public KeyValueCacheDataSource createKeyValueCacheDataSource(DataSourceBean dataSourceBean)
	{
		Map<String, String> params = new HashMap<>();
		params.put("dataSourceName", dataSourceBean.getDataSourceName());
		params.put("description", dataSourceBean.getDescription());
		// The columns must already be a JSON string in the bean's keyValueColumns property;
		// without it the call fails before any request.
		if (StringUtil.isEmpty(dataSourceBean.getProperty("keyValueColumns"))) {
			throw new ETLDriverException("columns is empty");
		}
		params.put("keyValueColumns", dataSourceBean.getProperty("keyValueColumns"));
		DataSourceBean newDataSourceBean = post("/api/datasource/keyValue/create", params, DataSourceBean.class);
		if (newDataSourceBean == null) {
			return null;
		} else {
			return new KeyValueCacheDataSource(this, newDataSourceBean);
		}
	}

	public KeyValueCacheDataSource createKeyValueCacheDataSource(String dataSourceName, String description,
	        ColumnBean[] columns)
	{
		Map<String, String> params = new HashMap<>();
		params.put("dataSourceName", dataSourceName);
		params.put("description", description);
		params.put("keyValueColumns", JSON.toJSONString(columns, SerializerFeature.WriteClassName));
		DataSourceBean newDataSourceBean = post("/api/datasource/keyValue/create", params, DataSourceBean.class);
		if (newDataSourceBean == null) {
			return null;
		} else {
			return new KeyValueCacheDataSource(this, newDataSourceBean);
		}
	}

	public DatabaseDataSource createDatabaseDataSource(DataSourceBean dataSourceBean)
	{
		return (DatabaseDataSource) createDataSource(dataSourceBean);
	}

	public DatabaseDataSource createDatabaseDataSource(String name, String description,
	        DatabaseDataSourceParamBean param)
	{
		// Builds the bean locally under type 101 and directory 1001 and wraps it; no request is
		// sent here. Numeric settings become strings through + "", and the property keys match
		// those read by newDefaultDatabaseDataSourceParam.
		DataSourceBean dataSourceBean = new DataSourceBean();
		dataSourceBean.setDataSourceName(name);
		dataSourceBean.setDescription(description);
		dataSourceBean.setDataSourceType((short) 101);
		dataSourceBean.setDirId(1001L);
		dataSourceBean.setProperty("DB_TYPE", param.getDbType());
		dataSourceBean.setProperty("HOST", param.getDbHost());
		dataSourceBean.setProperty("PORT", param.getDbPort());
		dataSourceBean.setProperty("SERVER", param.getDbServer());
		// Stored as the literal "true" or "false", so getBoolean on the reading side round-trips
		// it.
		dataSourceBean.setProperty("IS_CUSTOM_URL", param.isCustomUrl() ? "true" : "false");
		dataSourceBean.setProperty("URL", param.getDbUrl());
		dataSourceBean.setProperty("DRIVER", param.getDbDriver());
		dataSourceBean.setProperty("USER", param.getDbUserName());
		dataSourceBean.setProperty("PASSWORD", param.getDbPassword());
		dataSourceBean.setProperty("CORE_POOL_SIZE", param.getCorePoolSize() + "");
		dataSourceBean.setProperty("INIT_POOL_SIZE", param.getInitPoolSize() + "");
		dataSourceBean.setProperty("MAX_POOL_SIZE", param.getMaxPoolSize() + "");
		dataSourceBean.setProperty("KEEP_ALIVE_TIME", param.getKeepAliveTime() + "");
		dataSourceBean.setProperty("WAIT_CONNECTION_TIME", param.getWaitConnectionTime() + "");
		dataSourceBean.setProperty("SOCKETTIMEOUT", param.getSocketTimeout() + "");
		dataSourceBean.setProperty("TEST_SQL", param.getDbTestStatement());
		dataSourceBean.setProperty("SSL_DIR", param.getSslDir());
		dataSourceBean.setProperty("SSL_PWD", param.getSslPsd());
		return new DatabaseDataSource(this, dataSourceBean);
	}

	public HiveDataSource createHiveDataSource(DataSourceBean dataSourceBean)
	{
		// Goes to addDataSourceBean directly, skipping the whitelist in createDataSourceBean; the
		// directory switch there still rejects unknown types, but only when dirId is below 1.
		DataSourceBean newDataSourceBean = addDataSourceBean(dataSourceBean);
		if (newDataSourceBean == null) {
			return null;
		} else {
			return new HiveDataSource(this, newDataSourceBean);
		}
	}

	public KafkaDataSource createKafkaDataSource(String name, String description, KafkaDataSourceParam param)
	{
		// Like the other builders that take a name, a description and a param bean, this only
		// assembles a local bean, here of type 2003 in directory 2003; the Kafka and Kerberos
		// settings are copied as properties as they are.
		DataSourceBean dataSourceBean = new DataSourceBean();
		dataSourceBean.setDataSourceName(name);
		dataSourceBean.setDescription(description);
		dataSourceBean.setDataSourceType((short) 2003);
		dataSourceBean.setDirId(2003L);
		dataSourceBean.setProperty("SERVER", param.getServer());
		dataSourceBean.setProperty("USERNAME", param.getUser());
		dataSourceBean.setProperty("PASSWORD", param.getPassword());
		dataSourceBean.setProperty("KERBEROS_DOMAIN", param.getDomainName());
		dataSourceBean.setProperty("KERBEROS_JAAS_PATH", param.getJaasFilePath());
		dataSourceBean.setProperty("KERBEROS_CONFIG_FILE_PATH", param.getKerberosConfigFilePath());
		dataSourceBean.setProperty("KERBEROS_KEYTAB_PATH", param.getKerberosKeytabPath());
		dataSourceBean.setProperty("KERBEROS_PRINCIPAL", param.getKerberosPrincipal());
		dataSourceBean.setProperty("KERBEROS_SECURITY_PROTOCOL", param.getSecurityProtocol());
		dataSourceBean.setProperty("KERBEROS_SERVICA_NAME", param.getServiceName());
		dataSourceBean.setProperty("KERBEROS_ZOOKEEPER", param.getZookeeperServerPrincipal());
		return new KafkaDataSource(this, dataSourceBean);
	}

	public KafkaDataSource findKafkaDataSource(String dataSourceName)
	{
		// The wrapper class comes from the method that was called, not from the stored type code,
		// so the caller must ask for the right kind of source.
		DataSourceBean dataSourceBean = findDataSourceBean(dataSourceName);
		if (dataSourceBean != null) {
			return new KafkaDataSource(this, dataSourceBean);
		} else {
			return null;
		}
	}

	public RedisDataSource findRedisDataSource(String dataSourceName)
	{
		DataSourceBean dataSourceBean = findDataSourceBean(dataSourceName);
		if (dataSourceBean != null) {
			return new RedisDataSource(this, dataSourceBean);
		} else {
			return null;
		}
	}

	public HadoopDataSource findHadoopDataSource(String dataSourceName)
	{
		DataSourceBean dataSourceBean = findDataSourceBean(dataSourceName);
		if (dataSourceBean != null) {
			return new HadoopDataSource(this, dataSourceBean);
		} else {
			return null;
		}
	}

	public FTPDataSource findFTPDataSource(String dataSourceName)
	{
		DataSourceBean dataSourceBean = findDataSourceBean(dataSourceName);
		if (dataSourceBean != null) {
			return new FTPDataSource(this, dataSourceBean);
		} else {
			return null;
		}
	}

	public SFTPDataSource findSFTPDataSource(String dataSourceName)
	{
		DataSourceBean dataSourceBean = findDataSourceBean(dataSourceName);
		if (dataSourceBean != null) {
			return new SFTPDataSource(this, dataSourceBean);
		} else {
			return null;
		}
	}

	public KafkaDataSource[] getKafkaDataSources()
	{
		// For type 2003, getDataSources builds KafkaDataSource instances through
		// convertDataSource, so each cast below holds.
		DataSource[] dataSources = getDataSources((short) 2003);
		if (dataSources == null || dataSources.length == 0) {
			return null;
		}
		KafkaDataSource[] kafkaDataSources = new KafkaDataSource[dataSources.length];
		for (int i = 0; i < dataSources.length; i++) {
			kafkaDataSources[i] = (KafkaDataSource) dataSources[i];
		}
		return kafkaDataSources;
	}

	public ElasticsearchDataSource createElasticSearchDataSource(String name, String description,
	        ElasticsearchDataSourceParamBean param)
	{
		// Local bean of type 109 in directory 1007; the three host/port pairs are stored as
		// separate numbered properties.
		DataSourceBean dataSourceBean = new DataSourceBean();
		dataSourceBean.setDataSourceName(name);
		dataSourceBean.setDescription(description);
		dataSourceBean.setDataSourceType((short) 109);
		dataSourceBean.setDirId(1007L);
		dataSourceBean.setProperty("DATABASE", param.getDatabase());
		dataSourceBean.setProperty("ES_CLUSTER_NAME", param.getEsClusterName());
		dataSourceBean.setProperty("ES_VERSION", param.getEsVersion());
		dataSourceBean.setProperty("HOST1", param.getHost1());
		dataSourceBean.setProperty("HOST2", param.getHost2());
		dataSourceBean.setProperty("HOST3", param.getHost3());
		dataSourceBean.setProperty("PORT1", param.getPort1());
		dataSourceBean.setProperty("PORT2", param.getPort2());
		dataSourceBean.setProperty("PORT3", param.getPort3());
		return new ElasticsearchDataSource(this, dataSourceBean);
	}

	public ElasticsearchDataSource findElasticSearchDataSource(String dataSourceName)
	{
		DataSourceBean dataSourceBean = findDataSourceBean(dataSourceName);
		if (dataSourceBean != null) {
			return new ElasticsearchDataSource(this, dataSourceBean);
		} else {
			return null;
		}
	}

	public ElasticsearchDataSource[] getESDataSources()
	{
		DataSource[] dataSources = getDataSources((short) 109);
		if (dataSources == null || dataSources.length == 0) {
			return null;
		}
		ElasticsearchDataSource[] elasticsearchDataSources = new ElasticsearchDataSource[dataSources.length];
		for (int i = 0; i < dataSources.length; i++) {
			elasticsearchDataSources[i] = (ElasticsearchDataSource) dataSources[i];
		}
		return elasticsearchDataSources;
	}

	public MongoDBDataSource createMongoDBDataSource(String name, String description, MongoDBDataSourceParamBean param)
	{
		// Local bean of type 108 in directory 1006; connection details are copied into the
		// property keys HOST, PORT, USER and PASSWORD.
		DataSourceBean dataSourceBean = new DataSourceBean();
		dataSourceBean.setDataSourceName(name);
		dataSourceBean.setDescription(description);
		dataSourceBean.setDataSourceType((short) 108);
		dataSourceBean.setDirId(1006L);
		dataSourceBean.setProperty("DATABASE", param.getDatabase());
		dataSourceBean.setProperty("HOST", param.getHost());
		dataSourceBean.setProperty("PORT", param.getPort());
		dataSourceBean.setProperty("USER", param.getUserName());
		dataSourceBean.setProperty("PASSWORD", param.getPassword());
		return new MongoDBDataSource(this, dataSourceBean);
	}

	public MongoDBDataSource findMongoDBDataSource(String dataSourceName)
	{
		DataSourceBean dataSourceBean = findDataSourceBean(dataSourceName);
		if (dataSourceBean != null) {
			return new MongoDBDataSource(this, dataSourceBean);
		} else {
			return null;
		}
	}

	public MongoDBDataSource[] getMongoDBDataSources()
	{
		DataSource[] dataSources = getDataSources((short) 108);
		if (dataSources == null || dataSources.length == 0) {
			return null;
		}
		MongoDBDataSource[] MongoDBDataSource = new MongoDBDataSource[dataSources.length];
		for (int i = 0; i < dataSources.length; i++) {
			MongoDBDataSource[i] = (MongoDBDataSource) dataSources[i];
		}
		return MongoDBDataSource;
	}

	public WebServiceDataSource createWebServiceDataSource(String name, String description,
	        WebServiceDataSourceParamBean param)
	{
		DataSourceBean dataSourceBean = new DataSourceBean();
		dataSourceBean.setDataSourceName(name);
		dataSourceBean.setDescription(description);
		dataSourceBean.setDataSourceType((short) 105);
		dataSourceBean.setDirId(1003L);
		dataSourceBean.setProperty("URL", param.getWsdlURL());
		dataSourceBean.setProperty("USER", param.getWsdlUsername());
		dataSourceBean.setProperty("PASSWORD", param.getWsdlPassword());
		// The timeout is stored as text through + "".
		dataSourceBean.setProperty("TIMEOUT", param.getTimeOut() + "");
		return new WebServiceDataSource(this, dataSourceBean);
	}

	public WebServiceDataSource[] getWebServicesDataSources()
	{
		// For type 105, convertDataSource builds WebServiceDataSource instances, so each element
		// cast holds; no match gives null.
		DataSource[] dataSources = getDataSources((short) 105);
		if (dataSources == null || dataSources.length == 0) {
			return null;
		}
		WebServiceDataSource[] WebServiceDataSource = new WebServiceDataSource[dataSources.length];
		for (int i = 0; i < dataSources.length; i++) {
			WebServiceDataSource[i] = (WebServiceDataSource) dataSources[i];
		}
		return WebServiceDataSource;
	}

	public WebServiceDataSource findWebServiceDataSource(String dataSourceName)
	{
		DataSourceBean dataSourceBean = findDataSourceBean(dataSourceName);
		if (dataSourceBean != null) {
			return new WebServiceDataSource(this, dataSourceBean);
		} else {
			return null;
		}
	}

	public HBaseDataSource createHbaseDataSource(String name, String description, HbaseDataSourceParamBean param)
	{
		DataSourceBean dataSourceBean = new DataSourceBean();
		dataSourceBean.setDataSourceName(name);
		dataSourceBean.setDescription(description);
		dataSourceBean.setDataSourceType((short) 2004);
		dataSourceBean.setDirId(2004L);
		dataSourceBean.setProperty("VERSION", param.getVersion());
		// Kerberos use is stored as "true"/"false" text alongside the principal.
		dataSourceBean.setProperty("USE_KERBEROS", param.isUseKerberos() ? "true" : "false");
		dataSourceBean.setProperty("KERBEROS_PRINCIPAL", param.getKerberosPrincipal());
		return new HBaseDataSource(this, dataSourceBean);
	}

	public HBaseDataSource[] getHbaseDataSources()
	{
		DataSource[] dataSources = getDataSources((short) 2004);
		if (dataSources == null || dataSources.length == 0) {
			return null;
		}
		HBaseDataSource[] HbaseDataSource = new HBaseDataSource[dataSources.length];
		for (int i = 0; i < dataSources.length; i++) {
			HbaseDataSource[i] = (HBaseDataSource) dataSources[i];
		}
		return HbaseDataSource;
	}

	public HBaseDataSource findHbaseDataSource(String dataSourceName)
	{
		DataSourceBean dataSourceBean = findDataSourceBean(dataSourceName);
		if (dataSourceBean != null) {
			return new HBaseDataSource(this, dataSourceBean);
		} else {
			return null;
		}
	}

	public DatabaseDataSource findDatabaseDataSource(long id)
	{
		DataSourceBean dataSourceBean = findDataSourceBean(id);
		if (dataSourceBean != null) {
			return new DatabaseDataSource(this, dataSourceBean);
		} else {
			return null;
		}
	}

	public DatabaseDataSource findDatabaseDataSource(String dataSourceName)
	{
		DataSourceBean dataSourceBean = findDataSourceBean(dataSourceName);
		if (dataSourceBean != null) {
			return new DatabaseDataSource(this, dataSourceBean);
		} else {
			return null;
		}

	}

	public DatabaseDataSource findDatabaseDataSource(String ip, String port, String userName)
	{
		// Scans every database data source on the client side and returns the first one whose
		// HOST, PORT and USER properties all match; Objects.equals lets a null argument match a
		// missing property.
		DatabaseDataSource[] dataSources = getDabaseDataSources();
		if (dataSources == null || dataSources.length == 0) {
			return null;
		}
		for (int i = 0; i < dataSources.length; i++) {
			DataSourceBean dataSourceBean = dataSources[i].getDataSourceBean();
			Map<String, String> properties = dataSourceBean.getProperties();
			if (Objects.equals(properties.get("HOST"), ip) &&
			        Objects.equals(properties.get("PORT"), port) &&
			        Objects.equals(properties.get("USER"), userName)) {
				return new DatabaseDataSource(this, dataSourceBean);
			}
		}
		return null;
	}

	public void modifyDatabaseDataSource(DataSourceBean dataSourceBean)
	{
		modifyDataSource(dataSourceBean);
	}

	public DataSource modifyDataSource(DataSourceBean dataSourceBean)
	{
		DataSourceBean modifiedDataSourceBean = null;

		// The server's copy of the bean is wrapped as the base DataSource class, whatever its type
		// code.
		modifiedDataSourceBean = post("/api/datasource/modify", dataSourceBean, DataSourceBean.class);

		return new DataSource(this, modifiedDataSourceBean);
	}

	public DatabaseDataSource[] getHiveDataSources()
	{
		// Hive sources are fetched under the database type 101 and each bean is rewrapped as
		// HiveDataSource. The array is returned as DatabaseDataSource[], which compiles because
		// HiveDataSource is a subtype.
		DataSource[] dataSources = getDataSources((short) 101);
		if (dataSources == null || dataSources.length == 0) {
			return null;
		}
		HiveDataSource[] hiveDataSources = new HiveDataSource[dataSources.length];
		for (int i = 0; i < dataSources.length; i++) {
			hiveDataSources[i] = new HiveDataSource(this, dataSources[i].getDataSourceBean());
		}
		return hiveDataSources;
	}

	public boolean deleteDataSource(long dataSourceId)
	{
		String uri = "/api/datasource/delete?dataSourceId=" + dataSourceId;
		return delete(uri, Boolean.class).booleanValue();
	}

	public boolean deleteDataSource(DataSourceBean dataSourceBean)
	{
		// Only the bean's id is used.
		return deleteDataSource(dataSourceBean.getId());
	}

	public Project[] getProjects()
	{
		List<ProjectBean> list = getList("/api/projects",
		        ProjectBean.class);
		// An empty or null list returns null rather than an empty array.
		if (list != null && list.size() > 0) {
			Project[] projects = new Project[list.size()];
			for (int i = 0; i < list.size(); i++) {
				ProjectBean p = list.get(i);
				Project project = new Project(this, p);
				projects[i] = project;
			}
			return projects;
		} else {
			return null;
		}
	}

	public Project findProject(long projectId)
	{
		// The id goes in the PROJECT_ID query parameter; a null reply gives null.
		String uri = "/api/project?PROJECT_ID=" + projectId;
		ProjectBean p = get(uri,
		        ProjectBean.class);
		if (p != null) {
			return new Project(this, p);
		} else {
			return null;
		}
	}

	public DataSetBean findDataSetBean(long dataSetId)
	{
		String uri = "/api/dataset?DATASET_ID=" + dataSetId;
		return get(uri, DataSetBean.class);
	}

	public Project findProject(String projectName)
	{
		List<ProjectBean> list = getList(
		        "/api/projects", ProjectBean.class);
		if (list != null && list.size() > 0) {
			for (ProjectBean p : list) {
				// Fetches every project and matches names exactly and case-sensitively; the first
				// match wins.
				if (p.getProjectName().equals(projectName)) {
					return new Project(this, p);
				}
			}
		}
		return null;
	}

	public Project[] findAllProjects()
	{
		return getProjects();
	}

	public Project createProject(ProjectBean projectBean)
	{
		ProjectBean newProjectBean = null;
		try {
			// Only ETLDriverException, which the REST helpers use for I/O failures, is caught and
			// printed, after which the method returns null; other runtime exceptions propagate.
			newProjectBean = post(
			        "/api/project/create", projectBean, ProjectBean.class);
		} catch (ETLDriverException e) {
			e.printStackTrace();
		}
		if (newProjectBean != null) {
			return new Project(this, newProjectBean);
		} else {
			return null;
		}
	}

	public Project createProject(String name, String description)
	{
		ProjectBean projectBean = new ProjectBean();
		projectBean.setProjectName(name);
		projectBean.setDescription(description);
		return createProject(projectBean);
	}

	public Project modifyProject(ProjectBean projectBean)
	{
		ProjectBean modifiedProjectBean = null;
		try {
			// Same failure handling as createProject: an I/O failure is printed and turns into a
			// null result.
			modifiedProjectBean = post(
			        "/api/project/modify", projectBean, ProjectBean.class);
		} catch (ETLDriverException e) {
			e.printStackTrace();
		}
		if (modifiedProjectBean != null) {
			return new Project(this, modifiedProjectBean);
		} else {
			return null;
		}
	}

	public boolean deleteProject(long projectId)
	{
		String uri = "/api/project/delete?PROJECT_ID=" + projectId;
		return delete(uri, Boolean.class).booleanValue();
	}

	public MetadataBean[] getMetadataBackups()
	{
		List<MetadataBean> list = getList(
		        "/api/metadatas", MetadataBean.class);
		if (list == null || list.size() == 0) {
			return null;
		}
		return list.toArray(new MetadataBean[list.size()]);
	}

	public boolean deleteMetadataBackup(Long metadataBackupId)
	{
		// Uses the Boolean-returning delete overload; the result is unboxed into boolean on
		// return.
		return delete("/api/metadata/delete?META_BACKUP_ID=" + metadataBackupId);
	}

	public MetadataBean backupMetadata(MetadataBean metadataBean)
	{
		return post("/api/metadata/backup",
		        metadataBean, MetadataBean.class);
	}

	public boolean recoverMetadata(Long metadataBackupId)
	{
		// importMeta calls this with the id of the bean returned by uploadMetadata.
		return get(
		        "/api/metadata/recover?META_BACKUP_ID=" + metadataBackupId, Boolean.class)
		                .booleanValue();
	}

	public String flowSyncRun(long flowId)
	{
		return get("/api/flow/syncRun?FLOW_ID=" + flowId, String.class);
	}

	public String flowAsyncRun(long flowId)
	{
		return get("/api/flow/asyncRun?FLOW_ID=" + flowId, String.class);
	}

	public boolean flowStop(String executeId)
	{
		return get("/api/flow/stop?EXECUTE_ID=" + executeId,
		        Boolean.class).booleanValue();
	}

	public List<FlowRunLogBean> getFlowLogs(FlowLogQueryParamBean flowLogQueryParamBean)
	{
		// Posts the query bean and parses the reply as a JSON array of run logs.
		return postList("/api/flow/log", flowLogQueryParamBean,
		        FlowRunLogBean.class);

	}

	public FlowRunLogBean getFlowLog(Long executeId)
	{
		FlowLogQueryParamBean flowLogQueryParamBean = new FlowLogQueryParamBean();
		flowLogQueryParamBean.setExecuteId(executeId);
		// Filters by execution id only and returns the first element, or null when nothing
		// matches.
		List<FlowRunLogBean> list = postList("/api/flow/log",
		        flowLogQueryParamBean,
		        FlowRunLogBean.class);
		if (list == null || list.size() == 0) {
			return null;
		}
		return list.get(0);
	}

	public ActivityRunLogBean[] getActivityRunLogs(Long executeId)
	{
		// The execution id goes into the query string; an empty or null list returns null.
		List<ActivityRunLogBean> list = getList(
		        "/api/activity/log?EXECUTE_ID=" + executeId, ActivityRunLogBean.class);
		if (list == null || list.size() == 0) {
			return null;
		}
		return list.toArray(new ActivityRunLogBean[list.size()]);

	}

	public synchronized void close()
	{
		// Logout is best effort: any error is swallowed and the finally block clears the session
		// regardless, so close always goes on to the client.
		if (session != null) {
			try {
				LoginService loginService = (LoginService) serviceLocator.lookup("LoginService");
				loginService.logout(session);
			} catch (Throwable e) {
			} finally {
				session = null;
			}
		}
		if (restClient != null) {
			// The null left here is what isClosed and ping observe afterwards.
			restClient.close();
			restClient = null;
		}
	}

	private void createRestClient()
	{
		// Called from both constructors and from reset, so blank credentials or a blank base URI
		// fail at those points rather than at the first request.
		if (StringUtil.isBlank(username) || StringUtil.isBlank(password))
			throw new ETLDriverException("username or password is empty");

		if (StringUtil.isBlank(baseUri))
			throw new ETLDriverException("baseUri is empty");

		// The client holds only the credentials; each helper below adds the base URI per request.
		restClient = new RestClient(username, password);
	}

	/**
	 * Shared pattern for all helpers: prepend baseUri, make the call, convert the JSON with Utils,
	 * and rethrow IOException as ETLDriverException. Because no throws clause is declared,
	 * ETLDriverException is unchecked.
	 */
	public <T> T post(String uri, Object params, Class<T> clazz)
	{
		try {
			String json = restClient.post(baseUri + uri, params);
			return Utils.jsonToObject(json, clazz);
		} catch (IOException e) {
			throw new ETLDriverException(e);
		}
	}

	/**
	 * Like post, but parses the reply as a JSON array into a list of clazz.
	 */
	public <T> List<T> postList(String uri, Object params, Class<T> clazz)
	{
		try {
			String json = restClient.post(baseUri + uri, params);
			return Utils.jsonToArray(json, clazz);
		} catch (IOException e) {
			throw new ETLDriverException(e);
		}
	}

	/**
	 * Returns the raw response body without parsing it.
	 */
	public String post(String uri, Object params)
	{
		try {
			return restClient.post(baseUri + uri, params);
		} catch (IOException e) {
			throw new ETLDriverException(e);
		}
	}

	/**
	 * Java picks this overload over post(String, Object) whenever the second argument is
	 * statically a String.
	 */
	public String post(String uri, String jsonParams)
	{
		try {
			return restClient.post(baseUri + uri, jsonParams);
		} catch (IOException e) {
			throw new ETLDriverException(e);
		}
	}

	public <T> T get(String uri, Class<T> clazz)
	{
		try {
			String json = restClient.get(baseUri + uri);
			return Utils.jsonToObject(json, clazz);
		} catch (IOException e) {
			throw new ETLDriverException(e);
		}
	}

	public <T> T delete(String uri, Class<T> clazz)
	{
		try {
			String json = restClient.delete(baseUri + uri);
			return Utils.jsonToObject(json, clazz);
		} catch (IOException e) {
			throw new ETLDriverException(e);
		}
	}

	/**
	 * GET counterpart of postList: the body is parsed as a JSON array.
	 */
	public <T> List<T> getList(String uri, Class<T> clazz)
	{
		try {
			String json = restClient.get(baseUri + uri);
			return Utils.jsonToArray(json, clazz);
		} catch (IOException e) {
			throw new ETLDriverException(e);
		}
	}

	/**
	 * Raw body text, used by the plain-text endpoints such as ping, serverId and startTime.
	 */
	public String get(String uri)
	{
		try {
			return restClient.get(baseUri + uri);
		} catch (IOException e) {
			throw new ETLDriverException(e);
		}
	}

	/**
	 * Unlike the other helpers, I/O failures here are not wrapped and reach the caller as checked
	 * exceptions.
	 */
	public MessageBean upload(String uri, String filePath, String entityType, String entityId)
	        throws ClientProtocolException, IOException
	{
		return restClient.upload(baseUri + uri, filePath, entityType, entityId);
	}

	public Boolean delete(String uri)
	{
		try {
			String json = restClient.delete(baseUri + uri);
			return Utils.jsonToObject(json, Boolean.class);
		} catch (IOException e) {
			throw new ETLDriverException(e);
		}
	}

	public String getUsername()
	{
		return username;
	}

	/**
	 * Takes effect only after reset, because the existing client was built with the old value.
	 */
	public void setUsername(String username)
	{
		this.username = username;
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	/**
	 * Used from the next request on; no client rebuild is needed.
	 */
	public void setBaseUri(String baseUri)
	{
		this.baseUri = baseUri;
	}

	public synchronized LicenseInfoBean getLicenseInfo()
	{
		return get("/api/licenseInfo", LicenseInfoBean.class);
	}

	public void exportMeta(String filePath)
	{
		try {
			MetadataBean metadataBean = new MetadataBean();
			// The backup name carries the current epoch millis and downloadMetadata uses it as the
			// local file name, so repeated exports into one directory get distinct files.
			String backUpName = "metadata_export_" + System.currentTimeMillis();
			metadataBean.setBackUpName(backUpName);
			// Order matters: the server backup must exist before it can be downloaded, and it is
			// deleted only after the download call returns. A failure in between skips the
			// deletion and surfaces as DMETLRuntimeException.
			metadataBean = backupMetadata(metadataBean);
			downloadMetadata(metadataBean, filePath);
			deleteMetadataBackup(metadataBean.getId());
		} catch (Exception e) {
			throw new DMETLRuntimeException("export metadata failure", e);
		}

	}

	@Deprecated
	public void exportMetaXML(String filePath)
	        throws FileNotFoundException, UnsupportedEncodingException, IOException
	{
		exportMeta(filePath);
	}

	public void importMeta(String localFilePath, String option)
	{
		importMeta(localFilePath);
	}

	public void importMeta(String localFilePath)
	{
		try {
			// The upload yields the server-side backup bean, whose id is then recovered; any
			// failure is rethrown with the local path in the message.
			MetadataBean metadataBean = uploadMetadata(localFilePath);
			recoverMetadata(metadataBean.getId());
		} catch (Exception e) {
			throw new DMETLRuntimeException("import metadata failure:" + localFilePath, e);
		}
	}

	@Deprecated
	public void importMetaXML(String filePath, String option) throws IOException
	{
		importMeta(filePath, option);
	}

	public boolean downloadMetadata(MetadataBean metadataBean, String filePath)
	{
		CloseableHttpResponse response = null;
		InputStream in = null;
		OutputStream out = null;
		try {
			// The backup is addressed by its id; the file name comes from the same bean's
			// backUpName.
			String uri = baseUri + "/api/metadata/download" + "?metadataId=" + metadataBean.getId();
			response = restClient.execute(new HttpGet(uri));
			HttpEntity entity = response.getEntity();
			// A zero or negative length, which HttpEntity reports for an empty body or an unknown
			// length, returns false without creating any file.
			if (entity.getContentLength() <= 0) {
				System.out.println("metadata file not exist.");
				return false;
			}
			// filePath names the target directory, which is created with its parents if missing;
			// the file inside it is named after the backup.
			File parentDir = new File(filePath);
			if (!parentDir.isDirectory() && !parentDir.mkdirs()) {
				throw new DMETLRuntimeException("create directory failure: " + filePath);
			}
			File file = new File(parentDir, metadataBean.getBackUpName());
			// An existing file is never overwritten; the call fails instead.
			if (file.isFile())
				throw new DMETLRuntimeException("metadata file exist: " + file.getCanonicalPath());
			file.createNewFile();
			out = new FileOutputStream(file);
			in = entity.getContent();
			byte[] buffer = new byte[4096];
			int readLength = 0;
			// Copies in 4 KB chunks until read returns -1; a blocking stream otherwise returns at
			// least one byte, so the > 0 test ends only at end of stream.
			while ((readLength = in.read(buffer)) > 0) {
				out.write(buffer, 0, readLength);
			}
			out.flush();
		} catch (Exception e) {
			throw new DMETLRuntimeException(e);
		} finally {
			// Each resource is closed in its own try, so a failure closing one does not skip the
			// others; close errors are discarded.
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
			}
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
			}
			try {
				if (response != null)
					response.close();
			} catch (IOException e) {
			}
		}
		return true;
	}

	public MetadataBean uploadMetadata(String localFilePath)
	{
		CloseableHttpResponse response = null;
		String uri = baseUri + "/api/metadata/upload";
		try {
			HttpPost httpPost = new HttpPost(uri);
			File localFile = new File(localFilePath);
			// Checked before any request, so a missing local file fails without network traffic.
			if (!localFile.isFile())
				throw new DMETLRuntimeException("local metadata file not exist");

			FileBody bin = new FileBody(localFile);
			// The file is sent as the multipart part named "metadata".
			HttpEntity reqEntity = MultipartEntityBuilder.create().addPart("metadata", bin).build();
			httpPost.setEntity(reqEntity);

			response = restClient.execute(httpPost);
			HttpEntity entity = response.getEntity();
			// EntityUtils.toString uses the entity's declared charset and falls back to UTF-8;
			// consume then makes sure the content stream is fully read and closed.
			String resultStr = EntityUtils.toString(entity, Charset.forName("UTF-8"));
			EntityUtils.consume(entity);
			return Utils.jsonToObject(resultStr, MetadataBean.class);
		} catch (Exception e) {
			throw new DMETLRuntimeException(e);
		} finally {
			if (response != null)
				try {
					response.close();
				} catch (IOException e) {
				}
		}
	}

	public synchronized LogQueryManager getLogQueryManager()
	{
		// Same lazy, synchronized single-instance pattern as getScheduleEngine.
		if (logQueryManager == null) {
			logQueryManager = new LogQueryManager(this);
		}
		return logQueryManager;
	}

	public String getHost()
	{
		if (baseUri == null || baseUri.equals(""))
			throw new DMETLRuntimeException("baseUrl is empty");
		return baseUri.substring(baseUri.indexOf(":") + 3, baseUri.lastIndexOf(":"));
	}

	public int getPort()
	{
		if (baseUri == null || baseUri.equals(""))
			throw new DMETLRuntimeException("baseUrl is empty");
		String tmp = baseUri.substring(baseUri.lastIndexOf(":") + 1);
		int index = tmp.indexOf("/");
		String portStr = null;
		if (index > 0) {
			portStr = tmp.substring(0, index);
		} else {
			portStr = tmp;
		}
		return Integer.parseInt(portStr);
	}

	@Deprecated
	public Object getService(String serviceName)
	{
		// Triggers the locator login on first use, because serviceLocator stays null until open
		// runs.
		open();
		return serviceLocator.lookup(serviceName);
	}

	public GlobalFunctionDir getGlobalFunctionRootDir()
	{
		// The root directory is described locally with a fixed id and parent 0; no request is made
		// here.
		DirBean dir = new DirBean();
		dir.setDirName("用户函数");
		dir.setDirType(DirBean.DIR_TYPE_USER);
		dir.setObjType(DirBean.OBJ_TYPE_GLOBLE_FUNCTION);
		dir.setParentId(0L);
		dir.setId(DirBean.USER_FUNCTION_ROOT_DIR_ID);
		dir.setDescription("用户自定义的全局函数");
		dir.setOrderType('N');
		dir.setFilterType('N');
		dir.setPath("");
		return new GlobalFunctionDir(this, null, dir);
	}

	public GlobalVariableDir getGlobalVariableRootDir()
	{
		// Same local construction as the function root, using the variable root id and object
		// type.
		DirBean dir = new DirBean();
		dir.setDirName("用户变量");
		dir.setDirType(DirBean.DIR_TYPE_USER);
		dir.setObjType(DirBean.OBJ_TYPE_GLOBLE_VARIABLE);
		dir.setParentId(0L);
		dir.setId(DirBean.USER_VARIABLE_ROOT_DIR_ID);
		dir.setDescription("用户自定义全局变量");
		dir.setOrderType('N');
		dir.setFilterType('N');
		dir.setPath("");
		return new GlobalVariableDir(this, null, dir);
	}

	public void stopByExecutableId(Long executableId)
	{
		// The executable id is sent as text to the same stop endpoint that flowStop uses.
		flowStop(executableId.toString());
	}

	public FlowMonitorBean[] getCurrentFlowBeans()
	{
		// Null passes through, while an empty list becomes an empty array.
		List<FlowMonitorBean> list = getList("/api/monitor/currentFlows", FlowMonitorBean.class);
		if (list == null) {
			return null;
		}
		return list.toArray(new FlowMonitorBean[list.size()]);
	}

	public DataSetBean getDataSetBean(Long dataSetId)
	{
		return findDataSetBean(dataSetId);
	}

	public DataSetBean[] getCDCDataSets(long dataSetId)
	{
		return null;
	}

	public DataSourceBean getDataSourceBeanByDataSet(Long dataSetId)
	{
		// Two requests: the dataset first, then the data source named by its dataSourceId.
		DataSetBean dataSetBean = getDataSetBean(dataSetId);
		Long dataSourceId = dataSetBean.getDataSourceId();
		DataSourceBean dataSourceBean = findDataSourceBean(dataSourceId.longValue());
		return dataSourceBean;
	}

	public DataSource getDataSourceById(Long dataSourceId)
	{
		String uri = null;
		if (dataSourceId == null || dataSourceId < 0) {
			uri = "/api/datasources";
		} else {
			uri = "/api/datasources?dataSourceId=" + dataSourceId;
		}
		DataSourceBean dataSourceBean = get(uri, DataSourceBean.class);
		// Wrapped as the base DataSource class, whatever the bean's type code.
		DataSource dataSource = new DataSource(this, dataSourceBean);
		return dataSource;
	}

	public List<ActivityBean> getDestinationNodes(long flowId)
	{
		ArrayList<ActivityBean> list = new ArrayList<>();
		// open runs first so that the service locator is set up and logged in before FlowService
		// is looked up.
		open();
		FlowService flowService = (FlowService) ServiceLocator.getLocalService(FlowService.class);
		FlowBean flowBean = flowService.findFlow(flowId);
		if (flowBean == null) {
			// A missing flow is an error rather than an empty result.
			throw new RuntimeException("无此流程");
		}
		ActivityBean[] activityBeans = flowService.getActivities(flowId);
		for (ActivityBean activityBean : activityBeans) {
			// Keeps only node activities whose type is one of eleven destination names, compared
			// case-insensitively; the list follows the order of getActivities.
			if (activityBean.isNode()) {
				String type = activityBean.getType();
				if ("tableDestination".equalsIgnoreCase(type) ||
				        "tableDestinationForCDC".equalsIgnoreCase(type) ||
				        "txtSeparatorDestination".equalsIgnoreCase(type) ||
				        "csvDestination".equalsIgnoreCase(type) ||
				        "excelDestination".equalsIgnoreCase(type) ||
				        "xmlDestination".equalsIgnoreCase(type) ||
				        "ddsDestination".equalsIgnoreCase(type) ||
				        "jmsDestination".equalsIgnoreCase(type) ||
				        "webServiceDestination".equalsIgnoreCase(type) ||
				        "DM7Bcp".equalsIgnoreCase(type) ||
				        "OracleBcp".equalsIgnoreCase(type)) {
					list.add(activityBean);
				}
			}
		}
		return list;
	}

	public Date getETLServerStartTime()
	{
		String millsStr = get("/api/scheduler/startTime");
		// The server sends -1 when the scheduler has no start time; any other body is parsed as
		// epoch milliseconds.
		if ("-1".equals(millsStr))
			throw new DMETLRuntimeException("scheduler not started");
		return new Date(Long.valueOf(millsStr));
	}

	public void addDataSet(DataSetBean dataSetBean)
	{
		// The created bean returned by the server is discarded.
		post("/api/dataset/create", dataSetBean, DataSetBean.class);
	}

	public ScheduleBean findSchedule(long id)
	{
		String uri = "/api/project/schedule?SCHEDULE_ID=" + id;
		ScheduleBean scheduleBean = get(uri,
		        ScheduleBean.class);
		if (scheduleBean != null) {
			return scheduleBean;
		} else {
			return null;
		}
	}

	public QualityRuleManager getQualityRuleManager()
	{
		// Unlike the cached managers above, a new instance is built on every call; getServerInfo
		// does the same.
		return new QualityRuleManager(this);
	}

	public ServerInfo getServerInfo()
	{
		return new ServerInfo(this);
	}

	public DataSourceDir getDataSourceRootDir(String dirName)
	{
		// The name is mapped to a fixed directory id, then a local bean with parent 0 is wrapped;
		// no request is made here.
		long datasourcesDirId = getDataSourceRootDirId(dirName);
		DirBean dirBean = new DirBean();
		dirBean.setId(datasourcesDirId);
		dirBean.setDirName(dirName);
		dirBean.setParentId(0L);
		return new DataSourceDir(this, dirBean);
	}

	public DataSourceDir getDataSourceRootDir(Long dataSourceTypeRootDirId)
	{
		// Comparing the Long with long literals unboxes it, so values compare numerically and a
		// null argument throws NullPointerException. The accepted ids are the per-type directories
		// used in addDataSourceBean plus 2010.
		if (dataSourceTypeRootDirId == 1001L ||
		        dataSourceTypeRootDirId == 1003L ||
		        dataSourceTypeRootDirId == 1006L ||
		        dataSourceTypeRootDirId == 1007L ||
		        dataSourceTypeRootDirId == 1012L ||
		        dataSourceTypeRootDirId == 2001L ||
		        dataSourceTypeRootDirId == 2002L ||
		        dataSourceTypeRootDirId == 2003L ||
		        dataSourceTypeRootDirId == 2004L ||
		        dataSourceTypeRootDirId == 2005L ||
		        dataSourceTypeRootDirId == 2010L ||
		        dataSourceTypeRootDirId == 2007L ||
		        dataSourceTypeRootDirId == 2008L ||
		        dataSourceTypeRootDirId == 2011L ||
		        dataSourceTypeRootDirId == 2012L ||
		        dataSourceTypeRootDirId == 2013L) {
			DirBean dirBean = new DirBean();
			dirBean.setId(dataSourceTypeRootDirId);
			dirBean.setParentId(0L);
			return new DataSourceDir(this, dirBean);
		} else {
			throw new DMETLRuntimeException(
			        "datasource root directory id invalid: " + dataSourceTypeRootDirId);
		}
	}

	private long getDataSourceRootDirId(String dirName)
	{
		long datasourcesDirId = 0;
		// Names are matched case-insensitively, so "kafka" gives 2003; the Chinese names are
		// matched as written, and an unknown name throws.
		if (dirName.equalsIgnoreCase("数据库")) {
			datasourcesDirId = 1001L;
		} else if (dirName.equalsIgnoreCase("Web Service")) {
			datasourcesDirId = 1003L;
		} else if (dirName.equalsIgnoreCase("MongoDB")) {
			datasourcesDirId = 1006L;
		} else if (dirName.equalsIgnoreCase("Elasticsearch")) {
			datasourcesDirId = 1007L;
		} else if (dirName.equalsIgnoreCase("Restful")) {
			datasourcesDirId = 1012L;
		} else if (dirName.equalsIgnoreCase("键值缓存")) {
			datasourcesDirId = 2001L;
		} else if (dirName.equalsIgnoreCase("Hadoop数据源")) {
			datasourcesDirId = 2002L;
		} else if (dirName.equalsIgnoreCase("Kafka")) {
			datasourcesDirId = 2003L;
		} else if (dirName.equalsIgnoreCase("Hbase数据源")) {
			datasourcesDirId = 2004L;
		} else if (dirName.equalsIgnoreCase("Redis")) {
			datasourcesDirId = 2005L;
		} else if (dirName.equalsIgnoreCase("文件源")) {
			datasourcesDirId = 2010L;
		} else if (dirName.equalsIgnoreCase("FTP")) {
			datasourcesDirId = 2007L;
		} else if (dirName.equalsIgnoreCase("SFTP")) {
			datasourcesDirId = 2008L;
		} else if (dirName.equalsIgnoreCase("Spark")) {
			datasourcesDirId = 2011L;
		} else if (dirName.equalsIgnoreCase("Neo4j")) {
			datasourcesDirId = 2012L;
		} else if (dirName.equalsIgnoreCase("GDM")) {
			datasourcesDirId = 2013L;
		} else {
			throw new DMETLRuntimeException("datasource root directory not exist: " + dirName);
		}

		return datasourcesDirId;
	}

	public Dir[] getRootDirs(int dirType)
	{
		// The int is widened and boxed, so dirType must be one of the ids
		// getDataSourceRootDir(Long) accepts, such as 1001.
		long type = (long) dirType;
		DataSourceDir dataSourceRooDir = getDataSourceRootDir(Long.valueOf(type));
		return dataSourceRooDir.getChildDirs();
	}

	public byte[] getFileByte(String filePath)
	{
		CloseableHttpResponse response = null;
		InputStream in = null;
		ByteArrayOutputStream out = null;
		try {
			// The path is URL-encoded with the platform default charset, and the whole body is
			// buffered in memory.
			String uri = baseUri + "/api/fileBytes" + "?filePath=" + URLEncoder.encode(filePath);
			response = restClient.execute(new HttpGet(uri));
			HttpEntity entity = response.getEntity();
			// A zero or unknown length is reported as a missing file.
			if (entity.getContentLength() <= 0) {
				throw new DMETLRuntimeException("file not exist: " + filePath);
			}
			in = entity.getContent();
			out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int readLength = 0;
			while ((readLength = in.read(buffer)) > 0) {
				out.write(buffer, 0, readLength);
			}
			return out.toByteArray();
		} catch (Exception e) {
			throw new DMETLRuntimeException(e);
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
			}
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
			}
			try {
				if (response != null)
					response.close();
			} catch (IOException e) {
			}
		}
	}

	public List<TransformationBean> findTransformationBeansWithRefDataSet(long dataSetId)
	{
		String uri = "/api/flowsRefDataSet?DATASET_ID=" + dataSetId;
		// The dataset id goes into the query; the reply is a JSON array of transformations that
		// reference it.
		return getList(uri, TransformationBean.class);
	}
}
