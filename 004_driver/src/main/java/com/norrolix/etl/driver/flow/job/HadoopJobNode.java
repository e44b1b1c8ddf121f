/*
 * Describes a Hadoop MapReduce job step in a job flow by keeping each setting as a named property
 * on the inherited activityBean, so the class declares no fields of its own. Every getter reads
 * its key back with a fallback value: empty string for text, "-1" for the data source id, "0" for
 * the reducer count and an empty array for user-defined properties. Numbers are stored as decimal
 * strings and parsed on read. User-defined properties are kept as a String[][] that the add and
 * remove methods rebuild and store again.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Job;

import java.util.ArrayList;
import java.util.List;

public class HadoopJobNode extends ControlFlowNode {

	/**
	 * Fills in a new bean: the flow id comes from the job's flow bean, and the type key and
	 * display name mark it as a Hadoop job.
	 */
	public HadoopJobNode(Job job) {
		super(job);
		activityBean.setFlowId(job.getFlowBean().getId());
		activityBean.setType("hadoopJob");
		activityBean.setName("Hadoop作业");
	}
	
	/**
	 * Wraps an existing ActivityBean as is, without touching its flow id, type or name.
	 */
	public HadoopJobNode(ActivityBean activityBean,Job job){
		super(activityBean,job);
	}
	
	/**
	 * 设置hadoop作业名称
	 * @param hadoopJobName
	 */
	public void setHadoopJobName(String hadoopJobName) {
		 activityBean.setProperty("HADOOP_JOB_NAME", hadoopJobName);
	}

	/**
	 * 获取hadoop作业名称
	 * @return
	 */
	public String getHadoopJobName() {		
		return  (String) activityBean.getProperty("HADOOP_JOB_NAME","");
	}
	
	/**
	 * 设置hadoop数据源的id
	 * @param hadoopDatasourceId
	 */
	public void setHadoopDatasourceId(long hadoopDatasourceId) {
		activityBean.setProperty("HADOOP_DATASOURCE_ID", String.valueOf(hadoopDatasourceId));
	}
	
	/**
	 * 获取hadoop数据源的id
	 * @return
	 */
	public long getHadoopDatasourceId() {
		// setHadoopDatasourceId stores this value as a string, and it reads as -1 when unset;
		// Long.valueOf throws NumberFormatException if the stored text is not a number.
		return Long.valueOf((String) activityBean.getProperty("HADOOP_DATASOURCE_ID","-1"));
	}

	/**
	 * 设置jar路径
	 * @param jarPath
	 */
	public void setJarPath(String jarPath) {
		activityBean.setProperty("JAR_PATH", jarPath);
	}

	/**
	 * 获取jar路径
	 * @return
	 */
	public String getJarPath() {
		return (String) activityBean.getProperty("JAR_PATH","");
	}

	/**
	 * 设置mapperClass
	 * @param mapperClass
	 */
	public void setMapperClass(String mapperClass) {
		activityBean.setProperty("MAPPER_CLASS", mapperClass);
	}

	/**
	 * 获取mapperClass
	 * @return
	 */
	public String getMapperClass() {
		return (String) activityBean.getProperty("MAPPER_CLASS","");
	}

	/**
	 * 设置combinerClass
	 * @param combinerClass
	 */
	public void setCombinerClass(String combinerClass) {
		activityBean.setProperty("COMBINER_CLASS", combinerClass);
	}

	/**
	 * 获取combinerClass
	 * @return
	 */
	public String getCombinerClass() {
		return (String) activityBean.getProperty("COMBINER_CLASS","");
	}

	/**
	 * 设置reducerClass
	 * @param reducerClass
	 */
	public void setReducerClass(String reducerClass) {
		activityBean.setProperty("REDUCER_CLASS", reducerClass);
	}

	/**
	 * 获取reducerClass
	 * @return
	 */
	public String getReducerClass() {
		return (String) activityBean.getProperty("REDUCER_CLASS","");
	}
	
	/**
	 * 设置Mapper计算结果输出key的类
	 * @param mapperOutputKeyClass
	 */
	public void setMapperOutputKeyClass(String mapperOutputKeyClass) {
		activityBean.setProperty("MAPPER_OUTPUT_KEY_CLASS", mapperOutputKeyClass);
	}
	
	/**
	 * 获取Mapper计算结果输出key的类
	 * @return
	 */
	public String getMapperOutputKeyClass() {
		return (String) activityBean.getProperty("MAPPER_OUTPUT_KEY_CLASS","");
	}

	/**
	 * 设置Mapper计算结果输出value的类
	 * @param mapperOutputValueClass
	 */
	public void setMapperOutputValueClass(String mapperOutputValueClass) {
		activityBean.setProperty("MAPPER_OUTPUT_VALUE_CLASS", mapperOutputValueClass);
	}
	
	/**
	 * 获取Mapper计算结果输出value的类
	 * @return
	 */
	public String getMapperOutputValueClass() {
		return (String) activityBean.getProperty("MAPPER_OUTPUT_VALUE_CLASS","");
	}
	
	
	/**
	 * 设置输出key的类
	 * @param outputKeyClass
	 */
	public void setOutputKeyClass(String outputKeyClass) {
		activityBean.setProperty("OUTPUT_KEY_CLASS", outputKeyClass);
	}
	
	/**
	 * 获取输出key的类
	 * @return
	 */
	public String getOutputKeyClass() {
		return (String) activityBean.getProperty("OUTPUT_KEY_CLASS","");
	}

	/**
	 * 输出value的类
	 * @param outputValueClass
	 */
	public void setOutputValueClass(String outputValueClass) {
		activityBean.setProperty("OUTPUT_VALUE_CLASS", outputValueClass);
	}
	
	/**
	 * 获取输出value的类
	 * @return
	 */
	public String getOutputValueClass() {
		return (String) activityBean.getProperty("OUTPUT_VALUE_CLASS","");
	}
	
	/**
	 * 设置map输入路径
	 * @param inputPath
	 */
	public void setInputPath(String inputPath) {
		activityBean.setProperty("INPUT_PATH", inputPath);
	}

	/**
	 * 获取map输入路径
	 * @return
	 */
	public String getInputPath() {
		return  (String) activityBean.getProperty("INPUT_PATH","");
	}

	/**
	 * 设置reduce输出路径
	 * @param outputPath
	 */
	public void setOutputPath(String outputPath) {
		activityBean.setProperty("OUTPUT_PATH", outputPath);
	}

	/**
	 * 获取reduce输出路径
	 * @return
	 */
	public String getOutputPath() {
		return  (String) activityBean.getProperty("OUTPUT_PATH","");
	}

	/**
	 * 设置输入格式类
	 * @param inputFormat
	 */
	public void setInputFormat(String inputFormat) {
		activityBean.setProperty("INPUT_FORMAT", inputFormat);
	}

	/**
	 * 获取输入格式类
	 * @return
	 */
	public String getInputFormat() {
		return (String) activityBean.getProperty("INPUT_FORMAT","");
	}

	/**
	 * 设置输出格式类
	 * @param outputFormat
	 */
	public void setOutputFormat(String outputFormat) {
		activityBean.setProperty("OUTPUT_FORMAT", outputFormat);
	}

	/**
	 * 获取输出格式类
	 * @return
	 */
	public String getOutputFormat() {
		return  (String) activityBean.getProperty("OUTPUT_FORMAT","");
	}

	/**
	 * 设置Reducer作业数
	 * @param reducerNum
	 */
	public void setReducerNum(int reducerNum) {
		activityBean.setProperty("REDUCER_NUM", String.valueOf(reducerNum));
	}

	/**
	 * 获取Reducer作业数
	 * @return
	 */
	public int getReducerNum() {
		// Reads 0 when unset; for example, setReducerNum(4) stores "4", which Integer.valueOf
		// turns back into 4.
		return Integer.valueOf((String) activityBean.getProperty("REDUCER_NUM","0"));
	}

	/**
	 * 设置自定义属性
	 * @param props
	 */
	public void setUserDefinedProperty(String[][] props) {
		// Replaces the whole array; the first element of each row is the name that
		// RemoveUserDefinedProperty(String) matches against.
		activityBean.setProperty("USER_DEFINED_PROPERTY", props);
	}

	/**
	 * 获取自定义属性
	 * @return
	 */
	public String[][] getUserDefinedProperty() {
		return (String[][]) activityBean.getProperty("USER_DEFINED_PROPERTY",new String[][]{});
	}
	
	/**
	 * 添加用户自定义属性
	 * @param prop
	 */
	public void addUserDefinedProperty(String[] prop) {
		String[][] oldProps = getUserDefinedProperty();
		// Grows the array by one: with 2 stored rows, newProps has length 3, rows 0 and 1 are
		// copied by reference and prop goes into index 2. The length-2 inner arrays created here
		// are overwritten by these references, so prop is kept with whatever length it has.
		String[][] newProps = new String[oldProps == null ? 1 : (oldProps.length + 1)][2];
		if (oldProps != null) {
			System.arraycopy(oldProps, 0, newProps, 0, oldProps.length);
		}
		newProps[newProps.length - 1] = prop;
		setUserDefinedProperty(newProps);
	}
	
	/**
	 * 根据索引(从1开始)移除自定义属性
	 * @param index
	 * @return
	 */
	public String[] RemoveUserDefinedProperty(int index) {
		// The index is 1-based. For 3 rows and index 2, row 0 is copied, then old row 2 moves down
		// to position 1, the shorter array is stored and old row 1 is returned. An index past the
		// end throws ArrayIndexOutOfBoundsException naming the current length.
		String[][] oldProps = getUserDefinedProperty();
		if (oldProps != null && index <= oldProps.length) {
			String[][] newProps = new String[oldProps.length - 1][2];
			System.arraycopy(oldProps, 0, newProps, 0, index - 1);
			System.arraycopy(oldProps, index, newProps, index - 1, oldProps.length - index);
			setUserDefinedProperty(newProps);
			return  oldProps[index - 1];
		} else {
			throw new ArrayIndexOutOfBoundsException("max index is " + (oldProps == null ? 0 : oldProps.length));
		}
	}

	/**
	 * 根据propName移除自定义属性
	 * @param propName
	 */
	public String[][] RemoveUserDefinedProperty(String propName) {
		// Splits rows on whether element 0 equals propName per StringUtil.equals: non-matching
		// rows are stored back and matching ones are returned. For example, rows {a,1},{b,2},{a,3}
		// with propName a leave {b,2} stored and return {a,1},{a,3}; when nothing matches, an
		// empty array is returned.
		String[][] oldProps = getUserDefinedProperty();
		List<String[]> list = new ArrayList<String[]>(2);
		List<String[]> result = new ArrayList<String[]>(2);
		if (oldProps != null) {
			for (int i = 0; i < oldProps.length; i++) {
				String[] a = oldProps[i];
				if (!StringUtil.equals(a[0] , propName)) {
					list.add(a);
				} else {
					result.add(a);
				}
			}
		}

		if (result != null) {
			setUserDefinedProperty(list.toArray(new String[list.size()][]));
		}
		return result.toArray(new String[result.size()][]);
	}
}
