/*
 * Configures a lookup that adds columns to each input row from a cached reference data set, chosen
 * by cache id. The cache is matched through key-column mappings, and outputs are picked by
 * RefOutputColumnBean entries. doValidate and transferColumn each fetch the cache definition
 * through the service locator. doValidate checks the mappings against the cache's key and output
 * names and against the input columns. transferColumn also loads the reference data set to build
 * the output column list. The clone copies both mapping arrays element by element.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.common.service.locator.ServiceLocator;
import com.norrolix.etl.api.DataSetLookupCacheService;
import com.norrolix.etl.api.DataSourceService;
import com.norrolix.etl.api.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.api.model.DataSetLookupCacheBean;
import com.norrolix.etl.api.model.KeyColumnMapBean;
import com.norrolix.etl.api.model.RefOutputColumnBean;

import java.util.ArrayList;
import java.util.List;

public class DataSetLookupRuleBean extends TransformRuleBean {
	
	private static final long serialVersionUID = -5159698386807224865L;
	
	/**
	 * -1 means no cache is selected; both doValidate and transferColumn branch on this value.
	 */
	private long dataSetLookupCacheId = -1;
	
	private boolean autoFillCache = false;
	
	private boolean autoRefreshCache = false;
	
	private KeyColumnMapBean[] keyColumnMapBeans = null;
	
	private RefOutputColumnBean[] refOutputColumnBeans = null;
	
	private boolean emptyMappingPolicy = true;

	public long getDataSetLookupCacheId() {
		return dataSetLookupCacheId;
	}

	public void setDataSetLookupCacheId(long dataSetLookupCacheId) {
		this.dataSetLookupCacheId = dataSetLookupCacheId;
	}

	public boolean isAutoFillCache() {
		return autoFillCache;
	}

	public void setAutoFillCache(boolean autoFillCache) {
		this.autoFillCache = autoFillCache;
	}

	public boolean isAutoRefreshCache() {
		return autoRefreshCache;
	}

	public void setAutoRefreshCache(boolean autoRefreshCache) {
		this.autoRefreshCache = autoRefreshCache;
	}

	public KeyColumnMapBean[] getKeyColumnMapBeans() {
		return keyColumnMapBeans;
	}

	public void setKeyColumnMapBeans(KeyColumnMapBean[] keyColumnMapBeans) {
		this.keyColumnMapBeans = keyColumnMapBeans;
	}

	public RefOutputColumnBean[] getRefOutputColumnBeans() {
		return refOutputColumnBeans;
	}

	public void setRefOutputColumnBeans(RefOutputColumnBean[] refOutputColumnBeans) {
		this.refOutputColumnBeans = refOutputColumnBeans;
	}

	public boolean isEmptyMappingPolicy() {
		return emptyMappingPolicy;
	}

	public void setEmptyMappingPolicy(boolean emptyMappingPolicy) {
		this.emptyMappingPolicy = emptyMappingPolicy;
	}
	
	/**
	 * super.clone copies the array references, so both arrays are rebuilt with cloned elements.
	 * This lets edits to the clone's mappings leave the original untouched. A null array stays
	 * null in the clone.
	 */
	@Override
	public DataSetLookupRuleBean clone(){
		DataSetLookupRuleBean dataSetLookupRuleBean = (DataSetLookupRuleBean)super.clone();
		
		if(keyColumnMapBeans!=null){
			dataSetLookupRuleBean.keyColumnMapBeans = new KeyColumnMapBean[keyColumnMapBeans.length];
			for(int i=0;i<keyColumnMapBeans.length;i++){
				dataSetLookupRuleBean.keyColumnMapBeans[i] = keyColumnMapBeans[i].clone();
			}
		}
		
		if(refOutputColumnBeans!=null){
			dataSetLookupRuleBean.refOutputColumnBeans = new RefOutputColumnBean[refOutputColumnBeans.length];
			for(int i=0;i<refOutputColumnBeans.length;i++){
				dataSetLookupRuleBean.refOutputColumnBeans[i] = refOutputColumnBeans[i].clone();
			}
		}
		
		return dataSetLookupRuleBean;
	}

	@Override
	public String[] doValidate(ColumnBean[] inputColumns) {
		List<String> errors = new ArrayList<String>();
		// An empty input list is reported, but validation continues so cache problems are listed
		// too.
		if(inputColumns==null || inputColumns.length==0){
			errors.add(Messages.DataSetLookupRuleBean_InputColsNotConfiged);
		}
		if(dataSetLookupCacheId==-1){
			errors.add(Messages.DataSetLookupRuleBean_DataSetLookupCacheNotConfiged);
		}
		else{
			DataSetLookupCacheBean lookupCacheBean = null;
			// Any failure finding the service or the cache is swallowed. lookupCacheBean then
			// stays null, and this is reported as an invalid cache in the else branch below.
			try{
				DataSetLookupCacheService lookupCacheService = (DataSetLookupCacheService)ServiceLocator.getService("DataSetLookupCacheService");
				lookupCacheBean = lookupCacheService.findLookupCacheBean(dataSetLookupCacheId);
			}
			catch(Exception e){
				
			}
			if(lookupCacheBean!=null){
				if(keyColumnMapBeans==null || keyColumnMapBeans.length==0){
					errors.add(Messages.DataSetLookupRuleBean_LookupMatchColumnsNotConfiged);
				}
				else{
					String[] keyColumnNames = lookupCacheBean.getKeyColumnNames();
					// Every cache key column must be the refColumnName of at least one mapping.
					// Only one error is added, at the first unmapped key.
					for(String keyColumnName:keyColumnNames){
						boolean found = false;
						for(KeyColumnMapBean keyColumnMapBean:keyColumnMapBeans){
							if(keyColumnName.equals(keyColumnMapBean.getRefColumnName())){
								found = true;
								break;
							}
						}
						if(!found){
							errors.add(Messages.DataSetLookupRuleBean_InvalidLookupMatchColumnsConfiguration);
							break;
						}
					}
					// Each mapping must name an existing input column (checked only when inputs
					// exist) and a cache key column. Each failure adds the same message again, so
					// the list can hold duplicates. Example: keys [id], inputs [x], mappings x→id
					// and y→code give two messages, one for the missing input y and one because
					// code is not a key.
					for(KeyColumnMapBean keyColumnMapBean:keyColumnMapBeans){
						if(inputColumns!=null && inputColumns.length>0){
							boolean inputFound = false;
							for(ColumnBean inputColumn:inputColumns){
								if(inputColumn.getName().equals(keyColumnMapBean.getInputColumnName())){
									inputFound = true;
									break;
								}
							}
							if(!inputFound){
								errors.add(Messages.DataSetLookupRuleBean_InvalidLookupMatchColumnsConfiguration);
							}
						}
						boolean refFound = false;
						for(String keyColumnName:keyColumnNames){
							if(keyColumnName.equals(keyColumnMapBean.getRefColumnName())){
								refFound = true;
								break;
							}
						}
						if(!refFound){
							errors.add(Messages.DataSetLookupRuleBean_InvalidLookupMatchColumnsConfiguration);
						}
					}
				}
				
				// Output selections are checked even when the key mappings failed. One error is
				// added at the first selection whose name is not among the cache's output columns.
				String[] outputColumnNames = lookupCacheBean.getOutputColumnNames();
				RefOutputColumnBean[] savedRefOutputColumnBeans = refOutputColumnBeans;
				if(savedRefOutputColumnBeans==null){
					savedRefOutputColumnBeans = new RefOutputColumnBean[0];
				}
				for(RefOutputColumnBean savedRefOutputColumnBean:savedRefOutputColumnBeans){
					boolean found = false;
					for(String outputColumnName:outputColumnNames){
						if(outputColumnName.equals(savedRefOutputColumnBean.getName())){
							found = true;
							break;
						}
					}
					if(!found){
						errors.add(Messages.DataSetLookupRuleBean_InvalidReferedOutputColumns);
						break;
					}
				}// end refOutputColumnBeans for
			}// end if (lookupCacheBean!=null)
			else{
				errors.add(Messages.DataSetLookupRuleBean_InvalidDataSetLookupCache);
			}
		}// end else{
		return errors.toArray(new String[errors.size()]);
	}

	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		// Without input columns the result is empty, even when a lookup is configured.
		if(inputColumns==null || inputColumns.length==0){
			return new ColumnBean[0];
		}
		ColumnBean[] refDataSetColumns = new ColumnBean[0];
		// With no cache selected, refDataSetColumns stays empty, so the result below is just the
		// input columns.
		if(dataSetLookupCacheId!=-1){
			DataSetLookupCacheBean lookupCacheBean = null;
			try{
				DataSetLookupCacheService lookupCacheService = (DataSetLookupCacheService)ServiceLocator.getService("DataSetLookupCacheService");
				lookupCacheBean = lookupCacheService.findLookupCacheBean(dataSetLookupCacheId);
			}
			catch(Exception e){
				
			}
			// If the cache cannot be resolved, the result is an empty array rather than the input
			// columns.
			if(lookupCacheBean==null){
				return new ColumnBean[0];
			}
			// This lookup is outside the try block, so exceptions from the data source service
			// propagate to the caller.
			DataSourceService dataSourceService = (DataSourceService)ServiceLocator.getService("DataSourceService");
			DataSetBean refDataSetBean = dataSourceService.findDataSet(lookupCacheBean.getRefDataSetId(), lookupCacheBean.getRefDataSetFullNameWithQuote());
			if(refDataSetBean==null){
				return new ColumnBean[0];
			}
			ColumnBean[] refColumns = refDataSetBean.getColumns();
			String[] outputColumnNames = lookupCacheBean.getOutputColumnNames();
			List<ColumnBean> refOutputColumnList = new ArrayList<ColumnBean>();
			// Keeps the reference data set's columns that the cache exposes as outputs, in the
			// data set's own column order.
			for(ColumnBean refColumn:refColumns){
				String refColumnName = refColumn.getName();
				for(String outputColumnName:outputColumnNames){
					if(refColumnName.equals(outputColumnName)){
						refOutputColumnList.add(refColumn);
						break;
					}
				}
			}//end refColumns foreach
			refDataSetColumns = refOutputColumnList.toArray(new ColumnBean[refOutputColumnList.size()]);
		}// end if(dataSetLookupCacheId!=-1)
		
		RefOutputColumnBean[] savedRefOutputColumnBeans = refOutputColumnBeans;
		if(savedRefOutputColumnBeans==null){
			savedRefOutputColumnBeans = new RefOutputColumnBean[0];
		}
		// The output is every input column in its original order. After them come the selected
		// reference columns, in the configured selection order. A selection with no matching
		// reference column is skipped without error.
		List<ColumnBean> outputColumnList = new ArrayList<ColumnBean>();
		int len = inputColumns.length;
		for(int i=0;i<len;i++){
			outputColumnList.add(inputColumns[i]);
		}
		for(RefOutputColumnBean savedRefOutputColumnBean:savedRefOutputColumnBeans){
			for(ColumnBean refDataSetColumn:refDataSetColumns){
				String columnName = refDataSetColumn.getName();
				if(columnName.equals(savedRefOutputColumnBean.getName())){
					// The copy is renamed to outputName, so setName acts on the clone rather than
					// on the reference data set's column. Example: inputs [id,name] with dept
					// selected as deptName give [id,name,deptName].
					ColumnBean col = refDataSetColumn.clone();
					col.setName(savedRefOutputColumnBean.getOutputName());
					outputColumnList.add(col);
					break;
				}
			}// end refDataSetColumns foreach
		}// end savedRefOutputColumnBeans foreach
		ColumnBean[] columnBeans = outputColumnList.toArray(new ColumnBean[outputColumnList.size()]);
		return columnBeans;
	}

}
