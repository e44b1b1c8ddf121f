/*
 * A transformation flow built on Flow: it adds success and fail routers between nodes, optionally
 * naming the output port on the source node, and saves, renames, modifies and removes the flow
 * through the project's connection. The router and port changes stay in memory until save or
 * saveByString posts the graph; saveByString first lays out the graph and strips a configuration
 * flag from each activity. exportMeta fetches the transformation's export beans from a named
 * service and writes them to a file as UTF-8 XML.
 */
package com.norrolix.etl.driver;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.FlowActivityBean;
import com.norrolix.etl.api.model.TransformationBean;
import com.norrolix.etl.driver.flow.CommonNode;
import com.norrolix.etl.driver.flow.FailRouter;
import com.norrolix.etl.driver.flow.GraphCell;
import com.norrolix.etl.driver.flow.SuccessRouter;
import com.norrolix.etl.api.ImpExpService;
import com.norrolix.etl.api.model.impexp.TransformationImpExpBean;
import com.norrolix.etl.api.util.XMLSerializer;

import java.util.ArrayList;
import java.util.List;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

/**
 * 转化任务
 *
 */
public class Transformation extends Flow {

	public Transformation(Project project, Dir parentDir, TransformationBean transformationBean) {
		super(project, parentDir, transformationBean);
	}

	public Transformation(Dir parentDir, TransformationBean transformationBean) {
		super(parentDir, transformationBean);
	}

	public TransformationBean getTransformationBean() {
		// The cast needs the flow bean to be a TransformationBean, which both constructors pass
		// in.
		return (TransformationBean) getFlowBean();
	}

	/**
	 * 连接两个节点。
	 * 
	 * @param from
	 *            源节点
	 * @param to
	 *            目标节点
	 * @return 成功时输出连接
	 */
	@Override
	public SuccessRouter addSuccessRouter(CommonNode from, CommonNode to) {
		SuccessRouter successRouter = super.addSuccessRouter(from, to);
		return successRouter;
	}

	/**
	 * 连接两个节点。
	 * 
	 * <blockquote>
	 * 
	 * <pre>
	 * 例:连接dataSource0、dataSource1.
	 * 	p.addSuccessRouter(dataSource0, dataSource1,&quot;type2&quot;);
	 * </pre>
	 * 
	 * </blockquote>
	 * 
	 * @param from
	 *            源节点
	 * @param to
	 *            目标节点
	 * @param sourceOutputName
	 *            源节点的输出口名称。
	 * @return 成功时输出连接
	 */
	public SuccessRouter addSuccessRouter(CommonNode from, CommonNode to, String sourceOutputName) {
		// The port name is set on the router's activity bean after Flow creates the router, so it
		// only reaches the server when the flow is saved.
		SuccessRouter successRouter = super.addSuccessRouter(from, to);
		successRouter.getActivityBean().setSourceOutputName(sourceOutputName);
		return successRouter;
	}

	/**
	 * 修改任务名称
	 * 
	 * @param newName
	 *            名称
	 */
	public void rename(String newName) {
		// The names are compared without regard to case, so a rename that only changes case sends
		// nothing; a null newName throws NullPointerException.
		if(!newName.equalsIgnoreCase(flowBean.getName())) {
			flowBean.setName(newName);
			this.project.getConnection().post("/api/project/transformation/modify", flowBean);
		}
	}

	/**
	 * 连接两个节点。
	 * 
	 * <blockquote>
	 * 
	 * <pre>
	 * 例:连接fileList0、updateDataset0，失败信息输出源节点为fileList0的fail.
	 * 	p.addFailRouter(fileList0, updateDataset0,&quot;fail&quot;);
	 * </pre>
	 * 
	 * </blockquote>
	 * 
	 * @param from
	 *            源节点
	 * @param to
	 *            目标节点
	 * @param sourceOutputName
	 *            源节点的输出口名称
	 * @return 失败时输出连接
	 */
	public FailRouter addFailRouter(CommonNode from, CommonNode to, String sourceOutputName) {
		FailRouter failRouter = super.addFailRouter(from, to);
		failRouter.getActivityBean().setSourceOutputName(sourceOutputName);
		return failRouter;
	}

	@Override
	public void save() {
		super.save();
	}

	public void saveByString() {
		// Layout runs first so the activity beans collected below carry the current positions.
		layout();
		List<ActivityBean> activities = new ArrayList<ActivityBean>(graphCells.size());
		for(GraphCell gc : graphCells) {
			ActivityBean activityBean = gc.getActivityBean();
			// 提交前去掉配置标记属性
			activityBean.getProperties().remove("CONFIG_FLAG");
			activities.add(activityBean);
		}
		FlowActivityBean flowActivityBean = new FlowActivityBean(flowBean, activities);
		// The flow bean and every cell's activity are sent together in one request.
		project.getConnection().post("/api/flow/saveByString", flowActivityBean, Boolean.class);
	}

	public void modify(String name, String description) {
		// A change to either field, ignoring case, sends both; when both match, no request is
		// made.
		if(!name.equalsIgnoreCase(flowBean.getName()) || !description.equalsIgnoreCase(flowBean.getDescription())) {
			flowBean.setName(name);
			flowBean.setDescription(description);
			project.getConnection().post("/api/project/transformation/modify", flowBean);
		}
	}

	@Override
	public void remove() {
		String url = "/api/project/transformation/delete?FLOW_ID=" + flowBean.getId();
		// Only the server record is deleted; this object and its in-memory graph stay as they
		// were.
		project.getConnection().delete(url);
	}

	@Override
	public void exportMeta(String filePath) {
		// The service is fetched by name from the connection and cast.
		ImpExpService impExpService = (ImpExpService) this.getProject().getConnection().getService("ImpExpService");
		TransformationBean[] transformationBeans = new TransformationBean[] { this.getTransformationBean() };
		// Only this one transformation is exported.
		TransformationImpExpBean[] impExpBeans = impExpService.expTransformations(transformationBeans);
		OutputStream fileOutputStream = null;
		Writer writer = null;
		try {
			fileOutputStream = new BufferedOutputStream(new FileOutputStream(filePath));
			writer = new OutputStreamWriter(fileOutputStream, "UTF-8");
			// The writer encodes the XML as UTF-8 into the buffered file stream.
			XMLSerializer.getInstance().toXML(impExpBeans, writer);
			fileOutputStream.flush();
			writer.close();
		} catch (FileNotFoundException e) {
			// Each checked I/O error is wrapped in an ETLDriverException with its own message, and
			// the cause is kept.
			throw new ETLDriverException("文件不存在", e);
		} catch (UnsupportedEncodingException e) {
			throw new ETLDriverException("不支持的字符集UTF-8", e);
		} catch (IOException e) {
			throw new ETLDriverException("IO读写异常", e);
		} finally {
			// The streams are closed again here so that they close on the error paths too.
			try {
				if (writer != null)
					writer.close();
				if (fileOutputStream != null)
					fileOutputStream.close();
			} catch (IOException e) {
				throw new ETLDriverException("文件关闭异常", e);
			}
		}
	}
}
