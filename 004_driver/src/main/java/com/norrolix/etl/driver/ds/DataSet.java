package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.driver.Connection;
import com.norrolix.etl.driver.ETLDriverException;

/**
 * 数据集类。
 * 提供了数据集操作的接口。
 */
public class DataSet
{
	/**
	 * 数据集的信息。
	 */
	protected DataSetBean dataSetBean;
	
	/**
	 * 此数据集的数据源。
	 */
	protected DataSource dataSource;
	
	/**
	 * 通过DataSetBean来创建实例。
	 * 
	 * @param dataSetBean  数据集的DataSetBean
	 * @param dataSource  此数据集的数据源
	 */
	public DataSet(DataSetBean dataSetBean, DataSource dataSource)
	{
		this.dataSetBean = dataSetBean;
		this.dataSource = dataSource;
		this.dataSetBean.setDataSourceId(this.dataSource.getDataSourceId());
	}
	
	/**
	 * 获取此数据集的数据集信息。
	 * @return 此数据集的数据集信息
	 */
	public DataSetBean getDataSetBean()
	{
		return dataSetBean;
	}
	
	/**
	 * 获取此数据集的数据源。
	 * 
	 * @return 此数据集的数据源
	 */
	public DataSource getDataSource()
	{
		return dataSource;
	}

	/**
	 * 修改此数据集的属性值。
	 * 
	 * @param newDataSetBean  修改后的数据集信息
	 * @return  true-成功；false-失败
	 */
	public boolean modify(DataSetBean newDataSetBean)
	{
		DataSetBean dataSetBean = newDataSetBean;
		try {
			dataSetBean = dataSource.getConnection().post("/api/dataset/modify", newDataSetBean, DataSetBean.class);
		}
		catch(Exception e){
			return false;
		}	
		this.dataSetBean = dataSetBean;
		
		return true;
	}
	
	/**
	 * 填充数据集信息，此处不做处理。
	 * 
	 * @param dataSetBean  填充的数据集
	 * @param fillColumn  是否填充字段信息
	 * @param fillPk  是否填充主键信息
	 * @param fillIndex  是否填充索引信息
	 * 
	 * @return  null
	 */
	public DataSetBean fill(DataSetBean dataSetBean, boolean fillColumn, boolean fillPk, boolean fillIndex)
	{
		return null;
	}
	
	/**
	 * 得到此数据集实际包含的主体数据。
	 * 
	 * @param offset  开始位置
	 * @param size  往后的条数 , 最后一页数据是合法的
	 * @return  此数据集实际包含的字段值
	 */
	public Object[][] getDataSetRows(long offset, int size)
	{
		return null;
	}
	
	/**
	 * 得到此数据集实际包含的所有主体数据的数目。
	 * 
	 * @return  此数据集实际包含的字段值的总个数
	 */
	public long getDataSetRowCount()
	{
		return 0;
	}
	/**
	 * 设置此数据集的名字。
	 *
	 * @param dataSetName  数据集名字
	 */
	public void setDataSetName(String dataSetName)
	{
		dataSetBean.setDataSetName(dataSetName);
	}

	/**
	 * 获得此数据集的名字。
	 * 
	 * @return  此数据集的名字
	 */
	public String getDataSetName()
	{
		return dataSetBean.getDataSetName();
	}

	
	/**
	 * 设置此数据集的描述
	 * 
	 * @param description  此数据集的描述
	 */
	public void setDescription(String description)
	{
		dataSetBean.setDescription(description);
	}

	/**
	 * 获得此数据集的描述。
	 * 
	 * @return  此数据集的描述
	 */
	public String getDescription()
	{
		return dataSetBean.getDescription();
	}
	
	/**
	 * 设置此数据集的字段信息。
	 * 
	 * @param columnBeans  新设置的字段信息
	 */
	public void setColumnBeans(ColumnBean[] columnBeans)
	{
		dataSetBean.setColumns(columnBeans);
	}

	/**
	 * 获得此数据集的字段信息。
	 * 
	 * @return 此数据集的字段信息
	 */
	public ColumnBean[] getColumnBeans()
	{
		return dataSetBean.getColumns();
	}
	
	/**
	 * 设置此数据集的类型。
	 * <p>
	 * 只接受类型值1、2、8、10、33、27、2005、2004，其他值抛出异常。
	 * 
	 * @param dataSetType  此数据集的类型
	 */
	public void setDataSetType(short dataSetType)
	{
		if(dataSetType != 1
				&& dataSetType != 2
				&& dataSetType != 8
				&& dataSetType != 10
				&& dataSetType != 33
				&& dataSetType != 27
				&& dataSetType != 2005
				&& dataSetType != 2004)
			throw new ETLDriverException("unsupport dataSetType:" + dataSetType );
		
		dataSetBean.setDataSetType(dataSetType);
	}

	/**
	 * 得到此数据集的类型。
	 * 
	 * @return  此数据集的类型
	 */
	public short getDataSetType()
	{
		return dataSetBean.getDataSetType();
	}
	
	/**
	 * 设置此数据集所存放目录ID。
	 * 
	 * @param dirId  目录ID
	 */
	public void setDirId(long dirId){
		dataSetBean.setDirId(dirId);
	}

	/**
	 * 得到此数据集所存放的目录ID。
	 * 
	 * @return  此数据集所存放的目录ID
	 */
	public long getDirId(){
		return dataSetBean.getDirId();
	}
	
	/**
	 * 获取数据集属性。
	 * 
	 * @param key  属性key名称
	 * @return 数据集属性值
	 */
	public Object getProperty(String key){
		return dataSetBean.getProperty(key);
	}

	/**
	 * 设置数据集属性。
	 * 
	 * @param key  数据集属性key
	 * @param value  数据集属性值
	 */
	public void setProperty(String key, Object value){
		dataSetBean.setProperty(key, value);
	}
	
	/**
	 * 在连接的工程中创建此数据集。
	 */
	public void create()
	{
		dataSetBean = dataSource.addDataSet(dataSetBean);
	}
	
	/**
	 * 删除服务器上的此数据集信息。
	 * 
	 * @return  true-成功；false-失败
	 */
	public boolean delete()
	{
		Connection connection = dataSource.getConnection();
		String uri = "/api/dataset/delete?dataSetId=" + dataSetBean.getId();
		return connection.delete(uri, Boolean.class);
	}
	
}
