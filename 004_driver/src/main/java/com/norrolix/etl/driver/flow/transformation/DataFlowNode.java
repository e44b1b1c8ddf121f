/*
 * Stores this node's runtime settings (connection retry, concurrency, input buffer, ignored errors
 * and error outputs) as named properties on the wrapped ActivityBean, and each getter and setter
 * pair reads and writes the same key. Error outputs live as one array under ERROR_OUTPUTS: adding
 * or removing rebuilds that array and writes it back whole, and the name of each entry serves as
 * its key. Columns are resolved upstream: the source node of the first valid input router is asked
 * for its columns on that router, and it picks error or normal columns by the router's type. With
 * no valid input, the CommonNode defaults are used.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.ErrorOutputBean;
import com.norrolix.etl.driver.ETLDriverException;
import com.norrolix.etl.driver.Transformation;
import com.norrolix.etl.driver.flow.CommonNode;
import com.norrolix.etl.driver.flow.Router;

import java.util.ArrayList;
import java.util.List;

public class DataFlowNode extends CommonNode {

	/**
	 * Passes no ActivityBean to CommonNode; the subclasses shown here then set the flow id, type
	 * and name on activityBean themselves.
	 */
	protected DataFlowNode(Transformation transformation) {
		super(null, transformation);
	}
	public DataFlowNode(ActivityBean activityBean,
			Transformation transformation) {
		super(activityBean, transformation);
	}
	
	/** 
	 * 设置是否重连
	 */
	public void setRetryConnect(boolean retryConnect) {
		activityBean.setProperty("RETRY_CONNECT", retryConnect);
	}
	
	/** 
	 * 获取是否重连
	 */
	public boolean isRetryConnect() {
		return activityBean.getBooleanValue("RETRY_CONNECT");
	}

	/** 
	 * 设置重试次数
	 */
	public void setRetryConnectCount(int count) {
		activityBean.setProperty("RETRY_CONNECT_COUNT", count);
	}
	
	/** 
	 * 获取重试次数
	 */
	public int getRetryConnectCount() {
		// Passes 0 as the default, so an unset count reads as zero.
		return activityBean.getIntValue("RETRY_CONNECT_COUNT", 0);
	}
	
	/** 
	 * 设置间隔时间
	 */
	public void setRetryConnectInterval(int interval) {
		activityBean.setProperty("RETRY_CONNECT_INTERVAL", interval);
	}
	
	/** 
	 * 获取间隔时间
	 */
	public int getRetryConnectInterval() {
		return activityBean.getIntValue("RETRY_CONNECT_INTERVAL", 0);
	}
	
	public boolean isConcurrent() {
		return activityBean.getProperty("CONCURRENT_EXECUTE",false);
	}
	
	public void setConcurrent(boolean concurrent) {
		activityBean.setProperty("CONCURRENT_EXECUTE",concurrent);
	}
	
	public boolean isCustomCacheSize() {
		return activityBean.getProperty("CUSTOM_INPUT_BUFFER_SIZE",false);
	}
	
	public void setCustomCacheSize(boolean customCacheSize) {
		activityBean.setProperty("CUSTOM_INPUT_BUFFER_SIZE", customCacheSize);
	}
	
	public int getCacheSize() {
		// The size is kept as a string, so setCacheSize(512) stores "512" and this returns 512; a
		// non-numeric stored value makes parseInt throw NumberFormatException.
		return Integer.parseInt(activityBean.getProperty("INPUT_BUFFER_SIZE","0"));
	}
	
	public void setCacheSize(int cacheSize) {
		activityBean.setProperty("INPUT_BUFFER_SIZE",String.valueOf(cacheSize));
	}
	
	public int getConcurrentNum() {
		// Thread count defaults to "1" when unset, and it uses the same string round trip as the
		// buffer size.
		return Integer.parseInt(activityBean.getProperty("THREAD_NUMBER","1"));
	}
	
	public void setConcurrentNum(int concurrentNum) {
		activityBean.setProperty("THREAD_NUMBER", String.valueOf(concurrentNum));
	}
	
	public String[] getIgnoreErrors() {
		return (String[])activityBean.getProperty("IGNORE_ERRORS", new String[0]);
	}
	
	/**
	 * The error types come from a server query and may be null; the bean is set to output all
	 * errors and not to ignore them.
	 */
	public ErrorOutputBean createDefaultErrorOutputBean(){
		ErrorOutputBean errorOutputBean = new ErrorOutputBean();
		errorOutputBean.setName("default error output");
		String[] errorTypes = getErrorTypes();
		errorOutputBean.setErrorTypes(errorTypes);
		errorOutputBean.setOutputAllError(true);
		errorOutputBean.setIgnoreError(false);
		return errorOutputBean;
	}
	
	/**
	 * A null or empty array is skipped and the stored value stays, so this setter cannot clear the
	 * ignored errors.
	 */
	public void setIgnoreErrors(String[] ignoreErrors) {
		if (ignoreErrors != null && ignoreErrors.length > 0){
			this.activityBean.setProperty("IGNORE_ERRORS", ignoreErrors);
		}
	}
	
	/**
	 * Null or empty input is skipped here too; clearing has to go through clearErrorOutput.
	 */
	public void setErrorOutputs(ErrorOutputBean[] errorOutPutBeans) {
		if (errorOutPutBeans != null && errorOutPutBeans.length > 0){
			this.activityBean.setProperty("ERROR_OUTPUTS", errorOutPutBeans);
		}
	}
	
	public ErrorOutputBean[] getErrorOutputs(){
		return (ErrorOutputBean[]) this.activityBean.getProperty("ERROR_OUTPUTS", new ErrorOutputBean[0]);
	}
	
	/**
	 * Returns false for null and true after appending at the end, so [a, b] plus c gives [a, b,
	 * c]. A name equal to an existing one throws ETLDriverException before anything is written,
	 * and the new bean's name must not be null because equals is called on it.
	 */
	public boolean addErrorOutput(ErrorOutputBean errorOutputBean){
		if(errorOutputBean == null)return false;
		ErrorOutputBean[] errorOutputBeans = getErrorOutputs();
		if(errorOutputBeans != null && errorOutputBeans.length > 0){
			ErrorOutputBean[] newEOBs = new ErrorOutputBean[errorOutputBeans.length + 1];
			for(int i = 0; i < errorOutputBeans.length; i++){
				if(errorOutputBean.getName().equals(errorOutputBeans[i].getName()))
					throw new ETLDriverException("exist same name errorOutputBean");
				newEOBs[i] = errorOutputBeans[i];
			}
			newEOBs[newEOBs.length - 1] = errorOutputBean;
			setErrorOutputs(newEOBs);
		}else{
			setErrorOutputs(new ErrorOutputBean[]{errorOutputBean});
		}
		return true;
	}
	
	/**
	 * Drops every entry whose name matches. Returns false when nothing matched or no outputs are
	 * stored, and the property is then left as it was.
	 */
	public boolean removeErrorOutput(ErrorOutputBean errorOutputBean){
		if(errorOutputBean == null)return false;
		ErrorOutputBean[] errorOutputBeans = getErrorOutputs();
		if(errorOutputBeans != null && errorOutputBeans.length > 0){
			boolean deleted = false;
			List<ErrorOutputBean> list = new ArrayList<>();
			for(int i = 0; i < errorOutputBeans.length; i++){
				if(errorOutputBean.getName().equals(errorOutputBeans[i].getName())){
					deleted = true;
				}else{
					list.add(errorOutputBeans[i]);
				}
			}
			if(deleted){
				// setErrorOutputs ignores an empty array, so the last removal has to clear the
				// property explicitly or the old entry would remain.
				if(list.isEmpty()){
					clearErrorOutput();
				}else{
					setErrorOutputs(list.toArray(new ErrorOutputBean[list.size()]));
				}
				return true;
			}
		}
		return false;
	}

	/** 
	 * 获取错误类型集合
	 */
	protected String[] getErrorTypes(){
		// The server is queried by this activity's type, and a null list from the connection is
		// passed on as null.
		String uri = "/api/activity/errortypes?ACTIVITY_TYPE=" + activityBean.getType();
		List<String> errorTypes = flow.getConnection().getList(uri, String.class);
		if(errorTypes == null)return null;
		return errorTypes.toArray(new String[errorTypes.size()]);
	}
	
	/**
	 * 清空错误处理信息
	 */
	public void clearErrorOutput(){
		activityBean.setProperty("ERROR_OUTPUTS", null);
	}
	
	/**
	 * Error columns are the columns the first valid input's source node delivers on that router.
	 * If there is no input, this falls back to the node's default output columns.
	 */
	public ColumnBean[] getDefaultErrorColumns() {
		List<Router> inputs = getValidInputs();
		if (inputs != null && inputs.size() > 0) {
			DataFlowNode dfn = (DataFlowNode) inputs.get(0)
					.getSourceNode();
			return dfn.getOutputColumns(inputs.get(0));
		}
		return getDefaultOutputColumns();
	}
	
	
	/**
	 * The cast assumes the upstream source is a DataFlowNode. Passing the router lets that source
	 * return error columns for a failure link.
	 */
	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		List<Router> list = getValidInputs();
		if (list == null || list.isEmpty()) {
			return super.getDefaultOutputColumns();
		}
		Router router = list.get(0);
		DataFlowNode dfn = (DataFlowNode) router.getSourceNode();

		return dfn.getOutputColumns(router);
	}
	
	/**
	 * A router whose activity type is FAILURE_CONNECTION yields the error columns and any other
	 * yields the normal output columns, so each link can carry a different schema.
	 */
	public ColumnBean[] getOutputColumns(Router router) {
		ColumnBean[] defaultColumns = null;
		ActivityBean bean = router.getActivityBean();
		if ("FAILURE_CONNECTION".equals(bean.getType())) {
			defaultColumns = getDefaultErrorColumns();
		}else {
			defaultColumns = getDefaultOutputColumns();
		}
		return defaultColumns;
	}
	
	/**
	 * Same upstream lookup as DataFlowNode's own default output, but not overridden by the
	 * subclasses shown here, so it still reports upstream columns for them.
	 */
	public ColumnBean[] getInputColumns() {
		List<Router> list = getValidInputs();
		if (list == null || list.isEmpty()) {
			return super.getDefaultOutputColumns();
		}
		Router router = list.get(0);
		DataFlowNode dfn = (DataFlowNode) router.getSourceNode();
		return dfn.getOutputColumns(router);
	}
	
}
