/*
 * Declares database metadata and table operations keyed by a QualityRuleBean instead of a data
 * source bean: listing catalogs, schemas, tables and views, reading column, index and key
 * metadata, paging rows, and creating, clearing or dropping a table described by a DataSetBean.
 */
package com.norrolix.etl.api.service;

import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.ForeignKeyBean;
import com.norrolix.etl.api.model.IndexBean;
import com.norrolix.etl.api.model.PrimaryKeyBean;
import com.norrolix.etl.api.model.dataquality.QualityRuleBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;

public interface DatabaseDataQualityService {
    public DataSetBean[] getDataSetBeans(QualityRuleBean qualityRuleBean);

    public boolean ping(QualityRuleBean qualityRuleBean);

    /**
     * Rows come back as a row-by-column Object matrix; the window is given as a long start and an
     * int end, unlike the start and limit pair taken by DatabaseDataSourceService.browseData.
     */
    public Object[][] browseData(QualityRuleBean qualityRuleBean, DataSetBean beans, long start, int end);

    public String[] getSchemas(QualityRuleBean qualityRuleBean, String catalog);

    public String[] getCatalogs(QualityRuleBean qualityRuleBean);

    public String[] getTables(QualityRuleBean qualityRuleBean, String catalog, String schema);

    public String[] getViews(QualityRuleBean qualityRuleBean, String catalog, String schema);

    void createTable(QualityRuleBean qualityRuleBean, DataSetBean datasetBean);

    ColumnBean[] getColumns(QualityRuleBean qualityRuleBean, DataSetBean datasetBean);

    IndexBean[] getIndexes(QualityRuleBean qualityRuleBean, DataSetBean datasetBean);

    PrimaryKeyBean getPrimaryKey(QualityRuleBean qualityRuleBean, DataSetBean datasetBean);

    ForeignKeyBean[] getForeignKey(QualityRuleBean qualityRuleBean, DataSetBean datasetBean);

    void clearTable(QualityRuleBean qualityRuleBean, DataSetBean target);

    void dropTable(QualityRuleBean qualityRuleBean, DataSetBean target);
}
