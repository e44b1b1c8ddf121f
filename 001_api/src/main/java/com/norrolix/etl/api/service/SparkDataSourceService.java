/*
 * Declares only a listing of supported version strings.
 */
package com.norrolix.etl.api.service;

public interface SparkDataSourceService {

    String[] getSupportedVersions();
}
