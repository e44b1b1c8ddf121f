/*
 * Names a data source, catalog and schema, plus an array of DynamicTableFilterBean used to pick
 * tables from it. clone copies the bean through the superclass, then builds a new array holding a
 * clone of each filter and sets it on the copy. As a result, the copy and the original do not
 * share the filters array object.
 */
package com.norrolix.etl.api.model;

public class DynamicTableSetBean extends BaseBean {
    private static final long serialVersionUID = -7794030459781095243L;

    private String dataSourceName;
    private String catalogName;
    private String schemaName;
    private DynamicTableFilterBean[] filters;

    public String getDataSourceName() {
        return dataSourceName;
    }

    public void setDataSourceName(String dataSourceName) {
        this.dataSourceName = dataSourceName;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getSchemaName() {
        return schemaName;
    }

    public void setSchemaName(String schemaName) {
        this.schemaName = schemaName;
    }

    public DynamicTableFilterBean[] getFilters() {
        return filters;
    }

    public void setFilters(DynamicTableFilterBean[] filters) {
        this.filters = filters;
    }


    public DynamicTableSetBean clone() {
        DynamicTableSetBean ts =  (DynamicTableSetBean) super.clone();
        // A null array is left as super.clone returned it, and a null element inside a non-null
        // array throws NullPointerException in the loop below.
        if (this.filters != null) {
            // The new array has the same length and order as the original, so filter positions are
            // preserved.
            DynamicTableFilterBean[] newFilters = new DynamicTableFilterBean[filters.length];
            for (int i = 0; i < newFilters.length; i++) {
                newFilters[i] = this.filters[i].clone();
            }
            ts.setFilters(newFilters);
        }
        return ts;
    }


}
