package com.norrolix.etl.api;

import com.norrolix.etl.api.model.DataSetBean;

public interface DdsService {

	public DataSetBean parseHeader(String path);
}
