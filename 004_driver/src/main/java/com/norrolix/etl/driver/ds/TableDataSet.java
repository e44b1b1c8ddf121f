/*
 * Models a database table as a dataset and derives change-capture (CDC) companions from it. Three
 * builders each clone the table's DataSetBean into a CDC bean: trigger (type 8), shadow (type 10)
 * or Mlog (type 33). Each prepends bookkeeping columns, copies every base column as nullable with
 * a fresh id, and files the bean under the schema's "cdcs" directory found by getCdcsDirId.
 * addCDCDataSet posts such a bean to the server and wraps it in the matching CDCDataSet subclass,
 * and getCDCDataSets fetches this table's existing ones and wraps them the same way. Native type
 * names and table lists come from the server through the data source's Connection.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;
import com.norrolix.etl.api.model.DirBean;
import com.norrolix.etl.api.model.IndexBean;
import com.norrolix.etl.api.model.IndexColumnBean;
import com.norrolix.etl.api.model.PrimaryKeyBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.api.util.IdGenerator;
import com.norrolix.etl.driver.Connection;
import com.norrolix.etl.driver.Dir;
import com.norrolix.etl.driver.ETLDriverException;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TableDataSet extends DatabaseDataSet {

    public TableDataSet(DatabaseDataSource dataSource) {
        this(new DataSetBean(),dataSource);
    }

    /**
     * Forces dataset type 1 onto the bean, overwriting whatever type it carried.
     */
    public TableDataSet(DataSetBean dataSetBean, DatabaseDataSource dataSource) {
        super(dataSetBean, dataSource);
        setDataSetType((short) 1);
    }

	/**
	 * Unlike the DatabaseDataSource overload, this leaves the bean's dataset type untouched, so
	 * the caller's bean must already carry the type it needs.
	 */
	public TableDataSet(DataSetBean dataSetBean, DataSource dataSource) {
		super(dataSetBean, dataSource);
	}

    public CDCDataSet addCDCDataSet(DataSetBean cdcDataSetBean){
        // The server answers with a Boolean, and false means the add was refused, which becomes an
        // ETLDriverException naming the dataset. The type check below runs only after the server
        // has accepted the bean, so a bean with an unknown type is still posted before the
        // exception is raised.
        Boolean result = getDataSource().getConnection().post("/api/dataset/cdc/add",cdcDataSetBean, Boolean.class);
        if(!result){
            throw new ETLDriverException("add cdc error"+cdcDataSetBean.getDataSetName());
        }
        if(cdcDataSetBean.getDataSetType() == 8){
            return new TriggerCDCDataSet(cdcDataSetBean,this);
        }else if(cdcDataSetBean.getDataSetType() == 10){
            return new ShadowCDCDataSet(cdcDataSetBean,this);
        }else if(cdcDataSetBean.getDataSetType() == 33){
            return new MlogCDCDataSet(cdcDataSetBean,this);
        }else{
            throw new ETLDriverException("Invalid cdc type");
        }
    }

    /**
     * Returns a new bean that has not been sent to the server; pass it to addCDCDataSet to
     * register it. Columns come out as CDC_ID, CDC_OPT, then every base column in order, so a base
     * table with columns A, B yields CDC_ID, CDC_OPT, A, B.
     */
    public  DataSetBean createDefaultTriggerCDCDataSetBean(){
        DataSetBean baseDataSetBean = getDataSetBean();
        ColumnBean[] columnBeans =  baseDataSetBean.getColumns();
        List<ColumnBean> cdcColumnList = new ArrayList<ColumnBean>();
        String[] columnNames = new String[columnBeans.length];
        //Matched types
        String dbType = getDataSource().getDataSourceBean().getProperty("DB_TYPE");
        // Each call is a round trip to the server, which maps the generic names Long and String to
        // native type names for the DB_TYPE of this data source.
        String cdcIdTypeName = getNativeTypeName(dbType, "Long", 0, 0);
        String cdcOptTypeName = getNativeTypeName(dbType, "String", 0, 0);
        //CDC ID
        ColumnBean cdcIdColumn = new ColumnBean();
        cdcIdColumn.setName("CDC_ID");
        cdcIdColumn.setDataType(DataType.Long);
        cdcIdColumn.setType(Types.BIGINT);
        cdcIdColumn.setTypeName(cdcIdTypeName);
        cdcIdColumn.setPrecision(19);
        cdcIdColumn.setScale(0);
        cdcIdColumn.setNullable(false);
        cdcColumnList.add(cdcIdColumn);
        //CDC OPT
        ColumnBean cdcOptColumn = new ColumnBean();
        cdcOptColumn.setName("CDC_OPT");
        cdcOptColumn.setDataType(DataType.String);
        cdcOptColumn.setType(Types.VARCHAR);
        cdcOptColumn.setTypeName(cdcOptTypeName);
        cdcOptColumn.setPrecision(2);
        cdcOptColumn.setScale(0);
        cdcOptColumn.setNullable(false);
        cdcColumnList.add(cdcOptColumn);
        //INSERT columns
        for(int i=0;i< columnBeans.length;i++){
            columnNames[i] = columnBeans[i].getColumnName();
            // The clone and fresh id keep the CDC bean's column list separate from the base bean's
            // columns. Each copy is made nullable and non-identity whatever the base column's
            // settings were.
            ColumnBean columnBean = columnBeans[i].clone();
            columnBean.setId(IdGenerator.generate());
            columnBean.setIdentity(false);
            columnBean.setNullable(true);
            cdcColumnList.add(columnBean);
        }
        //CDC dataset bean
        DataSetBean triggerCDCDataSetBean = baseDataSetBean.clone();
        triggerCDCDataSetBean.setDataSetName(baseDataSetBean.getDataSetName()+"_TRIGGER_CDC");
        triggerCDCDataSetBean.setDataSetType((short) 8);
        triggerCDCDataSetBean.setId(IdGenerator.generate());
        triggerCDCDataSetBean.setForeignKeies(null);
        triggerCDCDataSetBean.setIndexes(null);
        triggerCDCDataSetBean.setDirId(getCdcsDirId());
        triggerCDCDataSetBean.setColumns(cdcColumnList.toArray(new ColumnBean[cdcColumnList.size()]));
        //CDC primary key
        PrimaryKeyBean primaryKeyBean = new PrimaryKeyBean();
        // The primary key spans both bookkeeping columns, and its name embeds the freshly
        // generated id, so it differs for each CDC dataset.
        primaryKeyBean.setIndexName("PrimaryKey_" + triggerCDCDataSetBean.getId());
        primaryKeyBean.setIndexColumns(new IndexColumnBean[]{new IndexColumnBean(),new IndexColumnBean()});
        primaryKeyBean.getIndexColumns()[0].setColumnName("CDC_ID");
        primaryKeyBean.getIndexColumns()[1].setColumnName("CDC_OPT");
        triggerCDCDataSetBean.setPrimaryKey(primaryKeyBean);
        //CDC properties
        triggerCDCDataSetBean.setProperty("NEED_INIT_CDC","true");
        triggerCDCDataSetBean.setProperty("NEED_DUPLEX_SYNC","false");
        // The check and UO lists both hold every base column name, in column order.
        triggerCDCDataSetBean.setProperty("CHECK_COLUMN_NAMES",columnNames);
        triggerCDCDataSetBean.setProperty("UO_COLUMN_NAMES",columnNames);
        triggerCDCDataSetBean.setProperty("TRIGGER_NAME",baseDataSetBean.getDataSetName()+"_CDC_TG");
        triggerCDCDataSetBean.setProperty("BASE_DATASET_ID",String.valueOf(baseDataSetBean.getId()));
        triggerCDCDataSetBean.setProperty("BASE_DATASET_NAME",baseDataSetBean.getDataSetName());
        triggerCDCDataSetBean.setProperty("BASE_DATASET_SCHEMA_NAME",baseDataSetBean.getSchemaName());
        triggerCDCDataSetBean.setProperty("CDC_ID_COLUMN_NAME","CDC_ID");
        triggerCDCDataSetBean.setProperty("CDC_OPT_COLUMN_NAME","CDC_OPT");
        return triggerCDCDataSetBean;
    }

    /**
     * Uses the same column layout and primary key as the trigger builder. It adds position column
     * names taken from the base table's key, and a UO list that merges the position and check
     * columns.
     */
    public DataSetBean createDefaultShadowCDCDataSetBean(){
        DataSetBean baseDataSetBean = getDataSetBean();
        ColumnBean[] columnBeans =  baseDataSetBean.getColumns();
        List<ColumnBean> cdcColumnList = new ArrayList<ColumnBean>();
        String[] columnNames = new String[columnBeans.length];
        //Matched types
        String dbType = getDataSource().getDataSourceBean().getProperty("DB_TYPE");
        String cdcIdTypeName = getNativeTypeName(dbType, "Long", 0, 0);
        String cdcOptTypeName = getNativeTypeName(dbType, "String", 0, 0);
        //CDC ID
        ColumnBean cdcIdColumn = new ColumnBean();
        cdcIdColumn.setName("CDC_ID");
        cdcIdColumn.setDataType(DataType.Long);
        cdcIdColumn.setType(Types.BIGINT);
        cdcIdColumn.setTypeName(cdcIdTypeName);
        cdcIdColumn.setPrecision(19);
        cdcIdColumn.setScale(0);
        cdcIdColumn.setNullable(false);
        cdcColumnList.add(cdcIdColumn);
        //CDC OPT
        ColumnBean cdcOptColumn = new ColumnBean();
        cdcOptColumn.setName("CDC_OPT");
        cdcOptColumn.setDataType(DataType.String);
        cdcOptColumn.setType(Types.VARCHAR);
        cdcOptColumn.setTypeName(cdcOptTypeName);
        cdcOptColumn.setPrecision(2);
        cdcOptColumn.setScale(0);
        cdcOptColumn.setNullable(false);
        cdcColumnList.add(cdcOptColumn);
        //INSERT columns
        for(int i=0;i< columnBeans.length;i++){
            columnNames[i] = columnBeans[i].getColumnName();
            ColumnBean columnBean = columnBeans[i].clone();
            columnBean.setId(IdGenerator.generate());
            columnBean.setIdentity(false);
            columnBean.setNullable(true);
            cdcColumnList.add(columnBean);
        }
        String[] checkColumnNames = columnNames;
        String[] uoColumnNames = columnNames;
        //PositionColumnNames
        String[] positionColumnNames = null;
        PrimaryKeyBean primaryKey = baseDataSetBean.getPrimaryKey();
        IndexColumnBean[] indexColumns = null;
        // Position columns come from the primary key if there is one, otherwise from the first
        // unique index in declaration order; non-unique indexes are ignored.
        if(primaryKey != null){
            indexColumns = primaryKey.getIndexColumns();
        }else{
            IndexBean[] indexs = baseDataSetBean.getIndexes();
            if(indexs != null){
                for(int i=0;i<indexs.length;i++){
                    if(indexs[i].isUnique()){
                        indexColumns = indexs[i].getIndexColumns();
                        break;
                    }
                }
            }
        }
        if(indexColumns != null){
            positionColumnNames = new String[indexColumns.length];
            for(int i=0;i<indexColumns.length;i++){
                positionColumnNames[i] = indexColumns[i].getColumnName();
            }
        }
        // With neither a primary key nor a unique index, the first base column is used. A base
        // table with no columns makes columnNames[0] throw ArrayIndexOutOfBoundsException.
        if(positionColumnNames == null){
            positionColumnNames = new String[]{columnNames[0]};
        }
        //UoColumnNames
        ArrayList<String> positionColumnNameList = new ArrayList<String>(Arrays.asList(positionColumnNames));
        ArrayList<String> checkColumnNameList = new ArrayList<String>(Arrays.asList(checkColumnNames));
        ArrayList<String> uoColumnNameList = new ArrayList<String>(Arrays.asList(uoColumnNames));
        positionColumnNameList.removeAll(uoColumnNameList);
        checkColumnNameList.removeAll(uoColumnNameList);
        uoColumnNameList.addAll(positionColumnNameList);
        uoColumnNameList.addAll(checkColumnNameList);
        //CDC dataset bean
        DataSetBean shadowCDCDataSetBean = baseDataSetBean.clone();
        // The base dataset name plus _SHADOW_CDC becomes the table name of the CDC bean.
        shadowCDCDataSetBean.setTableName(baseDataSetBean.getDataSetName()+"_SHADOW_CDC");
        shadowCDCDataSetBean.setDataSetType((short) 10);
        shadowCDCDataSetBean.setId(IdGenerator.generate());
        shadowCDCDataSetBean.setSchemaName(baseDataSetBean.getSchemaName());
        shadowCDCDataSetBean.setForeignKeies(null);
        shadowCDCDataSetBean.setIndexes(null);
        shadowCDCDataSetBean.setDirId(getCdcsDirId());
        shadowCDCDataSetBean.setColumns(cdcColumnList.toArray(new ColumnBean[cdcColumnList.size()]));
        //CDC primary key
        PrimaryKeyBean primaryKeyBean = new PrimaryKeyBean();
        primaryKeyBean.setIndexName("PrimaryKey_" + shadowCDCDataSetBean.getId());
        primaryKeyBean.setIndexColumns(new IndexColumnBean[]{new IndexColumnBean(),new IndexColumnBean()});
        primaryKeyBean.getIndexColumns()[0].setColumnName("CDC_ID");
        primaryKeyBean.getIndexColumns()[1].setColumnName("CDC_OPT");
        shadowCDCDataSetBean.setPrimaryKey(primaryKeyBean);
        //CDC properties
        shadowCDCDataSetBean.setProperty("NEED_INIT_CDC","true");
        shadowCDCDataSetBean.setProperty("POSITION_COLUMN_NAMES",positionColumnNames);
        shadowCDCDataSetBean.setProperty("CHECK_COLUMN_NAMES",checkColumnNames);
        shadowCDCDataSetBean.setProperty("UO_COLUMN_NAMES",uoColumnNameList.toArray(new String[uoColumnNameList.size()]));
        shadowCDCDataSetBean.setProperty("BASE_DATASET_ID",String.valueOf(baseDataSetBean.getId()));
        shadowCDCDataSetBean.setProperty("BASE_DATASET_NAME",baseDataSetBean.getDataSetName());
        shadowCDCDataSetBean.setProperty("BASE_DATASET_SCHEMA_NAME",baseDataSetBean.getSchemaName());
        shadowCDCDataSetBean.setProperty("CDC_ID_COLUMN_NAME","CDC_ID");
        shadowCDCDataSetBean.setProperty("CDC_OPT_COLUMN_NAME","CDC_OPT");
        // The shadow table sits in the base schema and is named after the base dataset with a
        // _SHADOW suffix, which is distinct from the _SHADOW_CDC table name set above.
        shadowCDCDataSetBean.setProperty("SHADOW_SCHEMA_NAME",baseDataSetBean.getSchemaName());
        shadowCDCDataSetBean.setProperty("SHADOW_TABLE_NAME",baseDataSetBean.getDataSetName()+"_SHADOW");
        return shadowCDCDataSetBean;
    }

    /**
     * Unlike the other builders, this one uses fixed type names, sends no native type lookup to
     * the server, and sets no primary key. Three leading columns, SEQUENCE$$, DMLTYPE$$ and
     * OLD_NEW$$, go ahead of the cloned base columns.
     */
    public  DataSetBean createDefaultMlogCDCDataSetBean(){
        DataSetBean baseDataSetBean = getDataSetBean();
        List<ColumnBean> cdcColumnList = new ArrayList<ColumnBean>();
        //SEQUENCE$$
        ColumnBean sequenceColumn = new ColumnBean();
        sequenceColumn.setName("SEQUENCE$$");
        sequenceColumn.setDataType(DataType.Long);
        sequenceColumn.setType(Types.BIGINT);
        sequenceColumn.setTypeName("NUMBER");
        sequenceColumn.setPrecision(38);
        sequenceColumn.setScale(0);
        sequenceColumn.setNullable(false);
        cdcColumnList.add(sequenceColumn);
        //DMLTYPE$$
        ColumnBean dmltypeColumn = new ColumnBean();
        dmltypeColumn.setName("DMLTYPE$$");
        dmltypeColumn.setDataType(DataType.String);
        dmltypeColumn.setType(Types.VARCHAR);
        dmltypeColumn.setTypeName("VARCHAR2");
        dmltypeColumn.setPrecision(1);
        dmltypeColumn.setScale(0);
        dmltypeColumn.setNullable(false);
        cdcColumnList.add(dmltypeColumn);
        //OLD_NEW$$
        ColumnBean oldnewColumn = new ColumnBean();
        oldnewColumn.setName("OLD_NEW$$");
        oldnewColumn.setDataType(DataType.String);
        oldnewColumn.setType(Types.VARCHAR);
        oldnewColumn.setTypeName("VARCHAR2");
        oldnewColumn.setPrecision(1);
        oldnewColumn.setScale(0);
        oldnewColumn.setNullable(false);
        cdcColumnList.add(oldnewColumn);
        //BASE COLUMNS
        String hasBigField = "false";
        ColumnBean[] baseColumns = baseDataSetBean.getColumns();
        for(int i=0;i<baseColumns.length;i++){
            ColumnBean columnBean = baseColumns[i].clone();
            String typeName = columnBean.getTypeName();
            if(StringUtil.equals(typeName,"CLOB") || StringUtil.equals(typeName,"BLOB")){
                hasBigField = "true";
            }
            columnBean.setId(IdGenerator.generate());
            columnBean.setIdentity(false);
            columnBean.setNullable(true);
            cdcColumnList.add(columnBean);
        }
        // Truncated names get a numeric suffix until they no longer clash with an existing table
        String mlogCDCName = "MLOG$_"+baseDataSetBean.getDataSetName();
        // Names of 26 characters or fewer are used as they are, without consulting existing
        // tables. Longer names are cut to 26, and only then is the data source asked for the
        // tables in the base catalog and schema, which requires a DatabaseDataSource.
        if(mlogCDCName.length() > 26){
            mlogCDCName = mlogCDCName.substring(0,26);
            if(!(getDataSource() instanceof DatabaseDataSource)){
                throw new ETLDriverException("datasource not instance of DatabaseDataSource");
            }
            DatabaseDataSource databaseDataSource = (DatabaseDataSource)getDataSource();
            List<String> existingTables = Arrays.asList(databaseDataSource.getTables(baseDataSetBean.getCatalogName(),baseDataSetBean.getSchemaName()));
            if(existingTables.contains(mlogCDCName)){
                int suffix = 1;
                // Because of the post-increment, the loop exits with suffix one past the free
                // number, hence suffix-1 below. Example: with T, T1 and T2 taken, it tests T1, T2,
                // then T3, which is free, ends with suffix 4 and picks T3.
                while(existingTables.contains(mlogCDCName + String.valueOf(suffix++))){
                }
                mlogCDCName = mlogCDCName + String.valueOf(suffix-1);
            }
        }
        //CDC dataset bean
        DataSetBean mlogCDCDataSetBean = baseDataSetBean.clone();
        mlogCDCDataSetBean.setTableName(mlogCDCName);
        mlogCDCDataSetBean.setDataSetType((short) 33);
        mlogCDCDataSetBean.setId(IdGenerator.generate());
        mlogCDCDataSetBean.setForeignKeies(null);
        // No primary key, foreign keys or indexes are carried over to the log bean.
        mlogCDCDataSetBean.setPrimaryKey(null);
        mlogCDCDataSetBean.setIndexes(null);
        mlogCDCDataSetBean.setDirId(getCdcsDirId());
        mlogCDCDataSetBean.setColumns(cdcColumnList.toArray(new ColumnBean[cdcColumnList.size()]));
        //CDC properties
        mlogCDCDataSetBean.setProperty("BASE_DATASET_ID",String.valueOf(baseDataSetBean.getId()));
        mlogCDCDataSetBean.setProperty("BASE_DATASET_NAME",baseDataSetBean.getDataSetName());
        mlogCDCDataSetBean.setProperty("NEED_INIT_CDC","true");
        mlogCDCDataSetBean.setProperty("BASE_TABLE_CONTAINING_BIG_FIELD",hasBigField);
        return mlogCDCDataSetBean;
    }

    /**
     * Fetches the CDC beans whose base is this table's id, and a null reply yields an empty array.
     * A bean of any type other than 8, 10 or 33 leaves its slot null instead of raising an
     * exception as addCDCDataSet does.
     */
    public CDCDataSet[] getCDCDataSets(){
        Connection connection =  getDataSource().getConnection();
        long baseDataSetId = getDataSetBean().getId();
        List<DataSetBean> cdcDataSetBeans = connection.getList("/api/database/table/cdc?baseDataSetId=" + baseDataSetId,DataSetBean.class);
        if(cdcDataSetBeans == null){
            return new CDCDataSet[0];
        }
        CDCDataSet[] cdcDataSets = new CDCDataSet[cdcDataSetBeans.size()];
        for(int i=0;i<cdcDataSets.length;i++){
            DataSetBean cdcDataSetBean = cdcDataSetBeans.get(i);
            if(cdcDataSetBean.getDataSetType() == 8){
                cdcDataSets[i] = new TriggerCDCDataSet(cdcDataSetBean,this);
            }else if(cdcDataSetBean.getDataSetType() == 10){
                cdcDataSets[i] = new ShadowCDCDataSet(cdcDataSetBean,this);
            }else if(cdcDataSetBean.getDataSetType() == 33){
                cdcDataSets[i] = new MlogCDCDataSet(cdcDataSetBean,this);
            }
        }
        return cdcDataSets;
    }

    /**
     * Matches each requested name against the table's columns case-insensitively and records the
     * column's own spelling. Names with no match are dropped silently, and a name repeated in the
     * input is added twice. The index name is the table name, then _INDEX_, then a generated id.
     */
    public IndexBean createUniqueIndexBean(String[] columnNames){
        List<IndexColumnBean> list = new ArrayList<IndexColumnBean>(0);
        ColumnBean[] cols = getDataSetBean().getColumns();
        int len = columnNames.length;
        for (int i = 0; i < len; i++) {
            for (int j = 0; j < cols.length; j++) {
                if(cols[j].getName().equalsIgnoreCase(columnNames[i])){
                    IndexColumnBean indexColumn = new IndexColumnBean();
                    indexColumn.setColumnName(cols[j].getName());
                    list.add(indexColumn);
                    break;
                }
            }
        }
        IndexBean indexBean = new IndexBean();
        indexBean.setIndexName(getDataSetBean().getTableName() + "_INDEX_"+IdGenerator.generate());
        indexBean.setUnique(true);
        indexBean.setIndexColumns(list.toArray(new IndexColumnBean[list.size()]));
        return indexBean;
    }

    /**
     * Sends a GET with the parameters joined into the query string as given, and returns the
     * server's answer as the native type name.
     */
    private String getNativeTypeName(String dbType, String typeName, int precision, int scale){
        return getDataSource().getConnection().get(
                "/api/database/native/typename?dbType=" + dbType + "&typeName=" + typeName
                        + "&precision=" + precision + "&scale=" + scale, String.class);
    }

    /**
     * 获取cdcs目录
     * @return cdcs目录ID
     */
    private long getCdcsDirId(){
        // Climbs from the base dataset's directory to its parent, taken as the schema directory,
        // then returns the first child named cdcs; if none exists an ETLDriverException is thrown.
        // Both lookups start from a root Dir built with null arguments.
        DataSetBean baseDataSetBean = getDataSetBean();
        Dir rootDir = new Dir(getDataSource().getConnection(), null, null);
        Dir tablesDir = rootDir.findChildDir(baseDataSetBean.getDirId());
        Dir schemaDir = rootDir.findChildDir(tablesDir.getDirBean().getParentId());
        Dir[] dirsInSchema = schemaDir.getChildDirs();
        for (Dir dir : dirsInSchema) {
            DirBean dirBean = dir.getDirBean();
            String dirName = dirBean.getDirName();
            if(StringUtil.equals(dirName,"cdcs")){
                return dirBean.getId();
            }
        }
        throw new ETLDriverException("get cdcs dir error");
    }


    /**
     * Reads and writes the table name directly on the inherited dataSetBean field.
     */
    public void setTableName(String tableName) {
        dataSetBean.setTableName(tableName);
    }

    public String getTableName() {
        return dataSetBean.getTableName();
    }
}
