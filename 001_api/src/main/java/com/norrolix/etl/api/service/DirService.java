/*
 * Declares a lookup returning the DirBean for a project id.
 */
package com.norrolix.etl.api.service;

import com.norrolix.etl.api.model.DirBean;

public interface DirService {

    DirBean findDir(long projectId);

}
