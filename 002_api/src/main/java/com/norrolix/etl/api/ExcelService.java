/*
 * An interface with no members, so implementing it adds no methods to call.
 */
package com.norrolix.etl.api;

public interface ExcelService {

}
