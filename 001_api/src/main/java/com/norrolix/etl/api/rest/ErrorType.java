/*
 * Defines string codes naming error kinds, where each constant's value is spelled the same as its
 * name. As static final Strings set from literals, they are compile-time constants that the
 * compiler copies into every class that uses them.
 */
package com.norrolix.etl.api.rest;

public class ErrorType
{
    /**
     * Because value and name match, INVALID_ID is the string "INVALID_ID" and can be compared
     * against the name text directly. Changing a value requires recompiling callers, which hold
     * copies of the old literal.
     */
    public static final String INVALID_ID = "INVALID_ID";
    public static final String METADB_SERVICE_EXCEPTION = "METADB_SERVICE_EXCEPTION";
    
    public static final String DATASOURCE_ID_EMPTY = "DATASOURCE_ID_EMPTY";
    public static final String DATASOURCE_NOT_EXIST = "DATASOURCE_NOT_EXIST";
    public static final String DATASET_ID_EMPTY = "DATASET_ID_EMPTY";
    public static final String DATASET_NOT_EXIST = "DATASET_NOT_EXIST";
    public static final String DIR_NOT_EXIST = "DIR_NOT_EXIST";
    public static final String PROJECT_NOT_EXIST = "PROJECT_NOT_EXIST";
    public static final String SCHEDULE_NOT_EXIST = "SCHEDULE_NOT_EXIST";
    public static final String TRANSFORMATION_NOT_EXIT = "TRANSFORMATION_NOT_EXIT";
    public static final String JOB_NOT_EXIT = "JOB_NOT_EXIT";
    public static final String FUNCTION_NOT_EXIT = "FUNCTION_NOT_EXIT";
    public static final String FUNCTION_INVALID = "FUNCTION_INVALID";
    public static final String VARIABLE_NOT_EXIT = "VARIABLE_NOT_EXIT";
    public static final String VARIABLE_INVALID = "VARIABLE_INVALID";
    
    public static final String DATAQUALITY = "DATAQUALITY";
    public static final String QUALITYSTAT = "QUALITYSTAT";
    
    /**
     * These codes end in _EXCEPTION, unlike the existence codes above; a code is only a label, and
     * nothing here ties it to an exception class.
     */
    public static final String FLOW_RUN_EXCEPTION = "FLOW_RUN_EXCEPTION";
    public static final String FLOW_SYNC_RUN_EXCEPTION = "FLOW_SYNC_RUN_EXCEPTION";
    public static final String FLOW_ASYNC_RUN_EXCEPTION = "FLOW_ASYNC_RUN_EXCEPTION";
    public static final String FLOW_IS_RUNNING_EXCEPTION = "FLOW_IS_RUNNING_EXCEPTION";
    public static final String FLOW_STOP_EXCEPTION = "FLOW_STOP_EXCEPTION";
    public static final String FLOW_LOG_EXCEPTION = "FLOW_LOG_EXCEPTION";
    public static final String ACTIVITY_LOG_EXCEPTION = "ACTIVITY_LOG_EXCEPTION";
}
