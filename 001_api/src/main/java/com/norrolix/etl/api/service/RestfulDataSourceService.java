/*
 * Declares an interface with no methods at all.
 */
package com.norrolix.etl.api.service;

public interface RestfulDataSourceService {
}
