/*
 * Client-side handle to a remote ETL server. It keeps the host, port and login details, logs in
 * through a service locator to get a session, and hands out service proxies by name. Most public
 * methods go through getService, which runs checkSession first, so a session that expired while
 * the connection sat idle is reopened before the call. Data source, project, directory and engine
 * wrappers are built around beans read or saved through the services, and each wrapper is given
 * this connection. open must succeed before service calls work, and close logs out and clears the
 * session.
 */
package com.norrolix.etl.driver;

import com.norrolix.common.aop.Interceptor;
import com.norrolix.common.service.ServiceException;
import com.norrolix.common.service.locator.ServiceLocator;
import com.norrolix.common.service.locator.ServiceLocatorFactory;
import com.norrolix.etl.api.ActivityService;
import com.norrolix.etl.api.AuthService;
import com.norrolix.etl.api.DataSourceService;
import com.norrolix.etl.api.EngineService;
import com.norrolix.etl.api.ImpExpService;
import com.norrolix.etl.api.LoginService;
import com.norrolix.etl.api.MonitorService;
import com.norrolix.etl.api.ProjectService;
import com.norrolix.etl.api.QualityRuleService;
import com.norrolix.etl.api.RunLogService;
import com.norrolix.etl.api.ServerService;
import com.norrolix.etl.api.interceptor.ClientAuthInterceptor;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.BaseBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataSetBean;
import com.norrolix.etl.api.model.DataSourceBean;
import com.norrolix.etl.api.model.DatabaseDataSourceParamBean;
import com.norrolix.etl.api.model.DirBean;
import com.norrolix.etl.api.model.FlowMonitorBean;
import com.norrolix.etl.api.model.FlowMonitorRefreshBean;
import com.norrolix.etl.api.model.JmsDataSourceParam;
import com.norrolix.etl.api.model.ProjectBean;
import com.norrolix.etl.api.model.QualityLogBean;
import com.norrolix.etl.api.model.RunLogBean;
import com.norrolix.etl.api.model.RunLogQueryConditionBean;
import com.norrolix.etl.api.model.RunLogQueryConditionByExecuteIdBean;
import com.norrolix.etl.api.model.RunLogQueryConditionByIdBean;
import com.norrolix.etl.api.model.UserBean;
import com.norrolix.etl.api.model.WebServiceDataSourceParamBean;
import com.norrolix.etl.api.model.impexp.MetadataImpExpBean;
import com.norrolix.etl.api.session.Session;
import com.norrolix.etl.api.session.SessionProvider;
import com.norrolix.etl.api.util.IdGenerator;
import com.norrolix.etl.api.util.XMLSerializer;
import com.norrolix.etl.driver.ds.CsvDataSource;
import com.norrolix.etl.driver.ds.DDSDataSource;
import com.norrolix.etl.driver.ds.DatabaseDataSource;
import com.norrolix.etl.driver.ds.ExcelDataSource;
import com.norrolix.etl.driver.ds.JMSDataSource;
import com.norrolix.etl.driver.ds.TxtDataSource;
import com.norrolix.etl.driver.ds.WebServiceDataSource;
import com.norrolix.etl.driver.ds.XMLDataSource;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 
 * 连接类
 */
public class Connection {
	/**
	 * Host, port and credentials are kept for the whole life of the object so that checkSession
	 * can call open again after the server has dropped the session.
	 */
	private String host;
	private int port;
	private String user;
	private String password;

	/**
	 * A null session means the connection was never opened or was closed. The auth interceptor
	 * reads this field through the SessionProvider at call time, so after a re-login it sees the
	 * new session.
	 */
	private Session session;

	/**
	 * A new locator is created each time open runs with no session, so a reconnect replaces this
	 * instance.
	 */
	private ServiceLocator serviceLocator;

	/**
	 * Created lazily in getScheduleEngine, then shared by every caller of this connection.
	 */
	private ScheduleEngine scheduleEngine;

	private LookupCacheManager lookupCacheManager;

	/**
	 * Holds -1 while there is no session. Otherwise it is the time in milliseconds of the last
	 * login or of the last checkSession that did not reconnect.
	 */
	private long lastAccessTime = -1;

	public Connection(String host, int port, String user, String password) {
		this.host = host;
		this.port = port;
		this.user = user;
		this.password = password;
	}

	/**
	 * Does nothing while a session exists. Otherwise it builds a locator aimed at host and port,
	 * adds the client auth interceptor to AuthService, binds the locator under "default", sets up
	 * IdGenerator and logs in. If login throws, session stays null, but the locator has already
	 * been bound.
	 */
	public synchronized void open() {
		if (session == null) {
			serviceLocator = ServiceLocatorFactory.create(false);

			serviceLocator.setProperty("com.norrolix.service.listener.host", host);
			serviceLocator.setProperty("com.norrolix.service.listener.port", String.valueOf(port));

			// The anonymous provider returns the current field value on each call instead of a
			// copy taken here, so the interceptor follows later re-logins.
			serviceLocator.registerInterceptors(AuthService.class, new Interceptor[] { new ClientAuthInterceptor(new SessionProvider() {

				@Override
				public Session getSession() {
					return Connection.this.session;
				}
			}) });

			ServiceLocatorFactory.bind("default", serviceLocator);
			IdGenerator.setThirdApp(true);
			IdGenerator.init();
			LoginService loginService = (LoginService) serviceLocator.lookup("LoginService");

			// Host and port are stored on the returned session, and the access time starts from
			// this moment.
			this.session = loginService.login(user, password);
			session.setHost(host);
			session.setPort(port);
			lastAccessTime = System.currentTimeMillis();

		}

	}

	/**
	 * Goes through getService, so an idle connection may reconnect before the check. It then
	 * throws ServiceException when the server says the session id is not logged in.
	 */
	public void ping() {
		ServerService serverService = (ServerService) getService("ServerService");
		if (!serverService.checkLogin(session.getId())) {
			throw new ServiceException("not login");
		}
	}

	/**
	 * Reports closed in three cases: there is no session, the server says the session id is not
	 * logged in, or the lookup or check throws. A network failure therefore counts as closed.
	 */
	public synchronized boolean isClosed() {
		if (session == null) {
			return true;
		}
		try {
			// 直接查找服务，避免经 checkSession 再次调用本方法
			ServerService serverService = (ServerService) serviceLocator.lookup("ServerService");
			boolean isLogin = serverService.checkLogin(session.getId());
			if (!isLogin) {
				return true;
			} else {
				return false;
			}
		} catch (Throwable e) {
			return true;
		}
	}

	/**
	 * Logout errors are swallowed, and the finally block clears session and lastAccessTime in
	 * every case. The connection thus ends up locally closed even when the server cannot be
	 * reached.
	 */
	public synchronized void close() {
		if (session == null) {
			return;
		}
		try {
			LoginService loginService = (LoginService) serviceLocator.lookup("LoginService");
			loginService.logout(session);
		} catch (Throwable e) {
		} finally {
			session = null;
			lastAccessTime = -1;
		}
	}

	/**
	 * 
	 * 获取服务器唯一标识
	 */
	public String getServerId() {
		ServerService service = (ServerService) getService("ServerService");
		return service.getServerId();
	}

	/**
	 * 
	 * 获取服务器名称
	 */
	public String getServerName() {
		ServerService service = (ServerService) getService("ServerService");
		return service.getServerName();
	}

	/**
	 * 
	 * 返回支持的数据库类型
	 */
	public String[] getSupporttedDbTypes() {
		// getService below runs checkSession again, so this method validates the session twice
		// before the service call.
		checkSession();
		DataSourceService service = (DataSourceService) getService("DataSourceService");
		return service.getDbTypes();
	}

	/**
	 * 
	 * 生成数据库数据源参数
	 */
	public DatabaseDataSourceParamBean newDefaultDatabaseDataSourceParam(String dbType) {
		// Asks the server for default parameters for the given database type. Nothing is saved
		// here.
		DataSourceService service = (DataSourceService) getService("DataSourceService");
		return service.getDefaultDbDataSourceProperty(dbType);
	}

	/**
	 * Saves the caller's bean exactly as given, including whatever type it carries, then wraps
	 * that same bean.
	 */
	public DatabaseDataSource createDatabaseDataSource(DataSourceBean dataSourceBean) {
		DataSourceService service = (DataSourceService) getService("DataSourceService");
		service.newDataSource(dataSourceBean);
		return new DatabaseDataSource(this, dataSourceBean);
	}

	/**
	 * 创建一个数据库数据源对象。
	 */
	public DatabaseDataSource createDatabaseDataSource(String name, String description, DatabaseDataSourceParamBean param) {
		// Type code 1 is the same code that getDabaseDataSource and the database lookups pass to
		// getDataSources, so sources created here show up in those lookups.
		DataSourceBean dataSourceBean = createDataSource(name, description, 1, param);
		return new DatabaseDataSource(this, dataSourceBean);
	}

	public JMSDataSource createJMSDataSource(String name, String description, JmsDataSourceParam param) {
		// Type code 2 matches the code used by getJMSDataSource and findJMSDataSource(String).
		DataSourceBean dataSourceBean = createDataSource(name, description, 2, param);
		return new JMSDataSource(this, dataSourceBean);
	}

	public WebServiceDataSource createWebServiceDataSource(String name, String description, WebServiceDataSourceParamBean param) {
		// Type code 3 matches the code used by findWebServiceDataSource.
		DataSourceBean dataSourceBean = createDataSource(name, description, 3, param);
		return new WebServiceDataSource(this, dataSourceBean);
	}

	/**
	 * File-based data sources are built locally around this connection without any server call.
	 */
	public TxtDataSource createTxtDataSource() {
		return new TxtDataSource(this);
	}

	public CsvDataSource createCsvDataSource() {
		return new CsvDataSource(this);
	}

	public ExcelDataSource createExcelDataSource() {
		return new ExcelDataSource(this);
	}

	public XMLDataSource createXMLDataSource() {
		return new XMLDataSource(this);
	}

	public DDSDataSource createDDSDataSource() {
		return new DDSDataSource(this);
	}

	/**
	 * Builds the bean with the given type code and parameter bean, saves it through newDataSource,
	 * and returns the same bean object that was passed to the service.
	 */
	private DataSourceBean createDataSource(String name, String description, int type, BaseBean param) {
		// 保存数据源定义
		DataSourceService service = (DataSourceService) getService("DataSourceService");
		DataSourceBean dataSourceBean = new DataSourceBean(type);
		dataSourceBean.setName(name);
		dataSourceBean.setDescription(description);
		dataSourceBean.setParams(param);
		service.newDataSource(dataSourceBean);
		return dataSourceBean;
	}

	/**
	 * Saves the new project on the server first and then wraps the bean that was sent.
	 */
	public Project createProject(String name, String description) {
		ProjectService service = (ProjectService) getService("ProjectService");
		ProjectBean projectBean = new ProjectBean();
		projectBean.setProjectName(name);
		projectBean.setDescription(description);
		service.addProject(projectBean);
		return new Project(this, projectBean);
	}

	/**
	 * Returns null when the server finds no project with this name.
	 */
	public Project findProject(String projectName) {
		ProjectService service = (ProjectService) getService("ProjectService");
		ProjectBean projectBean = service.findProject(projectName);
		if (projectBean == null) {
			return null;
		} else {
			return new Project(this, projectBean);
		}
	}

	/**
	 * 获取所有工程，没有工程时返回 null。
	 */
	public Project[] findAllProject() {
		// Unlike getProjects, this returns null rather than an empty array when the user has no
		// projects. It reads the user from the session, which getService has already confirmed is
		// non-null.
		ProjectService service = (ProjectService) getService("ProjectService");
		ProjectBean[] projectBeans = service.getProjects(session.getUser());
		if (projectBeans.length == 0) {
			return null;
		}
		Project[] projects = new Project[projectBeans.length];
		for (int i = 0; i < projectBeans.length; i++) {
			projects[i] = new Project(this, projectBeans[i]);
		}
		return projects;
	}

	public Project findProject(long projectId) {
		ProjectService service = (ProjectService) getService("ProjectService");
		ProjectBean projectBean = service.findProject(projectId);
		if (projectBean == null) {
			return null;
		} else {
			return new Project(this, projectBean);
		}
	}

	public Project[] getProjects() {
		ProjectService service = (ProjectService) getService("ProjectService");
		// getUser throws ETLDriverException(-1) if there is no session. Here that cannot happen,
		// because getService has already checked it.
		ProjectBean[] projectBeans = service.getProjects(getUser());

		Project[] projects = new Project[projectBeans.length];
		for (int i = 0; i < projects.length; i++) {
			projects[i] = new Project(this, projectBeans[i]);
		}
		return projects;
	}

	/**
	 * Wraps every type-1 data source and returns an empty array when there are none.
	 */
	public DatabaseDataSource[] getDabaseDataSource() {
		DataSourceService dataSourceService = (DataSourceService) getService("DataSourceService");
		DataSourceBean[] dataSourceBeans = dataSourceService.getDataSources(1);

		DatabaseDataSource[] databaseDataSources = new DatabaseDataSource[dataSourceBeans.length];
		for (int i = 0; i < databaseDataSources.length; i++) {
			DatabaseDataSource databaseDataSource = new DatabaseDataSource(this, dataSourceBeans[i]);
			databaseDataSources[i] = databaseDataSource;
		}
		return databaseDataSources;
	}

	public DatabaseDataSource findDatabaseDataSource(long id) {
		DataSourceService dataSourceService = (DataSourceService) getService("DataSourceService");
		DataSourceBean dataSourceBean = dataSourceService.findDataSource(id);

		if (dataSourceBean == null) {
			return null;
		}
		return new DatabaseDataSource(this, dataSourceBean);
	}

	public void modifyDatabaseDataSource(DataSourceBean dataSourceBean) {
		DataSourceService dataSourceService = (DataSourceService) getService("DataSourceService");
		dataSourceService.modifyDataSource(dataSourceBean);
	}

	/**
	 * Scans every type-1 data source in server order and compares names exactly and
	 * case-sensitively. The first match wins, and null means none was found.
	 */
	public DatabaseDataSource findDatabaseDataSource(String dataSourceName) {
		DataSourceService dataSourceService = (DataSourceService) getService("DataSourceService");
		DataSourceBean[] dataSourceBeans = dataSourceService.getDataSources(1);

		for (int i = 0; i < dataSourceBeans.length; i++) {
			if (dataSourceBeans[i].getName().equals(dataSourceName)) {
				return new DatabaseDataSource(this, dataSourceBeans[i]);
			}
		}
		return null;
	}

	/**
	 * Casts each type-1 bean's parameters to the database parameter type. A source matches only
	 * when host, port (compared as a string) and user name are all equal.
	 */
	public DatabaseDataSource findDatabaseDataSource(String ip, String port, String userName) {
		DataSourceService dataSourceService = (DataSourceService) getService("DataSourceService");
		DataSourceBean[] dataSourceBeans = dataSourceService.getDataSources(1);

		for (int i = 0; i < dataSourceBeans.length; i++) {
			DatabaseDataSourceParamBean param = (DatabaseDataSourceParamBean) (dataSourceBeans[i].getParam());
			if (param.getDbHost().equals(ip) && param.getDbPort().equals(port) && param.getDbUserName().equals(userName)) {
				return new DatabaseDataSource(this, dataSourceBeans[i]);
			}
		}
		return null;
	}

	/**
	 * 获取所有JMS数据源。
	 */
	public JMSDataSource[] getJMSDataSource() {
		DataSourceService dataSourceService = (DataSourceService) getService("DataSourceService");
		DataSourceBean[] dataSourceBeans = dataSourceService.getDataSources(2);

		JMSDataSource[] jmsDataSources = new JMSDataSource[dataSourceBeans.length];
		for (int i = 0; i < jmsDataSources.length; i++) {
			JMSDataSource jmsDataSource = new JMSDataSource(this, dataSourceBeans[i]);
			jmsDataSources[i] = jmsDataSource;
		}
		return jmsDataSources;
	}

	/**
	 * Wraps whatever bean the server returns for this id, and returns null when there is none.
	 */
	public JMSDataSource findJMSDataSource(long id) {
		DataSourceService dataSourceService = (DataSourceService) getService("DataSourceService");
		DataSourceBean dataSourceBean = dataSourceService.findDataSource(id);

		if (dataSourceBean == null) {
			return null;
		}
		return new JMSDataSource(this, dataSourceBean);
	}

	/**
	 * 根据JMS数据源的名字查找JMS数据源，通过这个方法可以检查一个JMS数据源名字是否存在
	 */
	public JMSDataSource findJMSDataSource(String dataSourceName) {
		DataSourceService dataSourceService = (DataSourceService) getService("DataSourceService");
		DataSourceBean[] dataSourceBeans = dataSourceService.getDataSources(2);

		for (int i = 0; i < dataSourceBeans.length; i++) {
			if (dataSourceBeans[i].getName().equals(dataSourceName)) {
				return new JMSDataSource(this, dataSourceBeans[i]);
			}
		}
		return null;
	}

	/**
	 * Works like the name lookups above but over type-3 data sources.
	 */
	public WebServiceDataSource findWebServiceDataSource(String dataSourceName) {
		DataSourceService dataSourceService = (DataSourceService) getService("DataSourceService");
		DataSourceBean[] dataSourceBeans = dataSourceService.getDataSources(3);

		for (DataSourceBean dataSourceBean : dataSourceBeans) {
			if (dataSourceBean.getName().equals(dataSourceName)) {
				return new WebServiceDataSource(this, dataSourceBean);
			}
		}
		return null;
	}

	/**
	 * Fetches all metadata from the server and writes it as UTF-8 XML. Closing the writer flushes
	 * the encoder and closes the chain of buffered streams down to the file.
	 */
	public void exportMeta(String fileName) throws FileNotFoundException, UnsupportedEncodingException, IOException {
		ImpExpService impExpService = (ImpExpService) getService("ImpExpService");
		MetadataImpExpBean metadataImpExpBean = impExpService.expMetadata();
		OutputStream outputStream = null;
		outputStream = new BufferedOutputStream(new FileOutputStream(fileName));

		BufferedOutputStream bufferedOutput = new BufferedOutputStream(outputStream);
		Writer writer = new OutputStreamWriter(bufferedOutput, "UTF-8");
		XMLSerializer.getInstance().toXML(metadataImpExpBean, writer);// 序列化元数据
		outputStream.flush();
		writer.close();
	}

	/**
	 * Any failure while parsing is reported as a format error, and the reader is closed in every
	 * case. A parse that yields null is rejected before anything reaches the server. The option
	 * string is passed through unchanged, with false as the third argument.
	 */
	public void importMeta(String filePath, String option) throws IOException {
		ImpExpService impExpService = (ImpExpService) getService("ImpExpService");
		InputStream input = new BufferedInputStream(new FileInputStream(filePath));
		Reader reader = new InputStreamReader(input, "UTF-8");
		MetadataImpExpBean objectImpExpBean = null;
		try {
			objectImpExpBean = (MetadataImpExpBean) XMLSerializer.getInstance().fromXMl(reader);
		} catch (Throwable t) {
			throw new ServiceException("文件格式错误");
		} finally {
			reader.close();
		}
		if (objectImpExpBean == null) {
			throw new ServiceException("没有元数据可以导入");
		}
		impExpService.impMetadata(objectImpExpBean, option, false);

	}

	/**
	 * 获取调度引擎对象。该对象管理连接对应服务器上的引擎。
	 */
	public synchronized ScheduleEngine getScheduleEngine() {
		// Synchronized lazy creation, so concurrent callers share one engine object per
		// connection.
		if (scheduleEngine == null) {
			scheduleEngine = new ScheduleEngine(this);
		}
		return scheduleEngine;
	}

	/**
	 * Same lazy pattern as getScheduleEngine, giving one cache manager per connection.
	 */
	public synchronized LookupCacheManager getLookupCacheManager() {
		if (lookupCacheManager == null) {
			lookupCacheManager = new LookupCacheManager(this);
		}
		return lookupCacheManager;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	/**
	 * Throws ETLDriverException(-1) before open or after close.
	 */
	public UserBean getUser() {
		if (session == null)
			throw new ETLDriverException(-1);
		return session.getUser();
	}

	/**
	 * Returns the configured login name, not the user held by the session.
	 */
	public String getUserName() {
		return this.user;
	}

	public String getPassword() {
		return this.password;
	}

	/**
	 * 
	 * 取得全局函数的根目录
	 */
	public GlobalFunctionDir getGlobalFunctionRootDir() {
		// The root is built locally without a server call. It has id 0, parent 0 and path "/", and
		// it is given no parent wrapper. It differs from the variable root only in its name, its
		// description and object type 5.
		DirBean dir = new DirBean();
		dir.setDirName("用户函数");
		dir.setDirType('S');
		dir.setObjType(5);
		dir.setParentId(0);
		dir.setId(0);
		dir.setDescription("用户自定义的全局函数");
		dir.setOrderType('N');
		dir.setFilterType('N');
		dir.setPath("/");
		return new GlobalFunctionDir(this, null, dir);
	}

	/**
	 * 
	 * 取得全局变量的根目录
	 */
	public GlobalVariableDir getGlobalVariableRootDir() {
		// Built the same way as the function root, but with object type 6.
		DirBean dir = new DirBean();
		dir.setDirName("用户变量");
		dir.setDirType('S');
		dir.setObjType(6);
		dir.setParentId(0);
		dir.setId(0);
		dir.setDescription("用户自定义全局变量");
		dir.setOrderType('N');
		dir.setFilterType('N');
		dir.setPath("/");
		return new GlobalVariableDir(this, null, dir);
	}

	/**
	 * 根据服务名取得服务接口。
	 */
	public Object getService(String serviceName) {
		// Every lookup made through this method first validates the session and may log in again.
		checkSession();
		return serviceLocator.lookup(serviceName);
	}

	/**
	 * Throws when never opened. Otherwise the server is asked only after more than 60,000 ms of
	 * idleness. Example: last access at 0 and a call at 30,000 simply records 30,000. A call at
	 * 90,000 queries isClosed. If the session is still live, the time is updated; if not, the
	 * session is cleared and open logs in again with the stored credentials and a new locator.
	 * Because the locks are reentrant, calling isClosed and open from here does not deadlock.
	 */
	private synchronized void checkSession() {
		if (session == null) {
			throw new ETLDriverException(-1);
		}
		long currentTime = System.currentTimeMillis();
		// 空闲超过一分钟且会话已失效时重新登录
		if (currentTime - lastAccessTime > 1 * 60 * 1000 && isClosed()) {
			// Clearing the session first is needed, because open only logs in when the session is
			// null.
			session = null;
			lastAccessTime = -1;
			open();
		} else {
			lastAccessTime = currentTime;
		}

	}

	/**
	 * Asks the engine service to stop the run with this executable id.
	 */
	public void stopByExecutableId(Long executableId) {
		EngineService engineService = (EngineService) getService("EngineService");
		engineService.stop(executableId);

	}

	/**
	 * Takes the current flows and their refresh statistics, then copies row count, run time and
	 * speed onto each flow by index. The two arrays are assumed to line up, and the refresh array
	 * must be no longer than the flow array.
	 */
	public FlowMonitorBean[] getCurrentFlowBeans() {
		MonitorService monitorService = (MonitorService) getService("MonitorService");
		FlowMonitorBean[] flowMonitorBeans = monitorService.getCurrentFlowBeans(false);
		FlowMonitorRefreshBean[] flowMonitorRefreshBeans = monitorService.getFlowMonitorRefreshBeans(flowMonitorBeans,false);
		for (int i = 0; i < flowMonitorRefreshBeans.length; i++) {
			flowMonitorBeans[i].setFlowProcessCount(flowMonitorRefreshBeans[i].getRowCount());
			flowMonitorBeans[i].setRunTime(flowMonitorRefreshBeans[i].getRunTime());
			flowMonitorBeans[i].setFlowSpeed(flowMonitorRefreshBeans[i].getSpeed());

		}
		return flowMonitorBeans;
	}

	/**
	 * Returns the server's dataset bean for this id as it is, without wrapping.
	 */
	public DataSetBean getDataSetBean(Long dataSetId) {
		DataSourceService dataSourceService = (DataSourceService) getService("DataSourceService");
		DataSetBean dataSetBean = dataSourceService.findDataSet(dataSetId);
		return dataSetBean;
	}

	/**
	 * 通过源数据集ID获取源数据集ID对应的CDC数据集数组
	 */
	public DataSetBean[] getCDCDataSets(long dataSetId) {
		DataSourceService dataSourceService = (DataSourceService) getService("DataSourceService");
		return dataSourceService.getCDCDataSets(dataSetId);
	}
	
	/**
	 * Makes two lookups: the dataset, then the data source named by its data source id. The
	 * dataset must exist.
	 */
	public DataSourceBean getDataSourceBeanByDataSet(Long dataSetId) {
		DataSourceService dataSourceService = (DataSourceService) getService("DataSourceService");
		DataSetBean dataSetBean = dataSourceService.findDataSet(dataSetId);
		Long dataSourceId = dataSetBean.getDataSourceId();
		DataSourceBean dataSourceBean = dataSourceService.findDataSource(dataSourceId);
		return dataSourceBean;
	}

	/**
	 * The catalog, schema, table and column helpers each fetch the data source bean by id again,
	 * then pass the full bean to the service.
	 */
	public String[] getCatalogs(Long dataSourceId) {
		DataSourceService dataSourceService = (DataSourceService) getService("DataSourceService");
		DataSourceBean dataSourceBean = dataSourceService.findDataSource(dataSourceId);
		return dataSourceService.getCatalogs(dataSourceBean);
	}

	public String[] getSchemas(Long dataSourceId, String catalog) {
		DataSourceService dataSourceService = (DataSourceService) getService("DataSourceService");
		DataSourceBean dataSourceBean = dataSourceService.findDataSource(dataSourceId);
		return dataSourceService.getSchemas(dataSourceBean, catalog);
	}

	public String[] getTables(Long dataSourceId, String catalog, String schema) {
		DataSourceService dataSourceService = (DataSourceService) getService("DataSourceService");
		DataSourceBean dataSourceBean = dataSourceService.findDataSource(dataSourceId);
		return dataSourceService.getTables(dataSourceBean, catalog, schema);
	}

	public ColumnBean[] getColumns(Long dataSourceId, DataSetBean dataSetBean) {
		DataSourceService dataSourceService = (DataSourceService) getService("DataSourceService");
		DataSourceBean dataSourceBean = dataSourceService.findDataSource(dataSourceId);
		return dataSourceService.getColumns(dataSourceBean, dataSetBean);
	}

	/**
	 * A null condition is passed to the service, which applies no query filter from this side.
	 */
	public RunLogBean[] getRunLog(long activityBeanId, boolean isTransformActivity) {
		RunLogService runLogService = (RunLogService) getService("RunLogService");
		RunLogBean[] runLogs = runLogService.getRunLogs(activityBeanId, null, isTransformActivity);
		return runLogs;
	}

	public RunLogBean[] getRunLog(long activityBeanId, RunLogQueryConditionBean logFind, boolean isTransformActivity) {
		RunLogService runLogService = (RunLogService) getService("RunLogService");
		RunLogBean[] runLogs = runLogService.getRunLogs(activityBeanId, logFind, isTransformActivity);
		return runLogs;
	}

	/**
	 * Array form of the single-id query. The condition is again passed as null.
	 */
	public RunLogBean[] getRunLog(long[] activityBeanIds, boolean isTransformActivity) {
		RunLogService runLogService = (RunLogService) getService("RunLogService");
		RunLogBean[] runLogs = runLogService.getRunLogs(activityBeanIds, null, isTransformActivity);
		return runLogs;
	}

	public RunLogBean[] getRunLog(long[] activityBeanIds, RunLogQueryConditionBean logFind, boolean isTransformActivity) {
		RunLogService runLogService = (RunLogService) getService("RunLogService");
		RunLogBean[] runLogs = runLogService.getRunLogs(activityBeanIds, logFind, isTransformActivity);
		return runLogs;
	}

	/**
	 * Passes the per-id conditions straight to the service, along with the flags for flow logs and
	 * statistics.
	 */
	public RunLogBean[] getRunLog(List<RunLogQueryConditionByIdBean> conditions, boolean isFlow, boolean isGetStat) {
		RunLogService runLogService = (RunLogService) getService("RunLogService");
		RunLogBean[] runLogs = runLogService.getRunLogs(conditions, isFlow, isGetStat);
		return runLogs;
	}

	/**
	 * Queries by execute id, with an optional statistics flag.
	 */
	public RunLogBean[] getRunLog(List<RunLogQueryConditionByExecuteIdBean> conditions, boolean isGetStat) {
		RunLogService runLogService = (RunLogService) getService("RunLogService");
		RunLogBean[] runLogs = runLogService.getRunLogs(conditions, isGetStat);
		return runLogs;
	}

	public List<QualityLogBean> getQualityLog(List<Long> executeIds) {
		// Uses the static ServiceLocator lookup instead of getService, so this call skips
		// checkSession and never triggers a reconnect.
		QualityRuleService qualityRuleService = (QualityRuleService) ServiceLocator.getService("QualityRuleService");
		return qualityRuleService.getQualityLog(executeIds);
	}

	/**
	 * Keeps only activities that are nodes and whose type matches one of eleven destination or
	 * bulk-load type names, ignoring case. It returns an empty list when none match.
	 */
	public List<ActivityBean> getDestinationNodes(long flowId) {
		List<ActivityBean> list = new ArrayList<ActivityBean>();
		ActivityService service = (ActivityService) getService("ActivityService");
		ActivityBean[] activities = service.getActivities(flowId);
		for (ActivityBean activityBean : activities) {
			if (activityBean.isNode()) {
				String type = activityBean.getType();
				if ("tableDestination".equalsIgnoreCase(type)
						|| "tableDestinationForCDC".equalsIgnoreCase(type)
						|| "txtSeparatorDestination".equalsIgnoreCase(type)
						|| "csvDestination".equalsIgnoreCase(type)
						|| "excelDestination".equalsIgnoreCase(type)
						|| "xmlDestination".equalsIgnoreCase(type)
						|| "ddsDestination".equalsIgnoreCase(type)
						|| "jmsDestination".equalsIgnoreCase(type)
						|| "webServiceDestination".equalsIgnoreCase(type)
						|| "DM7Bcp".equalsIgnoreCase(type)
						|| "OracleBcp".equalsIgnoreCase(type)) {
					list.add(activityBean);
				}
			}
		}
		return list;
	}

	/**
	 * 获取ETL服务启动时间
	 * 
	 */
	public Date getETLServerStartTime() {
		EngineService engineService = (EngineService) getService("EngineService");
		return engineService.getETLServiceStartTime();
	}

	/**
	 * ping数据源连通性
	 * 
	 * 
	 */
	public boolean pingDataSource(Long dataSourceId) {

		DataSourceService dataSourceService = (DataSourceService) getService("DataSourceService");
		DataSourceBean dataSourceBean = dataSourceService.findDataSource(dataSourceId);
		// An unknown id gives false without asking the server to test a connection.
		if (dataSourceBean == null) {
			return false;
		}
		// Otherwise the server's own connectivity check decides the result.
		return dataSourceService.pingDataSource(dataSourceBean);

	}

	/**
	 * 添加数据集
	 * 
	 * 
	 */
	public void addDataSet(DataSetBean dataSetBean) {
		DataSourceService dataSourceService = (DataSourceService) getService("DataSourceService");
		dataSourceService.addDataSet(dataSetBean);
	}

	public Map<Long, Date> getNextExecuteTimes(List<Long> flowIds) {
		// A null or empty id list returns null without contacting the server.
		if (flowIds == null || flowIds.size() == 0)
			return null;
		EngineService engineService = (EngineService) getService("EngineService");
		// The returned map is keyed by flow id and comes straight from the engine service.
		return engineService.getNextScheduleTimes(flowIds);
	}

}
