/*
 * Carries the lookup caches of an export as one array.
 */
package com.norrolix.etl.api.model.impexp;

import com.norrolix.etl.api.model.DataSetLookupCacheBean;

public class LookupCachesImpExpBean extends ObjectImpExpBean
{
	private static final long serialVersionUID = -4962232028814202899L;
	/**
	 * Starts as an empty array rather than null, so a bean that was never filled yields zero
	 * caches; passing null to setLookupCacheBeans undoes that.
	 */
	private DataSetLookupCacheBean[] lookupCacheBeans = new DataSetLookupCacheBean[0];

	public void setLookupCacheBeans(DataSetLookupCacheBean[] lookupCacheBeans)
	{
		this.lookupCacheBeans = lookupCacheBeans;
	}

	public DataSetLookupCacheBean[] getLookupCacheBeans()
	{
		return lookupCacheBeans;
	}
}
