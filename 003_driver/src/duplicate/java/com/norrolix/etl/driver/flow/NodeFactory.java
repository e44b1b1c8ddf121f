/*
 * Turns an activity description into the runtime node object that will execute it inside a flow.
 * The single static method reads the activity's type string and compares it, ignoring case,
 * against a fixed set of names. The first group of names builds transformation nodes bound to a
 * Transformation, the second builds job nodes bound to a Job, and anything else becomes a plain
 * CommonNode. The caller must pass a parent whose concrete class fits the type's group, because
 * each branch casts the parent before handing it to the node constructor.
 */
package com.norrolix.etl.driver.flow;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Flow;
import com.norrolix.etl.driver.Job;
import com.norrolix.etl.driver.Transformation;
import com.norrolix.etl.driver.flow.job.AntNode;
import com.norrolix.etl.driver.flow.job.ClearLogNode;
import com.norrolix.etl.driver.flow.job.DataSetLookupCacheRefreshNode;
import com.norrolix.etl.driver.flow.job.DataValidationNode;
import com.norrolix.etl.driver.flow.job.DllCallNode;
import com.norrolix.etl.driver.flow.job.FileOperationNode;
import com.norrolix.etl.driver.flow.job.FileSyncNode;
import com.norrolix.etl.driver.flow.job.FileUnzipNode;
import com.norrolix.etl.driver.flow.job.FileZipNode;
import com.norrolix.etl.driver.flow.job.JavaNode;
import com.norrolix.etl.driver.flow.job.JobRefNode;
import com.norrolix.etl.driver.flow.job.NoteNode;
import com.norrolix.etl.driver.flow.job.OSCommandNode;
import com.norrolix.etl.driver.flow.job.SendEmailNode;
import com.norrolix.etl.driver.flow.job.SetVariableNode;
import com.norrolix.etl.driver.flow.job.SleepNode;
import com.norrolix.etl.driver.flow.job.SqlNode;
import com.norrolix.etl.driver.flow.job.TransformaitonRefNode;
import com.norrolix.etl.driver.flow.transformation.AggregateNode;
import com.norrolix.etl.driver.flow.transformation.CDCTableDestinationNode;
import com.norrolix.etl.driver.flow.transformation.CDCTableSourceNode;
import com.norrolix.etl.driver.flow.transformation.CSVDestinationNode;
import com.norrolix.etl.driver.flow.transformation.CSVSourceNode;
import com.norrolix.etl.driver.flow.transformation.CustomTransformNode;
import com.norrolix.etl.driver.flow.transformation.DM7FastLoadNode;
import com.norrolix.etl.driver.flow.transformation.DataSetLookupNode;
import com.norrolix.etl.driver.flow.transformation.DdsDestinationNode;
import com.norrolix.etl.driver.flow.transformation.DdsSourceNode;
import com.norrolix.etl.driver.flow.transformation.ExcelDestinationNode;
import com.norrolix.etl.driver.flow.transformation.ExcelSourceNode;
import com.norrolix.etl.driver.flow.transformation.JmsDestinationNode;
import com.norrolix.etl.driver.flow.transformation.JmsSourceNode;
import com.norrolix.etl.driver.flow.transformation.OracleFastLoadNode;
import com.norrolix.etl.driver.flow.transformation.QualityRuleNode;
import com.norrolix.etl.driver.flow.transformation.RandomRowSourceNode;
import com.norrolix.etl.driver.flow.transformation.RemoveRepeatRowNode;
import com.norrolix.etl.driver.flow.transformation.SQLQuerySourceNode;
import com.norrolix.etl.driver.flow.transformation.SetTVariableNode;
import com.norrolix.etl.driver.flow.transformation.SortNode;
import com.norrolix.etl.driver.flow.transformation.SqlScriptNode;
import com.norrolix.etl.driver.flow.transformation.TableDestinationNode;
import com.norrolix.etl.driver.flow.transformation.TableSourceNode;
import com.norrolix.etl.driver.flow.transformation.TransformationRuleNode;
import com.norrolix.etl.driver.flow.transformation.TxtDestinationNode;
import com.norrolix.etl.driver.flow.transformation.TxtSourceNode;
import com.norrolix.etl.driver.flow.transformation.UnionNode;
import com.norrolix.etl.driver.flow.transformation.WebServiceDestinationNode;
import com.norrolix.etl.driver.flow.transformation.WebServiceSourceNode;
import com.norrolix.etl.driver.flow.transformation.XMLDestinationNode;
import com.norrolix.etl.driver.flow.transformation.XMLSourceNode;

/**
 * Holds only a static method and keeps no state between calls, so every call builds a fresh node.
 */
public final class NodeFactory {

	
	/**
	 * Returns a new node for activityBean with par as its owner and never returns null, since an
	 * unmatched or null type falls through to the CommonNode at the end. A null activityBean fails
	 * with a NullPointerException when its type is read.
	 */
	public static CommonNode createNode(ActivityBean activityBean,Flow par) {
		// The type string is never dereferenced, because every test calls equalsIgnoreCase on the
		// literal, so a null type simply matches no branch.
		String type = activityBean.getType();
		// Branches from here through OracleBcp are transformation activities, and each one casts
		// par to Transformation, so a Job parent here throws ClassCastException. Matching ignores
		// case, so a type of TABLESOURCE or tablesource both pick this branch.
		if ("tableSource".equalsIgnoreCase(type)) {
			return new TableSourceNode(activityBean,(Transformation) par);
		}else if ("sqlSource".equalsIgnoreCase(type)) {
			// All type names in this method differ even when case is ignored, so sqlSource,
			// sqlScript and SQL never shadow one another, and reordering the branches does not
			// change which node is built.
			return new SQLQuerySourceNode(activityBean,(Transformation) par);
		}else if ("tableSourceForCDC".equalsIgnoreCase(type)) {
			return new CDCTableSourceNode(activityBean,(Transformation) par);
		}else if ("txtSeparatorSource".equalsIgnoreCase(type)) {
			return new TxtSourceNode(activityBean,(Transformation) par);
		}else if ("csvSource".equalsIgnoreCase(type)) {
			return new CSVSourceNode(activityBean,(Transformation) par);
		}else if ("excelSource".equalsIgnoreCase(type)) {
			return new ExcelSourceNode(activityBean,(Transformation) par);
		}else if ("xmlSource".equalsIgnoreCase(type)) {
			return new XMLSourceNode(activityBean,(Transformation) par);
		}else if ("ddsSource".equalsIgnoreCase(type)) {
			return new DdsSourceNode(activityBean,(Transformation) par);
		}else if ("jmsSource".equalsIgnoreCase(type)) {
			return new JmsSourceNode(activityBean,(Transformation) par);
		}else if ("webServiceSource".equalsIgnoreCase(type)) {
			return new WebServiceSourceNode(activityBean,(Transformation) par);
		}else if ("randomRowSource".equalsIgnoreCase(type)) {
			return new RandomRowSourceNode(activityBean,(Transformation) par);
		}else if ("ruleTransform".equalsIgnoreCase(type)) {
			// ruleTransform and ruleQuality map to different classes, TransformationRuleNode and
			// QualityRuleNode, so the exact string decides which one runs.
			return new TransformationRuleNode(activityBean,(Transformation) par);
		}else if ("union".equalsIgnoreCase(type)) {
			return new UnionNode(activityBean,(Transformation) par);
		}else if ("dataSetLookup".equalsIgnoreCase(type)) {
			return new DataSetLookupNode(activityBean,(Transformation) par);
		}else if ("ruleQuality".equalsIgnoreCase(type)) {
			return new QualityRuleNode(activityBean,(Transformation) par);
		}else if ("sqlScript".equalsIgnoreCase(type)) {
			return new SqlScriptNode(activityBean,(Transformation) par);
		}else if ("customTransform".equalsIgnoreCase(type)) {
			return new CustomTransformNode(activityBean,(Transformation) par);
		}else if ("setTVariable".equalsIgnoreCase(type)) {
			return new SetTVariableNode(activityBean,(Transformation) par);
		}else if ("sort".equalsIgnoreCase(type)) {
			return new SortNode(activityBean,(Transformation) par);
		}else if ("removeRepeatRow".equalsIgnoreCase(type)) {
			return new RemoveRepeatRowNode(activityBean,(Transformation) par);
		}else if ("aggregate".equalsIgnoreCase(type)) {
			return new AggregateNode(activityBean,(Transformation) par);
		}else if ("tableDestination".equalsIgnoreCase(type)) {
			return new TableDestinationNode(activityBean,(Transformation) par);
		}else if ("tableDestinationForCDC".equalsIgnoreCase(type)) {
			// The CDC variants are separate type strings, so a plain tableSource or
			// tableDestination never yields a CDC node.
			return new CDCTableDestinationNode(activityBean,(Transformation) par);
		}else if ("txtSeparatorDestination".equalsIgnoreCase(type)) {
			return new TxtDestinationNode(activityBean,(Transformation) par);
		}else if ("csvDestination".equalsIgnoreCase(type)) {
			return new CSVDestinationNode(activityBean,(Transformation) par);
		}else if ("excelDestination".equalsIgnoreCase(type)) {
			return new ExcelDestinationNode(activityBean,(Transformation) par);
		}else if ("xmlDestination".equalsIgnoreCase(type)) {
			return new XMLDestinationNode(activityBean,(Transformation) par);
		}else if ("ddsDestination".equalsIgnoreCase(type)) {
			return new DdsDestinationNode(activityBean,(Transformation) par);
		}else if ("jmsDestination".equalsIgnoreCase(type)) {
			return new JmsDestinationNode(activityBean,(Transformation) par);
		}else if ("webServiceDestination".equalsIgnoreCase(type)) {
			return new WebServiceDestinationNode(activityBean,(Transformation) par);
		}else if ("DM7Bcp".equalsIgnoreCase(type)) {
			// DM7Bcp and OracleBcp are matched by their names apart from case, and both still
			// build transformation nodes, so they also need a Transformation parent.
			return new DM7FastLoadNode(activityBean, (Transformation) par); 
		}else if ("OracleBcp".equalsIgnoreCase(type)) {
			return new OracleFastLoadNode(activityBean, (Transformation) par);
		}
		//job
		else if("ant".equalsIgnoreCase(type)){
			// From here on the activity belongs to a job: each branch casts par to Job, and a
			// Transformation parent would throw ClassCastException at this cast.
			return new AntNode(activityBean,(Job) par);
		}else if("ClearLog".equalsIgnoreCase(type)){
			return new ClearLogNode(activityBean,(Job) par);
		}else if("cacheRefresh".equalsIgnoreCase(type)){
			return new DataSetLookupCacheRefreshNode(activityBean,(Job) par);
		}else if("systemtest".equalsIgnoreCase(type)){
			// The type systemtest maps to DataValidationNode and fileSystem to FileOperationNode,
			// so the node class is chosen by these strings and not by any likeness between string
			// and class name.
			return new DataValidationNode(activityBean,(Job) par);
		}else if("DllCall".equalsIgnoreCase(type)){
			return new DllCallNode(activityBean,(Job) par);
		}else if("fileSystem".equalsIgnoreCase(type)){
			return new FileOperationNode(activityBean,(Job) par);
		}else if("FileSync".equalsIgnoreCase(type)){
			return new FileSyncNode(activityBean,(Job) par);
		}else if("unzip".equalsIgnoreCase(type)){
			return new FileUnzipNode(activityBean,(Job) par);
		}else if("zip".equalsIgnoreCase(type)){
			return new FileZipNode(activityBean,(Job) par);
		}else if("jobRef".equalsIgnoreCase(type)){
			return new JobRefNode(activityBean,(Job) par);
		}else if("Note".equalsIgnoreCase(type)){
			return new NoteNode(activityBean,(Job) par);
		}else if("OSCommand".equalsIgnoreCase(type)){
			return new OSCommandNode(activityBean,(Job) par);
		}else if("java".equalsIgnoreCase(type)){
			return new JavaNode(activityBean,(Job) par);
		}else if("setVariable".equalsIgnoreCase(type)){
			return new SetVariableNode(activityBean,(Job) par);
		}else if("SQL".equalsIgnoreCase(type)){
			return new SqlNode(activityBean,(Job) par);
		}else if("SendEmail".equalsIgnoreCase(type)){
			return new SendEmailNode(activityBean, (Job) par);
		}else if("Sleep".equalsIgnoreCase(type)){
			return new SleepNode(activityBean,(Job) par);
		}else if("transformationRef".equalsIgnoreCase(type)){
			return new TransformaitonRefNode(activityBean,(Job) par);
		}
		// This is the fallback for null or unrecognised types, for example a type of union2. The
		// activity still gets a node, built as a generic CommonNode that takes par as a Flow
		// without any cast, so any parent kind is accepted.
		return new CommonNode(activityBean,par);
	}
	
}
