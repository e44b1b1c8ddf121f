/*
 * Declares a single ping taking no argument and returning nothing.
 */
package com.norrolix.etl.api.service;

public interface NodeService {

    void ping();
}
