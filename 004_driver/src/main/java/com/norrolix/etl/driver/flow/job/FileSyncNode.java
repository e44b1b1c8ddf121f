/*
 * Holds the settings of a file synchronisation step between a source and a target file source in
 * its activity bean. Every value, booleans and numbers included, is stored as a String and parsed
 * on read. Defaults are -1 for the source ids, "" for paths and filters, false for flags, 1 for
 * the same-name policy and 0 for thread count and action codes. The same-name policy and the two
 * comparison setters each write both COMPARE_FILE_LEN and COMPARE_FILE_MODIFIED_TIME, so the last
 * of these calls decides which comparison is on. Six action-policy properties hold a code for each
 * outcome (less, equal, greater) of a size or modification-time comparison.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.ETLDriverException;
import com.norrolix.etl.driver.Job;

/**
 * 文件同步节点
 */
public class FileSyncNode extends ControlFlowNode {

    /**
     * Stamps the new activity with the job's flow id, the type "fileSync" and a display name; the
     * second constructor leaves a passed-in bean's values untouched.
     */
    public FileSyncNode(Job job) {
        super(job);
        activityBean.setFlowId(job.getFlowBean().getId());
        activityBean.setType("fileSync");
        activityBean.setName("文件同步");
    }

    public FileSyncNode(ActivityBean activityBean, Job job) {
        super(activityBean, job);
    }

    /**
     * 设置起始文件源
     * @param fromFileSourceId 起始文件源id
     */
    public void setFromFileSourceId(long fromFileSourceId) {
        // Stored as a decimal string: setFromFileSourceId(12) writes "12", and getFromFileSourceId
        // returns 12L.
        activityBean.setProperty("FROM_FILE_SOURCE_ID", String.valueOf(fromFileSourceId));
    }

    /**
     * 获取起始文件源id
     * @return 起始文件源id
     */
    public long getFromFileSourceId() {
        // When no source was chosen, the default "-1" parses to -1; a non-numeric value makes
        // Long.valueOf throw NumberFormatException.
        return Long.valueOf((String) activityBean.getProperty("FROM_FILE_SOURCE_ID", "-1"));
    }

    /**
     * 设置起始文件源文件路径
     * @param fromFilePath 起始文件源路径
     */
    public void setFromFilePath(String fromFilePath) {
        activityBean.setProperty("FROM_FILE_PATH", fromFilePath);
    }

    /**
     * 获取起始文件源文件路径
     * @return 起始文件源文件路径
     */
    public String getFromFilePath() {
        return (String) activityBean.getProperty("FROM_FILE_PATH", "");
    }

    /**
     * 设置目标文件源
     * @param toFileSourceId 目标文件源id
     */
    public void setToFileSourceId(long toFileSourceId) {
        activityBean.setProperty("TO_FILE_SOURCE_ID", String.valueOf(toFileSourceId));
    }

    /**
     * 获取目标文件源id
     * @return 目标文件源id
     */
    public long getToFileSourceId() {
        // As with the source id, -1 comes back when TO_FILE_SOURCE_ID was never set.
        return Long.valueOf((String) activityBean.getProperty("TO_FILE_SOURCE_ID", "-1"));
    }

    /**
     * 设置目标文件源文件路径
     * @param toFilePath 目标文件源路径
     */
    public void setToFilePath(String toFilePath) {
        activityBean.setProperty("TO_FILE_PATH", toFilePath);
    }

    /**
     * 获取目标文件源文件路径
     * @return 目标文件源文件路径
     */
    public String getToFilePath() {
        return (String) activityBean.getProperty("TO_FILE_PATH", "");
    }

    /**
     * 设置文件检测策略，当同步的文件在目标端发现源端不存在时，删除目标端的同名文件
     * @param delSourceNotExist 是否设置文件删除策略
     */
    public void setDelSourceNotExist(boolean delSourceNotExist) {
        // Written as "true" or "false"; isDelSourceNotExist reads it back with Boolean.valueOf.
        activityBean.setProperty("DEL_SOURCE_NOT_EXIST", String.valueOf(delSourceNotExist));
    }

    /**
     * 获取文件检测策略
     * @return 是否设置文件删除策略
     */
    public boolean isDelSourceNotExist() {
        // Boolean.valueOf yields true only for "true" in any letter case, so an unset key or any
        // other text counts as false.
        return Boolean.valueOf((String) activityBean.getProperty("DEL_SOURCE_NOT_EXIST",   "false"));
    }

    /**
     * 设置是否排除同步文件类型
     * @param setExcludeFilter 是否排除同步文件类型
     */
    public void setSetExcludeFilter(boolean setExcludeFilter) {
        activityBean.setProperty("SET_EXCLUDE_FILTER", String.valueOf(setExcludeFilter));
    }

    /**
     * 获取是否排除同步文件类型
     * @return 是否排除同步文件类型
     */
    public boolean isSetExcludeFilter() {
        return Boolean.valueOf((String) activityBean.getProperty("SET_EXCLUDE_FILTER",   "false"));
    }

    /**
     * 设置排除同步文件类型
     * @param excludeFilter 排除同步文件类型
     */
    public void setExcludeFilter(String excludeFilter) {
        activityBean.setProperty("EXCLUDE_FILTER", excludeFilter);
    }

    /**
     * 获取排除同步文件类型
     * @return 排除同步文件类型
     */
    public String getExcludeFilter() {
        return (String) activityBean.getProperty("EXCLUDE_FILTER", "");
    }

    /**
     * 设置是否并发执行
     * @param concurrentExecute 是否并发执行
     */
    public void setConcurrentExecute(boolean concurrentExecute) {
        activityBean.setProperty("SET_CONCURRENT", String.valueOf(concurrentExecute));
    }

    /**
     * 获取是否并发执行
     * @return 是否并发执行
     */
    public boolean isConcurrentExecute() {
        return Boolean.valueOf((String) activityBean.getProperty("SET_CONCURRENT", "false"));
    }

    /**
     * 设置并发执行线程数
     * @param threadNumber 线程数
     */
    public void setThreadNumber(int threadNumber) {
        // Stored as text; with concurrency on but no thread number set, getThreadNumber returns 0.
        activityBean.setProperty("THREAD_NUMBER", String.valueOf(threadNumber));
    }

    /**
     * 获取并发执行线程数
     * @return 并发执行线程数
     */
    public int getThreadNumber() {
        // The default "0" parses to 0, and a non-numeric string throws NumberFormatException.
        return Integer.valueOf((String) activityBean.getProperty("THREAD_NUMBER", "0"));
    }

    /**
     * 设置遇到错误是否继续
     * @param ifErrorContinue 是否发生错误是否继续
     */
    public void setIfErrorContinue(boolean ifErrorContinue) {
        activityBean.setProperty("IF_ERROR_CONTINUE", String.valueOf(ifErrorContinue));
    }

    /**
     * 获取是否发生错误时继续进行同步任务
     * @return 是否发生错误是否继续
     */
    public boolean isIfErrorContinue() {
        return Boolean.valueOf((String) activityBean.getProperty("IF_ERROR_CONTINUE", "false"));
    }

    /**
     * 设置是否同步空文件夹
     * @param syncEmptyDir 是否同步空文件夹
     */
    public void setSyncEmptyDir(boolean syncEmptyDir) {
        activityBean.setProperty("SYNC_EMPTY_DIR", String.valueOf(syncEmptyDir));
    }

    /**
     * 获取是否同步空文件夹
     * @return 是否同步空文件夹
     */
    public boolean isSyncEmptyDir() {
        return Boolean.valueOf((String) activityBean.getProperty("SYNC_EMPTY_DIR", "false"));
    }

    /**
     * 设置是否同步空文件
     * @param syncEmptyFile 是否同步空文件
     */
    public void setSyncEmptyFile(boolean syncEmptyFile) {
        activityBean.setProperty("SYNC_EMPTY_FILE", String.valueOf(syncEmptyFile));
    }

    /**
     * 获取是否同步空文件
     * @return 是否同步空文件
     */
    public boolean isSyncEmptyFile() {
        return Boolean.valueOf((String) activityBean.getProperty("SYNC_EMPTY_FILE", "false"));
    }

    /**
     * 设置同名文件处理策略
     * @param disposePolicy 同名文件处理策略 0:强制同步 1:条件判断同步
     */
    public void setSameNameFileDisposePolicy(int disposePolicy) {
        // Only 0 (force sync) and 1 (conditional sync) pass. Any other value throws
        // ETLDriverException before any property is written, leaving the bean unchanged.
        if(disposePolicy != 0 && disposePolicy != 1) {
            throw new ETLDriverException("invalid same name file dispose policy argument: valid argument is 0 or 1");
        }
        activityBean.setProperty("SAME_NAME_FILE_DISPOSE", String.valueOf(disposePolicy));

        // Policy 0 turns the modification-time comparison on and the size comparison off, and
        // policy 1 does the reverse. For example, setSameNameFileDisposePolicy(1) leaves
        // COMPARE_FILE_LEN "true" and COMPARE_FILE_MODIFIED_TIME "false". A later
        // setCompareFileLen or setCompareFileModifiedTime call overwrites these flags without
        // changing SAME_NAME_FILE_DISPOSE.
        if(disposePolicy == 0) {
            activityBean.setProperty("COMPARE_FILE_LEN", String.valueOf(false));
            activityBean.setProperty("COMPARE_FILE_MODIFIED_TIME", String.valueOf(true));
        } else {
            activityBean.setProperty("COMPARE_FILE_LEN", String.valueOf(true));
            activityBean.setProperty("COMPARE_FILE_MODIFIED_TIME", String.valueOf(false));
        }
    }

    /**
     * 获取同名文件处理策略
     * @return 同名文件处理策略 1:条件判断同步, 0:强制同步
     */
    public int getSameNameFileDisposePolicy(){
        // Returns 1 when the policy was never set. With nothing stored, both comparison getters
        // still return false, because only the setters write their keys.
        return Integer.valueOf((String) activityBean.getProperty("SAME_NAME_FILE_DISPOSE", "1"));
    }

    /**
     * 设置是否比较两个文件的大小
     * @param flag 是否比较两个文件的大小
     */
    public void setCompareFileLen(boolean flag) {
        // Writes both keys as opposites, so exactly one comparison is enabled after this call;
        // setCompareFileLen(false) turns the modification-time comparison on.
        activityBean.setProperty("COMPARE_FILE_LEN", String.valueOf(flag));
        activityBean.setProperty("COMPARE_FILE_MODIFIED_TIME", String.valueOf(!flag));
    }

    /**
     * 获取是否比较两个文件的大小
     * @return 是否比较两个文件的大小
     */
    public boolean getCompareFileLen() {
        return Boolean.valueOf((String) activityBean.getProperty("COMPARE_FILE_LEN", "false"));
    }

    /**
     * 设置是否比较两个文件的最后修改时间
     * @param flag 是否比较两个文件的最后修改时间
     */
    public void setCompareFileModifiedTime(boolean flag) {
        // Mirrors setCompareFileLen, so the two flags are opposite after either setter runs.
        activityBean.setProperty("COMPARE_FILE_MODIFIED_TIME", String.valueOf(flag));
        activityBean.setProperty("COMPARE_FILE_LEN", String.valueOf(!flag));
    }

    /**
     * 是否比较两个文件的最后修改时间
     * @return 是否比较两个文件的最后修改时间
     */
    public boolean getCompareFileModifiedTime(){
        return Boolean.valueOf((String) activityBean.getProperty("COMPARE_FILE_MODIFIED_TIME", "false"));
    }

    /**
     * 设置当源文件小于目标文件的条件下的动作
     * @param policy 当源文件小于目标文件的条件下的动作
     */
    public void setSourceLenLessActionPolicy(int policy){
        // Stores any int without a range check; the getter's documentation names codes 0 to 3 for
        // this outcome.
        activityBean.setProperty("SOURCE_LEN_LESS_ACTION", String.valueOf(policy));
    }

    /**
     * 获取当源文件小于目标文件的条件下的动作
     * @return 当源文件小于目标文件的条件下的动作 0:不操作 1:用源文件替换目标文件 2：删除目标文件 3:删除源文件
     */
    public int getSourceLenLessActionPolicy(){
        // Reads 0 when unset, and non-numeric text throws NumberFormatException.
        return Integer.valueOf((String) activityBean.getProperty("SOURCE_LEN_LESS_ACTION", "0"));
    }

    /**
     * 设置当源文件等于目标文件的条件下的动作
     * @param policy 当源文件等于目标文件的条件下的动作
     */
    public void setSourceLenEqualActionPolicy(int policy) {
        activityBean.setProperty("SOURCE_LEN_EQUAL_ACTION", String.valueOf(policy));
    }

    /**
     * 获取当源文件等于目标文件的条件下的动作
     * @return 当源文件等于目标文件的条件下的动作 0:不操作 1:用源文件替换目标文件
     */
    public int getSourceLenEqualActionPolicy(){
        return Integer.valueOf((String) activityBean.getProperty("SOURCE_LEN_EQUAL_ACTION", "0"));
    }

    /**
     * 设置当源文件大于目标文件的条件下的动作
     * @param policy 当源文件大于目标文件的条件下的动作
     */
    public void setSourceLenGreatActionPolicy(int policy){
        activityBean.setProperty("SOURCE_LEN_GREAT_ACTION", String.valueOf(policy));
    }

    /**
     * 获取当源文件大于目标文件的条件下的动作
     * @return 当源文件大于目标文件的条件下的动作 0:不操作 1:用源文件替换目标文件
     */
    public int getSourceLenGreatActionPolicy(){
        return Integer.valueOf((String) activityBean.getProperty("SOURCE_LEN_GREAT_ACTION", "0"));
    }

    /**
     * 设置源文件最后修改时间小于目标文件的条件下的动作
     * @param policy 源文件最后修改时间小于目标文件的条件下的动作
     */
    public void setSourceMtLessActionPolicy(int policy){
        activityBean.setProperty("SOURCE_MT_LESS_ACTION", String.valueOf(policy));
    }

    /**
     * 获取源文件修改时间小于目标文件的条件下的动作
     * @return 源文件修改时间小于目标文件的条件下的动作 0:不操作 1:用源文件替换目标文件 2：删除目标文件 3:删除源文件
     */
    public int getSourceMtLessActionPolicy(){
        // Defaults to "0". As with the size policies, the less-than case documents codes up to 3,
        // while the equal and greater cases document only 0 and 1.
        return Integer.valueOf((String) activityBean.getProperty("SOURCE_MT_LESS_ACTION", "0"));
    }

    /**
     * 设置源文件最后修改时间等于目标文件的条件下的动作
     * @param policy 源文件最后修改时间等于目标文件的条件下的动作
     */
    public void setSourceMtEqualActionPolicy(int policy) {
        activityBean.setProperty("SOURCE_MT_EQUAL_ACTION", String.valueOf(policy));
    }

    /**
     * 获取当源文件最后修改时间等于目标文件的条件下的动作
     * @return 当源文件最后修改时间等于目标文件的条件下的动作 0:不操作 1:用源文件替换目标文件
     */
    public int getSourceMtEqualActionPolicy(){
        return Integer.valueOf((String) activityBean.getProperty("SOURCE_MT_EQUAL_ACTION", "0"));
    }

    /**
     * 设置源文件最后修改时间大于目标文件的条件下的动作
     * @param policy 源文件最后修改时间大于目标文件的条件下的动作
     */
    public void setSourceMtGreatActionPolicy(int policy){
        activityBean.setProperty("SOURCE_MT_GREAT_ACTION", String.valueOf(policy));
    }

    /**
     * 获取源文件最后修改时间大于目标文件的条件下的动作
     * @return 源文件最后修改时间大于目标文件的条件下的动作 0:不操作 1:用源文件替换目标文件
     */
    public int getSourceMtGreatActionPolicy(){
        return Integer.valueOf((String) activityBean.getProperty("SOURCE_MT_GREAT_ACTION", "0"));
    }

    /**
     * 设置文件源密码
     * @param pwd 文件源密码
     */
    public void setPassword(String pwd) {
        // The password is stored only in the form StringUtil.encrypt returns, and this class has
        // no getter for it.
        activityBean.setProperty("PASSWORD", StringUtil.encrypt(pwd));
    }

}
