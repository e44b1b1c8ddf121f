/*
 * Fixed version labels for each runtime component, plus a build label. Every component shares the
 * same version text, STANDALONE adds a prefix word to it, and BUILD is kept separate.
 */
package com.norrolix.etl.api;

/**
 * 版本定义
 * 
 */
public class Version
{
    public final static String MANAGER = "V5.0.3.11";
    public final static String SCHEDULER = "V5.0.3.11";
    public final static String CONTROLLER = "V5.0.3.11";
    public final static String NATIVE_EXECUTOR = "V5.0.3.11";
    public final static String SPARK_EXECUTOR = "V5.0.3.11";
    public final static String YARN_EXECUTOR = "V5.0.3.11";
    public final static String FLINK_EXECUTOR = "V5.0.3.11";
    public final static String SPARK_DRIVER = "V5.0.3.11";
    public final static String STANDALONE = "Standalone V5.0.3.11";
    public final static String BUILD = "2022.07.18-111696";
}
