/*
 * Static helpers that pass lookups to a Connection: the transformations that reference a data set,
 * and a data set resolved by data source, catalog, schema and name.
 */
package com.norrolix.etl.driver;

import com.norrolix.etl.api.model.TransformationBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.driver.ds.DatabaseDataSource;

import java.util.List;

public class ObjectUtils {
    public static List<TransformationBean> findTransformationBeans(Connection connection, Long dataSetId){
        return connection.findTransformationBeansWithRefDataSet(dataSetId);
    }

    public static DataSetBean findDataSetBean(Connection connection, String dataSourceName, String catalogName
            , String schemaName, String dataSetName) {
        DatabaseDataSource databaseDataSource = connection.findDatabaseDataSource(dataSourceName);
        // A missing data source raises ETLDriverException rather than returning null; a missing
        // data set is left to the data source's own lookup.
        if(databaseDataSource == null){
            throw new ETLDriverException("database datasource not exitst: " + dataSourceName);
        }

        return databaseDataSource.findDataSetBean(catalogName, schemaName, dataSetName);
    }

}
