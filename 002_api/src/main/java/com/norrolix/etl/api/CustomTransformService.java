/*
 * Returns the properties of a named transform of a given type as string arrays.
 */
package com.norrolix.etl.api;

import java.util.List;

public interface CustomTransformService {

	public List<String []> getTransformProperty(String transformName,String type);
	
}
