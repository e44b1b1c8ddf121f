/*
 * Declares an empty bean type that only adds a fixed serialVersionUID to BaseBean.
 */
package com.norrolix.etl.api.model.impexp;

import com.norrolix.etl.api.model.BaseBean;

public class ObjectImpExpBean extends BaseBean
{

	private static final long serialVersionUID = 7528106506531533364L;

}
