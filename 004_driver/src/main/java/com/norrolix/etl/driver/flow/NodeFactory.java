/*
 * Turns an activity bean into the matching runtime node by switching on the bean's type string and
 * constructing the node class for that type. Each case casts the flow to either Transformation or
 * Job, so the caller must pass the kind of flow the type belongs to; a mismatch ends in a
 * ClassCastException from the cast. Unlisted types end in an ETLDriverException naming the type.
 * The second entry point builds a bare bean from a type name and runs the same dispatch.
 */
package com.norrolix.etl.driver.flow;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.ETLDriverException;
import com.norrolix.etl.driver.Flow;
import com.norrolix.etl.driver.Job;
import com.norrolix.etl.driver.Transformation;
import com.norrolix.etl.driver.flow.job.AntNode;
import com.norrolix.etl.driver.flow.job.ClearLogNode;
import com.norrolix.etl.driver.flow.job.CypherScriptJobNode;
import com.norrolix.etl.driver.flow.job.DataSetLookupCacheRefreshNode;
import com.norrolix.etl.driver.flow.job.DataValidationNode;
import com.norrolix.etl.driver.flow.job.DllCallNode;
import com.norrolix.etl.driver.flow.job.FileOperationNode;
import com.norrolix.etl.driver.flow.job.FileSyncNode;
import com.norrolix.etl.driver.flow.job.FileUnzipNode;
import com.norrolix.etl.driver.flow.job.FileZipNode;
import com.norrolix.etl.driver.flow.job.HadoopJobNode;
import com.norrolix.etl.driver.flow.job.HiveFilesMergeNode;
import com.norrolix.etl.driver.flow.job.JavaNode;
import com.norrolix.etl.driver.flow.job.JobRefNode;
import com.norrolix.etl.driver.flow.job.NoteNode;
import com.norrolix.etl.driver.flow.job.PythonScriptJobNode;
import com.norrolix.etl.driver.flow.job.SendEmailNode;
import com.norrolix.etl.driver.flow.job.SetVariableJobNode;
import com.norrolix.etl.driver.flow.job.SparkJobSubmitNode;
import com.norrolix.etl.driver.flow.job.SqlNode;
import com.norrolix.etl.driver.flow.job.TransformationRefNode;
import com.norrolix.etl.driver.flow.transformation.AggregateNode;
import com.norrolix.etl.driver.flow.transformation.CDCColumnSourceNode;
import com.norrolix.etl.driver.flow.transformation.CDCTableDestinationNode;
import com.norrolix.etl.driver.flow.transformation.CDCTableSourceNode;
import com.norrolix.etl.driver.flow.transformation.CSVDestinationNode;
import com.norrolix.etl.driver.flow.transformation.CSVSourceNode;
import com.norrolix.etl.driver.flow.transformation.CdcCompareNode;
import com.norrolix.etl.driver.flow.transformation.ColumnTransformationNode;
import com.norrolix.etl.driver.flow.transformation.CustomTransformNode;
import com.norrolix.etl.driver.flow.transformation.DM7FastLoadNode;
import com.norrolix.etl.driver.flow.transformation.DM7FastLoaderNode;
import com.norrolix.etl.driver.flow.transformation.DataQualityCheckNode;
import com.norrolix.etl.driver.flow.transformation.DataSetLookupNode;
import com.norrolix.etl.driver.flow.transformation.DataTransformNode;
import com.norrolix.etl.driver.flow.transformation.DdsDestinationNode;
import com.norrolix.etl.driver.flow.transformation.DdsSourceNode;
import com.norrolix.etl.driver.flow.transformation.ElasticSearchDestinationNode;
import com.norrolix.etl.driver.flow.transformation.ExcelDestinationNode;
import com.norrolix.etl.driver.flow.transformation.ExcelSourceNode;
import com.norrolix.etl.driver.flow.transformation.GDMDestinationNode;
import com.norrolix.etl.driver.flow.transformation.GreenplumFastLoaderNode;
import com.norrolix.etl.driver.flow.transformation.HbaseDestinationNode;
import com.norrolix.etl.driver.flow.transformation.HbaseFastLoaderNode;
import com.norrolix.etl.driver.flow.transformation.HbaseSourceNode;
import com.norrolix.etl.driver.flow.transformation.HiveFastLoaderNode;
import com.norrolix.etl.driver.flow.transformation.InfoBrightFastLoaderNode;
import com.norrolix.etl.driver.flow.transformation.JmsDestinationNode;
import com.norrolix.etl.driver.flow.transformation.JmsSourceNode;
import com.norrolix.etl.driver.flow.transformation.JoinNode;
import com.norrolix.etl.driver.flow.transformation.KafkaDestinationNode;
import com.norrolix.etl.driver.flow.transformation.KafkaSourceNode;
import com.norrolix.etl.driver.flow.transformation.KeyValueCacheDestinationNode;
import com.norrolix.etl.driver.flow.transformation.KeyValueCacheSourceNode;
import com.norrolix.etl.driver.flow.transformation.MongoDBDestinationNode;
import com.norrolix.etl.driver.flow.transformation.MongoDBSourceNode;
import com.norrolix.etl.driver.flow.transformation.MysqlFastLoaderNode;
import com.norrolix.etl.driver.flow.transformation.Neo4jNodeDestinationNode;
import com.norrolix.etl.driver.flow.transformation.Neo4jRelationshipDestinationNode;
import com.norrolix.etl.driver.flow.transformation.OSCommandNode;
import com.norrolix.etl.driver.flow.transformation.OracleFastLoadNode;
import com.norrolix.etl.driver.flow.transformation.PythonScriptNode;
import com.norrolix.etl.driver.flow.transformation.RandomRowSourceNode;
import com.norrolix.etl.driver.flow.transformation.RedisDestinationNode;
import com.norrolix.etl.driver.flow.transformation.RedisSourceNode;
import com.norrolix.etl.driver.flow.transformation.RemoveRepeatRowNode;
import com.norrolix.etl.driver.flow.transformation.RestfulDestinationNode;
import com.norrolix.etl.driver.flow.transformation.RestfulSourceNode;
import com.norrolix.etl.driver.flow.transformation.SQLQuerySourceNode;
import com.norrolix.etl.driver.flow.transformation.SetTVariableNode;
import com.norrolix.etl.driver.flow.transformation.SetVariableNode;
import com.norrolix.etl.driver.flow.transformation.SortNode;
import com.norrolix.etl.driver.flow.transformation.SqlScriptNode;
import com.norrolix.etl.driver.flow.transformation.TableDestinationNode;
import com.norrolix.etl.driver.flow.transformation.TableSourceNode;
import com.norrolix.etl.driver.flow.transformation.TxtSeparatorDestinationNode;
import com.norrolix.etl.driver.flow.transformation.TxtSeparatorSourceNode;
import com.norrolix.etl.driver.flow.transformation.UnionNode;
import com.norrolix.etl.driver.flow.transformation.WebServiceDestinationNode;
import com.norrolix.etl.driver.flow.transformation.WebServiceSourceNode;
import com.norrolix.etl.driver.flow.transformation.XMLDestinationNode;
import com.norrolix.etl.driver.flow.transformation.XMLSourceNode;

/**
 * Final and made only of static methods, it keeps no state of its own, so calls share nothing
 * here.
 */
public final class NodeFactory {

  /**
   * Reads the type once and returns from inside the switch; only the default branch falls through
   * to the throw below, so the result is never null.
   */
  public static CommonNode createNode(ActivityBean activityBean, Flow flow) {
    String type = activityBean.getType();
    // Switching on a String uses equals, so matching is exact and case-sensitive; a null type
    // makes the switch itself throw NullPointerException before any case is tried.
    switch (type) {
      // Source types, each cast to Transformation; for example tableSource with a Job flow gives a
      // ClassCastException rather than the unsupported-type error.
      case "tableSource":
        return new TableSourceNode(activityBean, (Transformation) flow);
      case "sqlQuerySource":
        return new SQLQuerySourceNode(activityBean, (Transformation) flow);
      case "cdcTableSource":
        return new CDCTableSourceNode(activityBean, (Transformation) flow);
      case "txtSeparatorSource":
        return new TxtSeparatorSourceNode(activityBean, (Transformation) flow);
      case "csvSource":
        return new CSVSourceNode(activityBean, (Transformation) flow);
      case "excelSource":
        return new ExcelSourceNode(activityBean, (Transformation) flow);
      case "xmlSource":
        return new XMLSourceNode(activityBean, (Transformation) flow);
      case "webServiceSource":
        return new WebServiceSourceNode(activityBean, (Transformation) flow);
      case "restfulSource":
        return new RestfulSourceNode(activityBean, (Transformation) flow);
      case "redisSource":
        return new RedisSourceNode(activityBean, (Transformation) flow);
      case "kafkaSource":
        return new KafkaSourceNode(activityBean, (Transformation) flow);
      case "hbaseSource":
        return new HbaseSourceNode(activityBean, (Transformation) flow);
      case "keyValueCacheSource":
        return new KeyValueCacheSourceNode(activityBean, (Transformation) flow);
      case "mongoDBSource":
        return new MongoDBSourceNode(activityBean, (Transformation) flow);
      case "randomRowSource":
        return new RandomRowSourceNode(activityBean, (Transformation) flow);
      case "cdcColumnSource":
        return new CDCColumnSourceNode(activityBean, (Transformation) flow);
      // Row-processing types. ruleTransform maps to DataTransformNode, so type strings and class
      // names do not always match, and the stored bean must carry the string exactly as written
      // here.
      case "ruleTransform":
        return new DataTransformNode(activityBean, (Transformation) flow);
      case "dataSetLookup":
        return new DataSetLookupNode(activityBean, (Transformation) flow);
      case "dataQualityCheck":
        return new DataQualityCheckNode(activityBean, (Transformation) flow);
      case "sqlScript":
        return new SqlScriptNode(activityBean, (Transformation) flow);
      // The only type whose node class depends on the flow. With a Job it builds the job-package
      // SetVariableNode; with any other flow it builds the imported transformation-package one,
      // and the Transformation cast applies.
      case "setVariable":
        if (flow instanceof Job) {
          // Written with its full package name because the simple name SetVariableNode is already
          // bound to the transformation class imported above.
          return new com.norrolix.etl.driver.flow.job.SetVariableNode(activityBean, (Job) flow);
        }
        return new SetVariableNode(activityBean, (Transformation) flow);
      case "sort":
        return new SortNode(activityBean, (Transformation) flow);
      case "union":
        return new UnionNode(activityBean, (Transformation) flow);
      case "columnTransformation":
        return new ColumnTransformationNode(activityBean, (Transformation) flow);
      case "aggregate":
        return new AggregateNode(activityBean, (Transformation) flow);
      // OSCommand and OSCommandJob further down are distinct type strings that lead to two classes
      // sharing the simple name OSCommandNode.
      case "OSCommand":
        return new OSCommandNode(activityBean, (Transformation) flow);
      case "join":
        return new JoinNode(activityBean, (Transformation) flow);
      case "cdcCompare":
        return new CdcCompareNode(activityBean, (Transformation) flow);
      case "pythonScript":
        return new PythonScriptNode(activityBean, (Transformation) flow);
      // Destination types, also cast to Transformation.
      case "tableDestination":
        return new TableDestinationNode(activityBean, (Transformation) flow);
      case "cdcTableDestination":
        return new CDCTableDestinationNode(activityBean, (Transformation) flow);
      case "txtSeparatorDestination":
        return new TxtSeparatorDestinationNode(activityBean, (Transformation) flow);
      case "csvDestination":
        return new CSVDestinationNode(activityBean, (Transformation) flow);
      case "excelDestination":
        return new ExcelDestinationNode(activityBean, (Transformation) flow);
      case "xmlDestination":
        return new XMLDestinationNode(activityBean, (Transformation) flow);
      case "webServiceDestination":
        return new WebServiceDestinationNode(activityBean, (Transformation) flow);
      case "restfulDestination":
        return new RestfulDestinationNode(activityBean, (Transformation) flow);
      case "redisDestination":
        return new RedisDestinationNode(activityBean, (Transformation) flow);
      case "kafkaDestination":
        return new KafkaDestinationNode(activityBean, (Transformation) flow);
      // The key is all lower case while the class name is written ElasticSearch; beans must use
      // the key exactly as spelled here.
      case "elasticsearchDestination":
        return new ElasticSearchDestinationNode(activityBean, (Transformation) flow);
      case "keyValueCacheDestination":
        return new KeyValueCacheDestinationNode(activityBean, (Transformation) flow);
      case "neo4jNodeDestination":
        return new Neo4jNodeDestinationNode(activityBean, (Transformation) flow);
      case "neo4jRelationshipDestination":
        return new Neo4jRelationshipDestinationNode(activityBean, (Transformation) flow);
      case "hbaseDestination":
        return new HbaseDestinationNode(activityBean, (Transformation) flow);
      case "GDMDestination":
        return new GDMDestinationNode(activityBean, (Transformation) flow);
      // Fast-loader types. hiveDestination builds HiveFastLoaderNode rather than a class named
      // after the destination.
      case "DM7FastLoader":
        return new DM7FastLoaderNode(activityBean, (Transformation) flow);
      case "GreenplumFastLoader":
        return new GreenplumFastLoaderNode(activityBean, (Transformation) flow);
      case "MysqlFastLoader":
        return new MysqlFastLoaderNode(activityBean, (Transformation) flow);
      case "InfoBrightFastLoader":
        return new InfoBrightFastLoaderNode(activityBean, (Transformation) flow);
      case "hiveDestination":
        return new HiveFastLoaderNode(activityBean, (Transformation) flow);
      case "hbaseFastLoader":
        return new HbaseFastLoaderNode(activityBean, (Transformation) flow);
      case "mongoDBDestination":
        return new MongoDBDestinationNode(activityBean, (Transformation) flow);
      // From here the cases cast to Job, so a Transformation flow fails at the cast.
      case "jobRef":
        return new JobRefNode(activityBean, (Job) flow);
      case "sqlScriptJob":
        return new SqlNode(activityBean, (Job) flow);
      case "Sleep":
        // Referenced by full package name with no import; the capitalised key Sleep does not match
        // sleep.
        return new com.norrolix.etl.driver.flow.job.SleepNode(activityBean, (Job) flow);
      case "setVariableJob":
        return new SetVariableJobNode(activityBean, (Job) flow);
      case "fileSystem":
        return new FileOperationNode(activityBean, (Job) flow);
      case "fileSync":
        return new FileSyncNode(activityBean, (Job) flow);
      case "SendEmail":
        return new SendEmailNode(activityBean, (Job) flow);
      case "OSCommandJob":
        // Uses the job-package OSCommandNode by full name, since the simple name is bound to the
        // transformation class.
        return new com.norrolix.etl.driver.flow.job.OSCommandNode(activityBean, (Job) flow);
      case "hadoopJob":
        return new HadoopJobNode(activityBean, (Job) flow);
      case "hiveFilesMerge":
        return new HiveFilesMergeNode(activityBean, (Job) flow);
      case "sparkJobSubmit":
        return new SparkJobSubmitNode(activityBean, (Job) flow);
      case "pythonScriptJob":
        return new PythonScriptJobNode(activityBean, (Job) flow);
      case "cypherScriptJob":
        return new CypherScriptJobNode(activityBean, (Job) flow);
      case "transformationRef":
        return new TransformationRefNode(activityBean, (Job) flow);
      // Transformation types resume after the job block, so cases are not grouped strictly by flow
      // kind; check the cast in each case rather than its position.
      case "ddsSource":
        return new DdsSourceNode(activityBean, (Transformation) flow);
      case "ddsDestination":
        return new DdsDestinationNode(activityBean, (Transformation) flow);
      case "jmsSource":
        return new JmsSourceNode(activityBean, (Transformation) flow);
      case "jmsDestination":
        return new JmsDestinationNode(activityBean, (Transformation) flow);
      case "customTransform":
        return new CustomTransformNode(activityBean, (Transformation) flow);
      case "setTVariable":
        return new SetTVariableNode(activityBean, (Transformation) flow);
      case "removeRepeatRow":
        return new RemoveRepeatRowNode(activityBean, (Transformation) flow);
      // DM7Bcp builds DM7FastLoadNode, while DM7FastLoader above builds DM7FastLoaderNode; the two
      // keys lead to different classes.
      case "DM7Bcp":
        return new DM7FastLoadNode(activityBean, (Transformation) flow);
      case "OracleBcp":
        return new OracleFastLoadNode(activityBean, (Transformation) flow);
      // Further job types, each cast to Job.
      case "ant":
        return new AntNode(activityBean, (Job) flow);
      case "ClearLog":
        return new ClearLogNode(activityBean, (Job) flow);
      // cacheRefresh maps to DataSetLookupCacheRefreshNode and systemtest to DataValidationNode;
      // these keys are matched literally.
      case "cacheRefresh":
        return new DataSetLookupCacheRefreshNode(activityBean, (Job) flow);
      case "systemtest":
        return new DataValidationNode(activityBean, (Job) flow);
      case "DllCall":
        return new DllCallNode(activityBean, (Job) flow);
      case "unzip":
        return new FileUnzipNode(activityBean, (Job) flow);
      case "zip":
        return new FileZipNode(activityBean, (Job) flow);
      // Note nodes are built only for Job flows here; a Note bean in a Transformation fails at the
      // cast.
      case "Note":
        return new NoteNode(activityBean, (Job) flow);
      case "java":
        return new JavaNode(activityBean, (Job) flow);
      // An unmatched type breaks out, so the throw below is the single error path for unsupported
      // types.
      default:
        break;
    }
    // The message carries the raw type; for example type foo gives "not support node type: foo". A
    // null type never gets here because the switch throws first.
    throw new ETLDriverException("not support node type: " + type);
  }

  /**
   * Entry point for a node type that has no stored bean yet.
   */
  public static CommonNode createNode(String nodeType, Flow flow) {
    // The bean handed on is non-null, so the id generation in the GraphCell constructor is skipped
    // for it.
    ActivityBean activityBean = new ActivityBean();
    activityBean.setType(nodeType);
    // Any failure of the main method, unknown type or wrong flow kind, passes through unchanged.
    return createNode(activityBean, flow);
  }

}
