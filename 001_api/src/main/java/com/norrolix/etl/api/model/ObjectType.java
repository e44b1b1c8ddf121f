package com.norrolix.etl.api.model;

/**
 * 系统对象类型定义
 */
public class ObjectType {
    public final static int TRANSFORMATION_DIR = 1; //转换文件夹
    public final static int JOB_DIR = 2; //作业文件夹
    public final static int FUNCTION_DIR = 3; //函数文件夹
    public final static int VARIABLE_DIR = 4; //变量文件夹
    public final static int PROJECT = 1000; //项目
    public final static int TRANSFORMATION = 1001; //转换
    public final static int JOB = 1002; //作业
    public final static int FUNCTION  = 1003; //函数
    public final static int VARIABLE  = 1004; //变量
    public final static int DATASOURCE  = 1005; //数据源
    public final static int DATASET  = 1006;//数据集
    public final static int ACTIVITY  = 1007; //作业或转换算子
    public final static int FLOW = 1008; //算子连线（数据流/控制流）
    public final static int SCHEDULE = 1009; //调度

}
