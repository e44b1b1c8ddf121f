/*
 * Holds the settings of a file-system step in its activity bean, one property key per option, with
 * accessor pairs that write a key and read it back with a default. The job-only constructor stamps
 * flow id, type "fileSystem" and name, and both constructors write IS_INIT as "false". Operation
 * type is kept as a decimal string and parsed on read. Each flag is stored as a Boolean object and
 * cast back, and text options default to "". The nested FileOperation class names the operation
 * codes 1 to 7 for setOperationType.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Job;

/**
 * 文件操作节点
 */
public class FileOperationNode extends ControlFlowNode {

    /**
     * Stamps the new activity with the owning job's flow id, the type "fileSystem" and a display
     * name; job.getFlowBean() must be non-null here.
     */
    public FileOperationNode(Job job) {
        super(job);
        activityBean.setFlowId(job.getFlowBean().getId());
        activityBean.setType("fileSystem");
        activityBean.setName("文件操作");
        // IS_INIT is written as the String "false", unlike the Boolean flags stored by the setters
        // below.
        activityBean.setProperty("IS_INIT", "false");
    }

    public FileOperationNode(ActivityBean activityBean, Job job) {
        super(activityBean, job);
        // This overwrites any IS_INIT value the passed-in bean already carried, so a
        // FileOperationNode starts with IS_INIT "false" whichever constructor built it.
        activityBean.setProperty("IS_INIT", "false");
    }

    /**
     * 设置文件操作类型
     *
     * @param operationType operation type
     */
    public void setOperationType(int operationType) {
        // Stored as text: setOperationType(FileOperation.MOVE_FILE) writes "2", and
        // getOperationType parses it back to 2.
        activityBean.setProperty("OPERATION_TYPE", String.valueOf(operationType));
    }

    /**
     * 获取文件操作类型
     *
     * @return file operation type
     */
    public int getOperationType() {
        // With no stored type, the default "0" parses to 0, which matches none of the
        // FileOperation codes. A non-numeric stored string makes Integer.valueOf throw
        // NumberFormatException, and a non-String value fails the cast.
        return Integer.valueOf((String) activityBean.getProperty("OPERATION_TYPE", "0"));
    }

    /**
     * 设置文件路径
     * @param path 文件路径
     */
    public void setFilePath(String path) {
        activityBean.setProperty("PATH", path);
    }

    /**
     * 获取文件路径
     * @return 文件路径
     */
    public String getFilePath() {
        // Returns "" rather than null when no path was set; the cast requires any stored value to
        // be a String.
        return (String) activityBean.getProperty("PATH", "");
    }

    /**
     * 设置是否包含子目录
     * @param flag flag
     */
    public void setIncludeSubdir(boolean flag) {
        // The boolean is autoboxed, so the bean holds a Boolean object, and the (boolean) casts in
        // the is-getters of this class depend on that.
        activityBean.setProperty("INCLUDE_SUBDIR", flag);
    }

    /**
     * 是否包含子目录
     * @return flag
     */
    public boolean isIncludeSubdir() {
        // An unset key reads as false; a stored value of another type, such as the String "true",
        // would throw ClassCastException at the cast.
        return (boolean) activityBean.getProperty("INCLUDE_SUBDIR", false);
    }

    /**
     * 设置目标文件路径
     * @param targetPath 目标文件路径
     */
    public void setTargetFilePath(String targetPath) {
        activityBean.setProperty("TARGET_PATH", targetPath);
    }

    /**
     * 获取目标文件路径
     * @return 目标文件路径
     */
    public String getTargetFilePath() {
        return (String) activityBean.getProperty("TARGET_PATH", "");
    }

    /**
     * 设置目标文件路径存在时是否覆盖
     *
     * @param flag flag
     */
    public void setOverWriteTarget(boolean flag) {
        activityBean.setProperty("OVERWRITE_TARGET", flag);
    }

    /**
     * 目标文件路径存在时是否覆盖
     *
     * @return flag
     */
    public boolean isOverWriteTarget() {
        return (boolean) activityBean.getProperty("OVERWRITE_TARGET", false);
    }

    /**
     * 设置是否忽略隐藏文件
     * @param flag 是否忽略隐藏文件
     */
    public void setIgnoreHiddenfile(boolean flag) {
        activityBean.setProperty("IGNORE_HIDDENFILE", flag);
    }

    /**
     * 是否忽略隐藏文件
     * @return 是否忽略隐藏文件
     */
    public boolean isIgnoreHiddenfile() {
        return (boolean) activityBean.getProperty("IGNORE_HIDDENFILE", false);
    }

    /**
     * 设置源文件保持最近的访问日期与时间
     * @param flag 是否保持源文件最近的访问日期与时间
     */
    public void setSourceKeepLastAccessTime(boolean flag) {
        activityBean.setProperty("SOURCE_KEEP_LAST_ACCESS_TIME", flag);
    }

    /**
     * 是否保持源文件的最近访问日期与时间
     * @return 是否保持源文件的最近访问日期与时间
     */
    public boolean isSourceKeepLastAccessTime() {
        return (boolean) activityBean.getProperty("SOURCE_KEEP_LAST_ACCESS_TIME", false);
    }

    /**
     * 设置目标文件保持源文件最后修改日期与时间
     * @param flag 是否保持目标文件保持源文件最后修改日期与时间
     */
    public void setTargetKeepSourceTime(boolean flag) {
        activityBean.setProperty("TARGET_KEEP_SOURCE_TIME", flag);
    }

    /**
     * 是否保持目标文件保持源文件最后修改日期与时间
     * @return 是否保持目标文件保持源文件最后修改日期与时间
     */
    public boolean isTargetKeepSourceTime() {
        return (boolean) activityBean.getProperty("TARGET_KEEP_SOURCE_TIME", false);
    }

    /**
     * 文件移动后删除源目录下的所有空文件夹，删除前请确认该任务不会使用到源文件，以避免运行异常
     * @param flag 是否需要删除源目录下的所有空文件夹
     */
    public void setDeleteEmptyDirOfSourcePath(boolean flag){
        activityBean.setProperty("DELETE_EMPTY_DIR_OF_SOURCE_PATH", flag);
    }

    public boolean isDeleteEmptyDirOfSourcePath(){
        return (boolean) activityBean.getProperty("DELETE_EMPTY_DIR_OF_SOURCE_PATH", false);
    }

    /**
     * 删除文件名中为指定的过滤字符串的前缀
     * @param flag 是否删除
     */
    public void setDeletePrefix(boolean flag){
        // The prefix option comes as a pair: DEL_PREFIX switches it and DEL_PREFIX_TEXT holds the
        // string. The flag and the text are set independently, so either can be present without
        // the other.
        activityBean.setProperty("DEL_PREFIX", flag);
    }

    public boolean isDeletePrefix(){
        return (boolean) activityBean.getProperty("DEL_PREFIX", false);
    }

    public void setDeletePrefixText(String prefixText){
        activityBean.setProperty("DEL_PREFIX_TEXT", prefixText);
    }

    public String getDeletePrefixText(){
        return (String) activityBean.getProperty("DEL_PREFIX_TEXT", "");
    }

    /**
     * 删除文件名中为指定的过滤字符串的后缀
     * @param flag 是否删除
     */
    public void setDeletePostfix(boolean flag){
        activityBean.setProperty("DEL_POSTFIX", flag);
    }

    public boolean isDeletePostfix(){
        return (boolean) activityBean.getProperty("DEL_POSTFIX", false);
    }

    /**
     * Writes DEL_POSTFIX_TEXT whatever the parameter is called, and pairs with the DEL_POSTFIX
     * flag set by setDeletePostfix.
     */
    public void setDeletePostfixText(String prefixText){
        activityBean.setProperty("DEL_POSTFIX_TEXT", prefixText);
    }

    public String getDeletePostfixText(){
        return (String) activityBean.getProperty("DEL_POSTFIX_TEXT", "");
    }

    /**
     * 在文件名前添加指定格式的字符串
     * @param flag 是否添加
     */
    public void setAddPrefix(boolean flag){
        activityBean.setProperty("ADD_PREFIX", flag);
    }

    public boolean isAddPrefix(){
        return (boolean) activityBean.getProperty("ADD_PREFIX", false);
    }

    /**
     * ADD_PREFIX_TEXT is the string for the ADD_PREFIX flag; getAddPrefixText returns "" when it
     * was never set.
     */
    public void setAddPrefixText(String prefixText){
        activityBean.setProperty("ADD_PREFIX_TEXT", prefixText);
    }

    public String getAddPrefixText(){
        return (String) activityBean.getProperty("ADD_PREFIX_TEXT", "");
    }

    /**
     * 在文件名后添加指定格式的字符串
     * @param flag 是否添加
     */
    public void setAddPostfix(boolean flag){
        activityBean.setProperty("ADD_POSTFIX", flag);
    }

    public boolean isAddPostfix(){
        return (boolean) activityBean.getProperty("ADD_POSTFIX", false);
    }

    /**
     * Writes ADD_POSTFIX_TEXT, which getAddPostfixText reads back and which pairs with the
     * ADD_POSTFIX flag.
     */
    public void setAddPostfixText(String prefixText){
        activityBean.setProperty("ADD_POSTFIX_TEXT", prefixText);
    }

    public String getAddPostfixText(){
        return (String) activityBean.getProperty("ADD_POSTFIX_TEXT", "");
    }

    /**
     * 将指定的文件名替换为指定字符串
     * @param flag 是否替换
     */
    public void setFilenameReplace(boolean flag){
        // The setter and getter names differ, but both use the key SET_FILENAME_REPLACE.
        activityBean.setProperty("SET_FILENAME_REPLACE", flag);
    }

    public boolean isSetFilenameReplace(){
        return (boolean) activityBean.getProperty("SET_FILENAME_REPLACE", false);
    }

    /**
     * CONTAIN_CHARS and REPLACE_CHARS are separate keys from SET_FILENAME_REPLACE, and each getter
     * reads only its own key.
     */
    public void setContainChars(boolean flag){
        activityBean.setProperty("CONTAIN_CHARS", flag);
    }

    public boolean isContainChars(){
        return (boolean) activityBean.getProperty("CONTAIN_CHARS", false);
    }

    public void setReplaceChars(String replaceChars){
        activityBean.setProperty("REPLACE_CHARS", replaceChars);
    }

    public String getReplaceChars() {
        return (String) activityBean.getProperty("REPLACE_CHARS", "");
    }

    /**
     * 通过变量表达式设置文件名
     * @param flag 是否通过变量表达式设置文件名
     */
    public void setFilenameExpression(boolean flag){
        activityBean.setProperty("SET_FILENAME_EXPRESSION", flag);
    }

    public boolean isSetFilenameExpression(){
        return (boolean) activityBean.getProperty("SET_FILENAME_EXPRESSION", false);
    }

    public void setFilenameVariableText(String filenameVariableText){
        activityBean.setProperty("FILENAME_VARIABLE_TEXT", filenameVariableText);
    }

    public String getFilenameVariableText(){
        return (String) activityBean.getProperty("FILENAME_VARIABLE_TEXT", "");
    }

    /**
     * Writes FILENAME_EXPRESSION_TEXT, not FILENAME_VARIABLE_TEXT, whatever the parameter is
     * called; the two texts are read by separate getters.
     */
    public void setFilenameExpressionText(String filenameVariableText){
        activityBean.setProperty("FILENAME_EXPRESSION_TEXT", filenameVariableText);
    }

    public String getFilenameExpressionText(){
        return (String) activityBean.getProperty("FILENAME_EXPRESSION_TEXT", "");
    }

    /**
     * 为文件设置后缀名
     * @param flag 是否要为文件设置后缀名
     */
    public void setFilenameExtension(boolean flag){
        // SET_FILENAME_EXTENSION and SPECIAL_EXTENSION are independent flags;
        // FILENAME_EXTENSION_TEXT holds the extension string and reads as "" when unset.
        activityBean.setProperty("SET_FILENAME_EXTENSION", flag);
    }

    public boolean isSetFilenameExtension(){
        return (boolean) activityBean.getProperty("SET_FILENAME_EXTENSION", false);
    }

    public void setSpecialExtension(boolean flag){
        activityBean.setProperty("SPECIAL_EXTENSION", flag);
    }

    public boolean isSetSpecialExtension(){
        return (boolean) activityBean.getProperty("SPECIAL_EXTENSION", false);
    }

    /**
     * 设置文件后缀名
     * @param filenameExtensionText 后缀名
     */
    public void setFilenameExtensionText(String filenameExtensionText){
        activityBean.setProperty("FILENAME_EXTENSION_TEXT", filenameExtensionText);
    }

    public String getFilenameExtensionText(){
        return (String) activityBean.getProperty("FILENAME_EXTENSION_TEXT", "");
    }

    /**
     * 设置密码，加密后保存
     * @param pwd 密码
     */
    public void setPassword(String pwd) {
        // The password passes through StringUtil.encrypt before storage, so PASSWORD holds the
        // encrypted form, and this class has no getter that returns it.
        activityBean.setProperty("PASSWORD", StringUtil.encrypt(pwd));
    }

    /**
     * 文件操作类型定义
     */
    public static class FileOperation {
        /**
         * 复制文件
         */
        public static final int COPY_FILE = 1;

        /**
         * 移动文件
         */
        public static final int MOVE_FILE = 2;

        /**
         * 删除文件
         */
        public static final int DELETE_FILE = 3;

        /**
         * 创建文件
         */
        public static final int CREATE_FILE = 4;

        /**
         * 创建目录
         */
        public static final int CREATE_DIR = 5;

        /**
         * 重命名文件
         */
        public static final int RENAME_FILE = 6;

        /**
         * 查询文件或目录是否存在
         */
        public static final int CHECK_IF_FILE_EXIST = 7;
    }

}
