package com.norrolix.etl.api.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据流节点单个执行实例过程中的状态信息
 */
public class DataFlowActivityVariableBean extends ActivityVariableBean {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -1572255484883328755L;
    
    /**
     * 输入数据
     */
    protected Map<String, Long> inputCount = new HashMap<String, Long>(0);
    
    /**
     * 输出数据
     */
    protected Map<String, Long> outputCount = new HashMap<String, Long>(0); 

    /** 
     * 导出目标文件名称
     */
    protected String[] fileNames;     
    
    /** 
     * 导出目标文件路径
     */
    protected String[] filePaths;      
    /**
     * 获取输入数据量
     * @return 输入数据量
     */
    public long getInputCount() {
        if(inputCount.isEmpty()) return 0;
        // HashMap has no defined order, so with several inputs this returns an arbitrary one; it
        // is only meaningful for a single input.
        long count = inputCount.values().iterator().next();
        return count < 0 ? 0 : count; // 负数数据量按0返回
    }
    
    /**
     * 获取输入数据量
     * @param inputName 输入名
     * @return 输入数据量
     */
    public long getInputCount(String inputName) {
        Long count = inputCount.get(inputName);
        return count == null || count < 0 ? 0 : count; // 未设置或负数数据量按0返回
    }
 
    /**
     * 设置输入数据量
     * @param inputName 输入名
     * @param count 输入数据量
     */
    public void setInputCount(String inputName, long count) {
        // A second call with the same name replaces the earlier count rather than adding to it.
        inputCount.put(inputName, count);
    }

    /**
     * 获取输出数据量
     * @param outputName 输出名
     * @return 输出数据量
     */
    public long getOutputCount(String outputName) {
        Long count = outputCount.get(outputName);
        // An unset output reads as 0; negative values pass through.
        return count == null ? 0 : count;
    }
    

    /**
     * 获取输出数据量
     * @return 输出数据量
     */
    public long getOutputCount() {
        if (outputCount.isEmpty()) return 0;
        // Same arbitrary pick as getInputCount(), but negative counts are returned as they are,
        // not clamped to 0.
        return outputCount.values().iterator().next(); 
    }
    
    /**
     * 设置输出数据量
     * @param outputName 输出名
     * @param count 输出数据量
     */
    public void setOutputCount(String outputName, long count) {
        outputCount.put(outputName, count);
    }
    
    /**
     * 获取fileNames
     * @return the fileNames
     */
    public String[] getFileNames() {
        return this.fileNames;
    }

    /**
     * 设置fileNames
     * @param fileNames the fileNames to set
     */
    public void setFileNames(String[] fileNames) {
        this.fileNames = fileNames;
    }

    /**
     * 获取filePaths
     * @return the filePaths
     */
    public String[] getFilePaths() {
        return this.filePaths;
    }

    /**
     * 设置filePaths
     * @param filePaths the filePaths to set
     */
    public void setFilePaths(String[] filePaths) {
        this.filePaths = filePaths;
    }

    /**
     * 获取inputCountMap
     * @return Input数据量的Map集合
     */
    public Map<String, Long> getInputCountMap() {
        // Returns the live map, so changes by the caller alter this bean's counts.
        return inputCount;
    }
    
    /**
     * 获取outputCountMap
     * @return Output数据量的Map集合
     */
    public Map<String, Long> getOutputCountMap() {
        return outputCount;
    }
}
