/*
 * Gives JDBC access to the ETL metadata tables through one connection held per thread. Callers set
 * the thread's connection first, and every query, update and transaction method then runs on it.
 * Schema setup reads create.sql and insert.sql from a script folder under the application home,
 * and runs drop.sql if any statement fails. Queries go through select overloads that open a
 * Statement or PreparedStatement, pass the ResultSet to a ResultSetProcessor callback, then close
 * both. Builders map rows onto beans by reflection from a comma-separated column list, and
 * setParameterValue binds outgoing values using driver parameter metadata when it is available.
 * upgrade applies a fixed series of schema and configuration changes, most of them guarded by an
 * existence check.
 */
package com.norrolix.etl.api.meta;

import com.alibaba.fastjson.JSON;
import com.norrolix.common.log.Log;
import com.norrolix.common.log.LogFactory;
import com.norrolix.common.sql.yacc.SQLLexer;
import com.norrolix.common.util.ReflectUtil;
import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.DataType;
import com.norrolix.etl.api.util.JsonAnalize;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class BaseMetadata implements IMetaData {

    private static final Log LOG = LogFactory.getLog(BaseMetadata.class);
    /**
     * Each thread sees only the connection it set itself. A thread that never called setConnection
     * gets null from getConnection, so every method below needs setConnection on the calling
     * thread first. No code in this class opens or closes these connections.
     */
    protected ThreadLocal<Connection> connections = new ThreadLocal<Connection>();       //数据库连接

    /**
     * Names a subfolder under metadata/script that holds the scripts. An empty result, as here,
     * keeps the scripts directly in metadata/script; a subclass overrides it to pick another
     * folder.
     */
    protected String getMetaDirName(){
        return "";
    }
    @Override
    public final Connection getConnection() {
        return connections.get();
    }

    @Override
    public void setConnection(Connection connection) {
        // Null clears the thread's slot instead of storing null, so afterwards the ThreadLocal has
        // no entry for that thread.
        if (connection == null) {
            connections.remove();
        } else {
            connections.set(connection);
        }
    }

    /**
     * Builds the metadata schema from script files: every statement of create.sql, then every
     * statement of insert.sql, all through one Statement on the thread's connection. If anything
     * fails, including opening a file, the statements of drop.sql run one by one with each failure
     * ignored, and a MetadataException naming the last attempted statement is thrown. With an
     * empty getMetaDirName, the files come from appHome/metadata/script.
     */
    @Override
    public void initiate(String appHome) {
        SQLLexer lexer = new SQLLexer();
        Statement stmt = null;
        // Holds the statement before its trailing semicolon is cut, so the error raised on failure
        // shows the text as the script has it. It stays null if the failure comes before any
        // statement runs.
        String currentSql = null;
        File dropFile = null;
        Reader reader = null;
        try {
            File createFile = null;
            File insertFile = null;
            File metaDir = new File(appHome, "metadata" + File.separator + "script");
            if (StringUtil.isNotEmpty(this.getMetaDirName())){
                metaDir = new File(metaDir, this.getMetaDirName());
            }
            createFile = new File(metaDir, "create.sql");
            insertFile = new File(metaDir, "insert.sql");
            dropFile = new File(metaDir, "drop.sql");
            reader = new InputStreamReader(new BufferedInputStream(new FileInputStream(createFile)),
                    "UTF-8");
            // SQLLexer splits the script into separate statements; a statement may keep its
            // terminating semicolon, which is removed before the text goes to executeUpdate.
            lexer.parse(reader);
            Vector<String> sqls = lexer.getSqls();
            // One Statement serves both scripts and, on failure, the drop script; the finally
            // block closes it.
            stmt = this.getConnection().createStatement();
            for (String sql : sqls) {
                currentSql = sql;
                if (sql.endsWith(";")) {
                    sql = sql.substring(0, sql.length() - 1);
                }
                LOG.debug("begin execute sql:" + sql);
                stmt.executeUpdate(sql);
                LOG.debug("end execute sql");
            }

            // The reader variable is reused for the next file, and the finally block closes only
            // the reader assigned last, so the create reader must be closed here first.
            reader.close();
            reader = new InputStreamReader(new BufferedInputStream(new FileInputStream(insertFile)),
                    "UTF-8");
            // A fresh lexer is created so that insert.sql is parsed into a statement list of its
            // own.
            lexer = new SQLLexer();
            lexer.parse(reader);
            // Closing right after parsing works because the statements are already held in memory.
            // The later close in finally then acts on an already closed reader, which has no
            // effect.
            reader.close();
            sqls = lexer.getSqls();
            for (String sql : sqls) {
                currentSql = sql;
                if (sql.endsWith(";")) {
                    sql = sql.substring(0, sql.length() - 1);
                }
                LOG.debug("begin execute sql:" + sql);
                stmt.executeUpdate(sql);
                LOG.debug("end execute sql");
            }
        } catch (Exception e) {
            // Undo attempt: drop.sql removes what create.sql built. Each drop failure is swallowed
            // so the later drops still run, and any failure of this whole block, such as a missing
            // drop.sql, is swallowed too, so the exception thrown below wraps the original error.
            try {
                lexer = new SQLLexer();
                reader = new InputStreamReader(new BufferedInputStream(new FileInputStream(dropFile)),
                        "UTF-8");
                lexer.parse(reader);
                Vector<String> sqls = lexer.getSqls();
                reader.close();

                for (String sql : sqls) {
                    if (sql.endsWith(";")) {
                        sql = sql.substring(0, sql.length() - 1);
                    }
                    try {
                        LOG.debug("begin execute sql:" + sql);
                        stmt.executeUpdate(sql);
                        LOG.debug("end execute sql");
                    } catch (SQLException e1) {

                    }
                }
            } catch (Exception e1) {
            }
            // The message is the statement that was running when the failure happened. It is the
            // last statement executed before the failure when no statement was running, e.g. the
            // final create.sql statement when insert.sql cannot be opened. It is null when
            // create.sql itself could not be read or parsed.
            throw new MetadataException(currentSql, e);
        } finally {
            // Statement and reader are closed in separate try blocks, so a failure closing one
            // still lets the other close.
            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException e) {
            }
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Takes the metadata table names from drop.sql rather than a stored list: each statement gives
     * the word after ' TABLE '. Any exception, such as a missing file, yields an empty array
     * rather than an error.
     */
    @Override
    public String[] getMetaDataTables(String appHome) {
        SQLLexer lexer = new SQLLexer();
        File dropFile = null;
        Reader reader = null;
        try {
            File metaDir = new File(appHome, "metadata" + File.separator + "script");
            if (StringUtil.isNotEmpty(this.getMetaDirName())){
                metaDir = new File(metaDir, this.getMetaDirName());
            }
            dropFile = new File(metaDir, "drop.sql");
            reader = new InputStreamReader(new BufferedInputStream(new FileInputStream(dropFile)),
                    "UTF-8");
            lexer.parse(reader);
            Vector<String> sqls = lexer.getSqls();
            List<String> tableNameList = new ArrayList<String>();
            for (String sql : sqls) {
                if (sql.endsWith(";")) {
                    sql = sql.substring(0, sql.length() - 1);
                }
                String tableName = "";
                // drop table DMETL_ACTIVITY_LOG
                int index = sql.toUpperCase().indexOf(" TABLE ");
                // The search runs on an upper-cased copy, but the name is cut from the original
                // text, so its case is kept. For 'drop table DMETL_ACTIVITY_LOG', ' TABLE ' starts
                // at 4, beginIndex is 11, no space follows, and the name is DMETL_ACTIVITY_LOG.
                int beginIndex = index + " TABLE ".length();
                int endIndex = sql.toUpperCase().indexOf(" ", beginIndex);
                // indexOf returns -1 when no space follows. When a later space is found, it ends
                // the name, so any words after the table name are left out.
                if (endIndex > 0) {
                    tableName = sql.substring(beginIndex, endIndex);
                } else {
                    tableName = sql.substring(beginIndex);
                }
                tableNameList.add(tableName);
            }
            return tableNameList.toArray(new String[tableNameList.size()]);
        } catch (Exception e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return new String[0];
    }

    /**
     * 执行sql
     *
     * @param sql
     * @throws SQLException
     */
    public void execute(String sql) throws SQLException {
        // Runs any SQL through Statement.execute and ignores whether it produced a result. Unlike
        // update, a failure comes out as the raw SQLException, which is what the upgrade steps
        // below catch and log.
        Statement stmt = null;
        try {
            stmt = this.getConnection().createStatement();
            stmt.execute(sql);
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException e) {
            }
        }
    }

    @Override
    public boolean isMetadataExists() {
        Statement stmt = null;
        try {
            stmt = this.getConnection().createStatement();
            // The 1=2 filter returns no rows, so the query only checks that DMETL_USER and its
            // NAME column can be queried. Any SQLException, not only a missing table, makes the
            // method return false.
            ResultSet rs = stmt.executeQuery("select NAME from DMETL_USER where 1=2");
            rs.close();
            return true;
        } catch (SQLException e) {
            return false;
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException e) {
            }

        }
    }

    @Override
    public boolean isLicenseExists() {
        // COUNT(*) yields one row, so getInt returns the row count. Any value other than zero
        // counts as present, including the Integer.MIN_VALUE that getInt uses for no row.
        String sql = "select COUNT(*) from DMETL_MISC";
        int count = this.getInt(sql);
        if (count == 0) {
            return false;
        }
        return true;
    }

    /**
     * Base of the read methods: runs the SQL on a plain Statement and returns whatever the
     * processor builds. Result set and statement are closed after the processor returns, so the
     * processor must copy out the data it needs and not keep the ResultSet. Any SQLException,
     * whether from the driver or from the processor, is rethrown as MetadataException.
     */
    public <T> T select(String sql, ResultSetProcessor<T> rsProcessor) {
        Statement stmt = null;
        ResultSet rs = null;
        try {
            stmt = this.getConnection().createStatement();
            rs = stmt.executeQuery(sql);
            return rsProcessor.process(rs);
        } catch (SQLException e) {
            throw new MetadataException(e.getMessage(), e);
        } finally {
            this.close(rs);
            this.close(stmt);
        }
    }

    /**
     * 执行查询
     *
     * @param <T>
     * @param sql         查询sql, 支持“select * from dmetl_user where id=?”这样条件为?形式的sql
     * @param params      与sql里面对应的参数列表
     * @param rsProcessor 结果集处理器
     * @return 返回Res rs.next()获取的结果
     */
    public <T> T select(String sql, Object[] params, ResultSetProcessor<T> rsProcessor) {

        // A null or empty array routes to the plain Statement overload.
        if (params == null || params.length == 0) {
            return this.select(sql, rsProcessor);
        } else {
            PreparedStatement pstmt = null;
            ResultSet rs = null;
            try {
                pstmt = this.getConnection().prepareStatement(sql);

                ParameterMetaData parameterMetaData = null;
                try {
                    // Probe for usable parameter metadata. Asking for the type of parameter 1
                    // makes a driver that cannot describe parameters throw now. Null is then
                    // passed on, so setParameterValue picks setters from the Java type alone.
                    parameterMetaData = pstmt.getParameterMetaData();
                    if (parameterMetaData != null) {
                        parameterMetaData.getParameterType(1);
                    }
                } catch (SQLException e) {
                    parameterMetaData = null;
                }

                // JDBC parameters start at 1, so params[0] binds to the first '?' and so on in
                // array order.
                int index = 1;
                for (Object param : params) {
                    this.setParameterValue(pstmt, index, param, parameterMetaData);
                    index++;
                }
                rs = pstmt.executeQuery();
                return rsProcessor.process(rs);
            } catch (SQLException e) {
                throw new MetadataException(e.getMessage(), e);
            } finally {
                this.close(rs);
                this.close(pstmt);
            }
        }
    }

    /**
     * 执行更新
     *
     * @param sql create table DMETL_USER2 as select * from DMETL_USER
     * @return
     */
    public int update(String sql) {
        // Single statement update that returns the driver's affected-row count. Failures become
        // MetadataException, and the finally block closes the statement in every case.
        Statement stmt = null;
        try {
            stmt = this.getConnection().createStatement();
            return stmt.executeUpdate(sql);
        } catch (SQLException e) {
            throw new MetadataException(e.getMessage(), e);
        } finally {
            this.close(stmt);
        }
    }

    /**
     * 批量执行更新
     *
     * @param sqls create table DMETL_USER2 as select * from DMETL_USER
     * @return
     */
    public int[] update(String[] sqls) {
        Statement stmt = null;
        try {
            // All statements go into one JDBC batch and run in a single executeBatch call, which
            // returns the update counts in input order. Nothing is committed here, so whether the
            // batch is atomic depends on the connection's auto-commit setting.
            stmt = this.getConnection().createStatement();
            for (String sql : sqls) {
                stmt.addBatch(sql);
            }
            return stmt.executeBatch();

        } catch (SQLException e) {
            throw new MetadataException(e.getMessage(), e);
        } finally {
            this.close(stmt);
        }
    }

    /**
     * 执行更新
     *
     * @param sql    insert into dmetl_user values(?, ?, ?, ?, ?)
     * @param params 对应sql里面的参数列表，sql里面???部分顺序
     * @return
     */
    public int update(String sql, Object... params) {
        // A call with no arguments falls back to update(String), so update(sql) with an empty
        // varargs array runs on a plain Statement.
        if (params == null || params.length == 0) {
            return this.update(sql);
        } else {
            PreparedStatement pstmt = null;
            try {
                pstmt = this.getConnection().prepareStatement(sql);

                ParameterMetaData parameterMetaData = null;
                try {
                    parameterMetaData = pstmt.getParameterMetaData();
                    if (parameterMetaData != null) {
                        parameterMetaData.getParameterType(1);
                    }
                } catch (SQLException e) {
                    parameterMetaData = null;
                }

                int index = 1;
                for (Object param : params) {
                    this.setParameterValue(pstmt, index, param, parameterMetaData);
                    index++;
                }
                return pstmt.executeUpdate();
            } catch (SQLException e) {
                throw new MetadataException(e.getMessage(), e);
            } finally {
                this.close(pstmt);
            }
        }
    }

    /**
     * Binds each inner array as one batch row, starting again at parameter 1 for each row, and
     * runs all rows in one executeBatch. A null or empty outer array runs the SQL once, unbound,
     * through update(String) and wraps its count in a one-element array. Example: params
     * {{1,'a'},{2,'b'}} adds two batch entries and returns two counts.
     */
    public int[] updateBatch(String sql, Object[][] params) {
        if (params == null || params.length == 0) {
            return new int[]{this.update(sql)};
        } else {
            PreparedStatement pstmt = null;
            try {
                pstmt = this.getConnection().prepareStatement(sql);

                // Same metadata probe as in select, done once for the whole batch rather than once
                // per row.
                ParameterMetaData parameterMetaData = null;
                try {
                    parameterMetaData = pstmt.getParameterMetaData();
                    if (parameterMetaData != null) {
                        parameterMetaData.getParameterType(1);
                    }
                } catch (SQLException e) {
                    parameterMetaData = null;
                }

                for (Object[] paramArray : params) {
                    int index = 1;
                    for (Object param : paramArray) {
                        this.setParameterValue(pstmt, index, param, parameterMetaData);
                        index++;
                    }
                    pstmt.addBatch();
                }
                return pstmt.executeBatch();
            } catch (SQLException e) {
                throw new MetadataException(e.getMessage(), e);
            } finally {
                this.close(pstmt);
            }
        }
    }

    /**
     * Quiet close helpers: they accept null and drop close failures, so a close never hides the
     * caller's result or exception.
     */
    protected void close(ResultSet rs) {
        try {
            if (rs != null) {
                rs.close();
            }
        } catch (SQLException e) {
        }
    }

    protected void close(Statement stmt) {
        try {
            if (stmt != null) {
                stmt.close();
            }
        } catch (SQLException e) {
        }
    }

    /**
     * Chooses the JDBC setter from the Java type of the value. It uses the declared SQL type only
     * for nulls and dates, and only when parameterMetaData is not null. Types without a branch,
     * such as Boolean, Double or BigDecimal, go to setObject and the driver converts them.
     */
    private void setParameterValue(PreparedStatement pstmt, int index, Object param,
                                   ParameterMetaData parameterMetaData) throws SQLException {
        if (param == null) {
            if (parameterMetaData != null) {
                // With metadata, setNull gets the parameter's declared SQL type. Without it,
                // VARCHAR is tried first, and setString(null) is the fallback when the driver
                // rejects that type.
                pstmt.setNull(index, parameterMetaData.getParameterType(index));
            } else {
                try {
                    pstmt.setNull(index, Types.VARCHAR);
                } catch (SQLException e) {
                    pstmt.setString(index, null);
                }
            }
        } else {
            if (param instanceof String) {
                pstmt.setString(index, (String) param);
            } else if (param instanceof Character) {
                pstmt.setString(index, ((Character) param).toString());
            } else if (param instanceof Short) {
                pstmt.setShort(index, ((Short) param).shortValue());
            } else if (param instanceof Integer) {
                pstmt.setInt(index, ((Integer) param).intValue());
            } else if (param instanceof Long) {
                pstmt.setLong(index, ((Long) param).longValue());
            } else if (param instanceof java.util.Date) {
                if (parameterMetaData != null) {
                    int type = parameterMetaData.getParameterType(index);
                    switch (type) {
                        case Types.DATE:
                            pstmt.setDate(index, new java.sql.Date(((java.util.Date) param).getTime()));
                            break;
                        case Types.TIME:
                            pstmt.setTime(index, new Time(((java.util.Date) param).getTime()));
                            break;
                        case Types.TIMESTAMP:
                            pstmt.setTimestamp(index, new Timestamp(((java.util.Date) param).getTime()));
                            break;
                        default:
                            pstmt.setObject(index, param);
                    }
                } else {
                    // Without metadata, java.sql.Date and Time keep their own setters. Every other
                    // Date, Timestamp included, is sent as a Timestamp built from its millisecond
                    // value.
                    if (param instanceof java.sql.Date) {
                        pstmt.setDate(index, (java.sql.Date) param);
                    } else if (param instanceof Time) {
                        pstmt.setTime(index, (Time) param);
                    } else {
                        pstmt.setTimestamp(index, new Timestamp(((java.util.Date) param).getTime()));
                    }
                }
            } else if (param instanceof byte[]) {
                pstmt.setBytes(index, (byte[]) param);
            } else {
                pstmt.setObject(index, param);
            }
        }
    }

    /**
     * Transaction helpers act on this thread's connection and rethrow SQLException as
     * MetadataException. commit and rollback only matter after setAutoCommit(false).
     */
    public boolean getAutoCommit() {
        try {
            return this.getConnection().getAutoCommit();
        } catch (SQLException e) {
            throw new MetadataException(e.getMessage(), e);
        }
    }

    public void setAutoCommit(boolean autoCommit) {
        try {
            this.getConnection().setAutoCommit(autoCommit);
        } catch (SQLException e) {
            throw new MetadataException(e.getMessage(), e);
        }
    }

    public void commit() {
        try {
            this.getConnection().commit();
        } catch (SQLException e) {
            throw new MetadataException(e.getMessage(), e);
        }
    }

    public void rollback() {
        try {
            this.getConnection().rollback();
        } catch (SQLException e) {
            throw new MetadataException(e.getMessage(), e);
        }

    }

    /**
     * 从对象获取指定value值， columns为对象bean对应的属性名称，例如select代码里面的字面意思列名，存在表列可能为小写，下划线，但对象bean需要接驳为驼峰方法
     *
     * @param obj
     * @param columns
     * @return
     */
    protected Object[] getObjectValues(Object obj, String columns) {
        // Reads one value per column from the bean through its getter, in column order. The array
        // then lines up with the placeholders of getInsertSql or getUpdateSql built from the same
        // column string. A table alias before the first dot is dropped, so 't.NAME' reads the same
        // property as 'NAME'.
        List<Object> values = new ArrayList<Object>();
        String[] columnArray = columns.split(",");
        for (String column : columnArray) {
            column = column.trim();
            int index = column.indexOf('.');
            if (index != -1) {
                column = column.substring(index + 1);
            }
            String fieldName = column;
            // Example: 'PROJECT_ID' becomes 'projectId', so the names tried in turn are
            // getProjectid, getProjectId and getPROJECT_ID, then isProjectid, isProjectId and
            // isPROJECT_ID. A column without underscores keeps its case, so 'NAME' is tried first
            // as getName.
            fieldName = this.convertFieldToPropertyName(fieldName);
            index = -1;
            String methodName = "get" + fieldName.substring(0, 1).toUpperCase()
                    + fieldName.substring(1).toLowerCase();

            Method method = ReflectUtil.getMethod(obj.getClass(), methodName);
            if (method == null) {
                methodName = "get" +
                        fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
                method = ReflectUtil.getMethod(obj.getClass(), methodName);
            }
            if (method == null) {
                methodName = "get" + column.toUpperCase();
                method = ReflectUtil.getMethod(obj.getClass(), methodName);
            }
            if (method == null) {
                methodName = "is" + fieldName.substring(0, 1).toUpperCase()
                        + fieldName.substring(1).toLowerCase();
                method = ReflectUtil.getMethod(obj.getClass(), methodName);
            }
            if (method == null) {
                methodName = "is" +
                        fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
                method = ReflectUtil.getMethod(obj.getClass(), methodName);
            }
            if (method == null) {
                methodName = "is" + column.toUpperCase();
                method = ReflectUtil.getMethod(obj.getClass(), methodName);
            }
            // The error names only the last name tried, the upper-case 'is' form, not every
            // candidate.
            if (method == null) {
                throw new RuntimeException("can't find method '" + methodName + "', column is '" + column
                        + "'");
            }
            Object value = ReflectUtil.executeMethod(method, obj);
            // Map properties are stored as a JSON string and Booleans as 1 or 0, the reverse of
            // what buildObjects does when it reads Map and Boolean fields back. A null value stays
            // null and is later bound through setNull.
            if (value != null) {
                if (value instanceof Map) {
                    value = JSON.toJSONString(value);
                } else if (value instanceof Boolean) {
                    value = (Boolean) value ? 1 : 0;
                }
            }
            values.add(value);
        }
        return values.toArray();
    }

    /**
     * Turns an underscore column name into camel case by removing each underscore and upper-casing
     * the letter after it. Only the first underscore lower-cases the whole name around it, and
     * later passes keep that case. Example: 'A_B_C' becomes 'aB_c' after the first pass and 'aBC'
     * after the second.
     */
    private String convertFieldToPropertyName(String fieldName) {

        int index;
        int count = 0;
        while ((index = fieldName.indexOf('_')) != -1) {
            count++;
            if (count == 1) {
                fieldName = fieldName.substring(0, index).toLowerCase() +
                        fieldName.substring(index + 1, index + 2).toUpperCase() + fieldName.substring(index + 2).toLowerCase();
            } else {
                fieldName =
                        fieldName.substring(0, index) + fieldName.substring(index + 1, index + 2).toUpperCase() +
                                fieldName.substring(index + 2);
            }
        }
        return fieldName;
    }

    /**
     * Batch form: one row of values per bean, each row in column order, ready for updateBatch or
     * update(String, Object[][]).
     */
    protected Object[][] getObjectValues(Object[] objs, String columns) {
        Object[][] values = new Object[objs.length][];
        for (int i = 0; i < objs.length; i++) {
            values[i] = this.getObjectValues(objs[i], columns);
        }
        return values;
    }

    /**
     * Maps every row of the result set and keeps only the first, so all rows are still read. An
     * empty result gives null.
     */
    protected <T> T buildObject(Class<T> clazz, String columns, ResultSet rs) throws SQLException {
        List<T> beanList = this.buildObjects(clazz, columns, rs);
        return beanList != null && beanList.size() > 0 ? beanList.get(0) : null;
    }

    /**
     * 跳过前N条后构造对象列表
     *
     * @param clazz
     * @param columns column1,column2
     * @param rs
     * @param offset  number of leading records to skip
     * @return
     * @throws SQLException
     */
    protected <T> List<T> buildObjects(Class<T> clazz, String columns, ResultSet rs, int offset)
            throws SQLException {
        // Maps each row to one list element, after skipping the first offset rows. Integer, Long
        // and String targets take column 1 only and ignore columns. Any other class is
        // instantiated and filled from the columns list, whose n-th entry is read from result
        // column n, so the list order must match the select list. With offset 2 and five rows,
        // rows 3 to 5 are returned; zero or a negative offset keeps every row.
        List<T> beanList = new ArrayList<T>();

        // Field types and setters are resolved on the first row, then cached by column name for
        // the rest of this call only.
        Map<String, Class<?>> fieldTypeMap = new HashMap<String, Class<?>>();
        Map<String, Method> methodMap = new HashMap<String, Method>();
        int count = 0;

        while (rs.next()) {
            count++;

            if (offset <= 0 || count > offset) {
                if (clazz == Integer.class) {
                    // getInt and getLong return 0 for SQL NULL, so a null value in column 1
                    // appears as 0 rather than null.
                    beanList.add((T) (new Integer(rs.getInt(1))));
                } else if (clazz == Long.class) {
                    beanList.add((T) (new Long(rs.getLong(1))));
                } else if (clazz == String.class) {
                    beanList.add((T) (rs.getString(1)));
                } else {
                    T bean = ReflectUtil.newInstance(clazz);
                    String[] columnArray = columns.split(",");
                    int i = 1;
                    for (String column : columnArray) {
                        column = column.trim();
                        int index = column.indexOf('.');
                        if (index != -1) {
                            column = column.substring(index + 1);
                        }
                        Class<?> fieldType = fieldTypeMap.get(column);
                        Method method = methodMap.get(column);
                        if (fieldType == null) {
                            String fieldName = column;
                            // Field lookup tries the column as written, then a camel-case form,
                            // then upper case. For 'DATASET_NAME' and a field datasetName, the
                            // exact name fails; 'dataset_name' loses its underscore and becomes
                            // 'datasetName', and the setter looked for is setDatasetName taking
                            // the field's type.
                            Field field = ReflectUtil.getField(clazz, fieldName);
                            if (field == null) {
                                fieldName = column.toLowerCase();
                                index = -1;
                                while ((index = fieldName.indexOf('_')) != -1) {
                                    fieldName =
                                            fieldName.substring(0, index) + fieldName.substring(index + 1, index + 2).toUpperCase() +
                                                    fieldName.substring(index + 2);
                                }
                                field = ReflectUtil.getField(clazz, fieldName);
                                if (field == null) {
                                    fieldName = column.toUpperCase();
                                    field = ReflectUtil.getField(clazz, fieldName);
                                }
                            }
                            if (field == null) {
                                throw new RuntimeException("can't find filed '" + fieldName + "', column is '"
                                        + column + "'");
                            }
                            fieldType = field.getType();
                            String methodName = "set" + fieldName.substring(0, 1).toUpperCase()
                                    + fieldName.substring(1);
                            // The setter must take exactly the field's type. If the camel-case
                            // setter is absent, 'set' plus the upper-case column is tried.
                            method = ReflectUtil.getMethod(clazz, methodName, new Class[]{fieldType});
                            if (method == null) {
                                methodName = "set" + column.toUpperCase();
                                method = ReflectUtil.getMethod(clazz, methodName, new Class[]{fieldType});
                            }
                            if (method == null) {
                                throw new RuntimeException("can't find method '" + methodName
                                        + "', column is '" + column + "'");
                            }
                            fieldTypeMap.put(column, fieldType);
                            methodMap.put(column, method);
                        }

                        Object columnValue = null;
                        // The field type picks the ResultSet getter. Primitive and wrapper numbers
                        // use typed getters, so a SQL NULL arrives as 0. Boolean is read as an
                        // integer and is true for any non-zero value, matching the 1 or 0 written
                        // by getObjectValues. java.util.Date fields receive a Timestamp.
                        if (fieldType == String.class) {
                            columnValue = rs.getString(i);
                        } else if (fieldType == Short.class
                                || (fieldType.isPrimitive() && fieldType.getName().equals("short"))) {
                            columnValue = rs.getShort(i);
                        } else if (fieldType == Integer.class
                                || (fieldType.isPrimitive() && fieldType.getName().equals("int"))) {
                            columnValue = rs.getInt(i);
                        } else if (fieldType == Long.class
                                || (fieldType.isPrimitive() && fieldType.getName().equals("long"))) {
                            columnValue = rs.getLong(i);
                        } else if (fieldType == Boolean.class || (fieldType.isPrimitive() && fieldType.getName().equals("boolean"))) {
                            columnValue = rs.getInt(i) != 0;
                        } else if (fieldType == java.sql.Date.class) {
                            columnValue = rs.getDate(i);
                        } else if (fieldType == Time.class) {
                            columnValue = rs.getTime(i);
                        } else if (fieldType == Timestamp.class || fieldType == java.util.Date.class) {
                            columnValue = rs.getTimestamp(i);
                        } else if (fieldType == Double.class || (fieldType.isPrimitive() && fieldType.getName().equals("double"))) {
                            columnValue = rs.getDouble(i);
                        } else {
                            // Map fields hold JSON text, which fastjson parses back into a Map; a
                            // null column leaves the field null. Other types get whatever
                            // getObject returns.
                            if (Map.class.isAssignableFrom(fieldType)) {
                                columnValue = rs.getString(i);
                                if (columnValue != null) {
                                    columnValue = JSON.parseObject((String) columnValue, Map.class);
                                }
                            } else {
                                columnValue = rs.getObject(i);
                            }
                        }

                        ReflectUtil.executeMethod(method, bean, new Object[]{columnValue});
                        i++;
                    }
                    beanList.add(bean);
                }
            }
        }
        return beanList;
    }

    protected <T> List<T> buildObjects(Class<T> clazz, String columns, ResultSet rs)
            throws SQLException {
        // -1 means no rows are skipped.
        return buildObjects(clazz, columns, rs, -1);
    }

    /**
     * 构造map对象
     *
     * @param keyColumnName   key列的名称
     * @param valueColumnName value列的名称
     * @param rs              结果集
     * @return
     * @throws SQLException
     */
    protected Map buildMap(String keyColumnName, String valueColumnName, String typeColumnName, ResultSet rs) throws SQLException {
        // Builds a key-to-value map from rows, turning each value text into a Java object named by
        // the type column. Type names follow DataType constant names, and a null type column, the
        // text 'NULL' or 'java.lang.String' all mean String. A repeated key keeps the value of the
        // last row read.
        Map result = new HashMap();
        while (rs.next()) {
            String key = rs.getString(keyColumnName);
            String typeName;
            if (typeColumnName == null) {
                //自己设定的默认String
                typeName = "String";
            } else {
                typeName = rs.getString(typeColumnName);
            }
            if (typeName == null || typeName.equals("NULL")) {
                typeName = "String";
            }

            if (typeName.equals("java.lang.String")) {
                typeName = "String";
            }

            String strValue = rs.getString(valueColumnName);
            Object value = null;
            // JsonAnalize handles any non-empty text it recognises as JSON, using the type name,
            // and that text skips the DataType switch.
            if (strValue != null && strValue.length() > 0 && JsonAnalize.isJson(strValue)) {
                value = JsonAnalize.analizeJson(typeName, strValue);
            } else {
                try {
                    // valueOf throws IllegalArgumentException for a type name that is not a
                    // DataType constant. The number and date parsers below throw that type, or a
                    // subclass, for bad text, so both cases reach the catch. Example: type
                    // 'Integer' with value 'abc' fails in Integer.valueOf;
                    // Class.forName('Integer') then finds no class, and a MetadataException is
                    // raised.
                    DataType dataType = DataType.valueOf(typeName);
                    switch (dataType) {
                        case Byte:
                            value = new Byte(strValue);
                            break;
                        case Boolean:
                            value = Boolean.valueOf(strValue);
                            break;
                        case Short:
                            value = new Short(strValue);
                            break;
                        case Integer:
                            value = Integer.valueOf(strValue);
                            break;
                        case Long:
                            value = new Long(strValue);
                            break;
                        case Float:
                            value = new Float(strValue);
                            break;
                        case Double:
                            value = new Double(strValue);
                            break;
                        case String:
                            value = strValue;
                            break;
                        case Decimal:
                            value = new BigDecimal(strValue);
                            break;
                        case Date:
                            // Date, Time and DateTime text must use JDBC escape form:
                            // yyyy-[m]m-[d]d, hh:mm:ss and yyyy-[m]m-[d]d hh:mm:ss[.f...]
                            // respectively.
                            value = java.sql.Date.valueOf(strValue);
                            break;
                        case Time:
                            value = Time.valueOf(strValue);
                            break;
                        case DateTime:
                            value = Timestamp.valueOf(strValue);
                            break;
                        default:
                            // A constant with no case of its own keeps the text unchanged, except
                            // that a null value becomes the string "null".
                            value = String.valueOf(strValue);
                            break;
                    }
                } catch (IllegalArgumentException e1) {
                    try {
                        // Fallback for type names that are full class names: fastjson parses the
                        // value text as JSON into that class.
                        value = JSON.parseObject(strValue, Class.forName(typeName));
                    } catch (ClassNotFoundException e) {
                        throw new MetadataException(e);
                    }
                }
            }
            result.put(key, value);
        }
        return result;
    }


    /**
     * 获取表的count值
     *
     * @param table
     * @return
     */
    public int getCount(String table) {
        // Counts all rows of the given table through getInt; the name is placed into the SQL
        // exactly as given.
        return this.getInt("select count(*) from " + table);
    }

    /**
     * Scalar helper that reads column 1 of the first row. Integer.MIN_VALUE marks 'no row', while
     * a SQL NULL in that column reads as 0 because of getInt.
     */
    public int getInt(String sql, Object... params) {
        ResultSetProcessor<Integer> rsProcessor = new ResultSetProcessor<Integer>() {
            @Override
            public Integer process(ResultSet rs) throws SQLException {
                if (rs.next()) {
                    return rs.getInt(1);
                }
                return Integer.MIN_VALUE;
            }
        };
        return this.select(sql, params, rsProcessor);
    }

    /**
     * Same contract as getInt, with Long.MIN_VALUE for no row.
     */
    public long getLong(String sql, Object... params) {
        ResultSetProcessor<Long> rsProcessor = new ResultSetProcessor<Long>() {
            @Override
            public Long process(ResultSet rs) throws SQLException {
                if (rs.next()) {
                    return rs.getLong(1);
                }
                return Long.MIN_VALUE;
            }
        };
        return this.select(sql, params, rsProcessor);
    }

    /**
     * Returns null both when there is no row and when the first column is NULL, so the two cases
     * cannot be told apart here.
     */
    public String getString(String sql, Object... params) {
        ResultSetProcessor<String> rsProcessor = new ResultSetProcessor<String>() {
            @Override
            public String process(ResultSet rs) throws SQLException {
                if (rs.next()) {
                    return rs.getString(1);
                }
                return null;
            }
        };
        return this.select(sql, params, rsProcessor);
    }

    /**
     * Wraps buildMap in a processor; the column names are result column labels. A null
     * typeColumnName makes every value a String unless JsonAnalize treats it as JSON.
     */
    public Map<?, ?> selectMap(String sql, Object[] params, final String keyColumnName, final String valueColumnName, final String typeColumnName) {
        ResultSetProcessor<Map> resultSetProcessor = new ResultSetProcessor<Map>() {

            @Override
            public Map process(ResultSet rs) throws SQLException {
                return BaseMetadata.this.buildMap(keyColumnName, valueColumnName, typeColumnName, rs);
            }

        };
        return this.select(sql, params, resultSetProcessor);
    }

    public <T> T selectObject(String sql, Object[] params, final Class<T> beanClass,
                              final String columns) {
        // The processor runs while the result set is still open, and buildObject reads and
        // discards any rows after the first.
        ResultSetProcessor<T> rsProcessor = new ResultSetProcessor<T>() {

            @Override
            public T process(ResultSet rs) throws SQLException {
                return BaseMetadata.this.buildObject(beanClass, columns, rs);
            }

        };
        return this.select(sql, params, rsProcessor);
    }

    /**
     * List form: copies the list to an array and delegates, so a null list is not accepted here,
     * unlike the array forms.
     */
    public <T> T selectObject(String sql, List<Object> params, final Class<T> beanClass,
                              final String columns) {
        return this.selectObject(sql, params.toArray(), beanClass, columns);
    }

    public <T> List<T> selectList(String sql, Object[] params, final Class<T> beanClass,
                                  final String columns, final int offset) {
        // buildObjects applies the offset while reading, so skipped rows are still fetched from
        // the database.
        ResultSetProcessor<List<T>> rsProcessor = new ResultSetProcessor<List<T>>() {

            @Override
            public List<T> process(ResultSet rs) throws SQLException {
                return BaseMetadata.this.buildObjects(beanClass, columns, rs, offset);
            }

        };
        return this.select(sql, params, rsProcessor);
    }

    /**
     * -1 keeps every row.
     */
    public <T> List<T> selectList(String sql, Object[] params, final Class<T> beanClass,
                                  final String columns) {
        return this.selectList(sql, params, beanClass, columns, -1);
    }

    public <T> List<T> selectList(String sql, List<Object> params, final Class<T> beanClass,
                                  final String columns) {
        return this.selectList(sql, params.toArray(), beanClass, columns);
    }

    /**
     * select t.c1,t.c2 from table t where t.id = ? 其中t.c1, t.c2为columns，t为table的别名
     *
     * @param tableName
     * @param columns
     * @param where
     * @return
     */
    protected String getSelectSql(String tableName, String columns, String where) {
        // The table is always aliased as t, which is why column lists used with it carry the 't.'
        // prefix. With columns 't.ID' and where 'where t.ID=?', the result is 'select t.ID from
        // DMETL_USER t  where t.ID=?'.
        return "select " + columns + " from " + tableName + " t " + (where != null ? " " + where : "");
    }

    protected String getInsertSql(String tableName, String columns) {
        // Example: table DMETL_USER with 'ID,NAME' gives 'insert into DMETL_USER(ID,NAME) values
        // (?,?)'; getQuestionMarks on the same string sets the placeholder count.
        return "insert into " + tableName + "(" + columns + ") values (" + this.getQuestionMarks(columns)
                + ")";
    }

    /**
     * UPDATE table_name SET column1 = value1, column2 = value2... WHERE{CONDITION};
     *
     * @param tableName
     * @param columns   column1, column2...
     * @param where     WHERE{CONDITION}
     * @return
     */
    protected String getUpdateSql(String tableName, String columns, String where) {
        // Each comma becomes '=?,' and the last column gets '=?', so 'A,B' with 'where ID=?'
        // yields 'update T set A=?,B=? where ID=?'. Values bind in column order with the where
        // values after them, as update(String, Object[], Object...) expects.
        columns = columns.replace(",", "=?,");
        columns += "=?";
        if (where != null) {
            columns += " " + where;
        }
        return "update " + tableName + " set " + columns;
    }

    protected String getDeleteSql(String tableName, String where) {
        // When given, the where text is appended after one space and must include the WHERE
        // keyword itself.
        return "delete from " + tableName + (where != null ? " " + where : "");
    }

    /**
     * input: a,b,c,d output: ?,?,?,? input: 1,2,3,4 output: ?,?,?,?
     *
     * @param commaString
     * @return
     */
    protected String getQuestionMarks(String commaString) {
        // The count is the number of comma-separated pieces, so 'a,b,c' gives 3 and '?,?,?'. split
        // drops trailing empty pieces, so 'a,b,' gives 2, and an empty string still gives one '?'.
        // The loop leaves a trailing comma that deleteCharAt removes.
        int count = commaString.split(",").length;
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < count; i++) {
            buffer.append("?,");
        }
        buffer.deleteCharAt(buffer.length() - 1);
        return buffer.toString();
    }

    /**
     * input: "projectId" output: t.projectId input: "projectId,name" output: t.projectId,t.name
     *
     * @param commaString
     * @return
     */
    protected String addAliasToColumnName(String commaString, String alias) {
        // replaceAll takes a regular expression, but ',' has no special meaning there, so each
        // comma is replaced literally by a comma and the alias prefix.
        return alias + "." + commaString.replaceAll(",", "," + alias + ".");
    }

    /**
     * 执行查询
     */
    public <T> T select(String sql, List<Object> params, ResultSetProcessor<T> rsProcessor) {
        // Null or empty lists go to the plain Statement overload; any other list is copied to an
        // array.
        if (params == null || params.size() == 0) {
            return this.select(sql, rsProcessor);
        } else {
            return this.select(sql, params.toArray(), rsProcessor);
        }
    }

    /**
     * 执行更新
     *
     * @param sql create table DMETL_USER2 as select * from DMETL_USER
     * @return
     */
    public int update(Connection conn, String sql) {
        // Uses the connection passed in rather than this thread's connection, and does not close
        // it. Failures come out as a plain RuntimeException rather than a MetadataException.
        Statement stmt = null;
        try {
            stmt = conn.createStatement();
            return stmt.executeUpdate(sql);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        } finally {
            this.close(stmt);
        }
    }

    /**
     * 执行更新
     *
     * @param sql         insert into dmetl_user values(?, ?, ?, ?, ?)
     * @param params      对应sql里面的参数列表，sql里面???部分顺序
     * @param whereParams param在前， whereParams在后
     * @return
     */
    public int update(String sql, Object[] params, Object... whereParams) {
        // Binds params to placeholders 1 to n and whereParams after them, so two params and one
        // where value fill positions 1, 2 and 3. With no params, only whereParams are bound,
        // starting at 1, through the single-array overload.
        if (params == null || params.length == 0) {
            return this.update(sql, whereParams);
        } else {
            Connection conn = null;
            PreparedStatement ps = null;
            try {
                conn = this.getConnection();
                ps = conn.prepareStatement(sql);
                // Metadata probe shared through getParameterMetaData; null means setters are
                // chosen from the Java values.
                ParameterMetaData pmd = this.getParameterMetaData(ps);
                for (int i = 0; i < params.length; i++) {
                    Object param = params[i];
                    this.setParameterValue(ps, i + 1, param, pmd);
                }
                for (int i = 0; i < whereParams.length; i++) {
                    Object param = whereParams[i];
                    this.setParameterValue(ps, i + 1 + params.length, param, pmd);
                }

                return ps.executeUpdate();
            } catch (SQLException e) {
                throw new RuntimeException(e);
            } finally {
                this.close(ps);
            }
        }
    }

    public int update(String sql, List<Object> params) {
        if (params == null || params.size() == 0) {
            return this.update(sql);
        } else {
            return this.update(sql, params.toArray());
        }
    }

    /**
     * Three paths by row count. No rows runs the SQL once without parameters, one row runs a
     * single prepared update, and two or more rows run as one JDBC batch. Every path returns an
     * array with one count per execution, and failures become RuntimeException.
     */
    public int[] update(String sql, Object[][] params) {
        if (params == null || params.length == 0) {
            int result = this.update(sql);
            return new int[]{result};
        } else {
            if (params.length == 1) {
                int result = this.update(sql, params[0]);
                return new int[]{result};
            }

            Connection conn = null;
            PreparedStatement ps = null;
            try {
                conn = this.getConnection();
                ps = conn.prepareStatement(sql);
                ParameterMetaData pmd = this.getParameterMetaData(ps);
                for (int i = 0; i < params.length; i++) {
                    Object[] row = params[i];
                    for (int c = 0; c < row.length; c++) {
                        // Each row starts binding again at parameter 1 before it is added to the
                        // batch.
                        this.setParameterValue(ps, c + 1, row[c], pmd);
                    }
                    ps.addBatch();

                }
                return ps.executeBatch();
            } catch (SQLException e) {
                throw new RuntimeException(e);
            } finally {
                this.close(ps);
            }
        }
    }

    /**
     * Shared form of the probe written out inline in select, update and updateBatch. It returns
     * null when the driver cannot report the type of parameter 1, so callers bind by Java type.
     */
    protected ParameterMetaData getParameterMetaData(PreparedStatement pstmt) {
        ParameterMetaData parameterMetaData;
        try {
            parameterMetaData = pstmt.getParameterMetaData();
            if (parameterMetaData != null) {
                parameterMetaData.getParameterType(1);
            }
        } catch (SQLException e) {
            parameterMetaData = null;
        }
        return parameterMetaData;
    }

    /**
     * Returns true when the query yields at least one row and false when it yields none; only the
     * first row is checked.
     */
    protected boolean isResultEmpty(String sql, Object... params) {
        ResultSetProcessor<Boolean> rsProcessor = new ResultSetProcessor<Boolean>() {
            @Override
            public Boolean process(ResultSet rs) throws SQLException {
                if (rs.next()) {
                    return true;
                }
                return false;
            }
        };
        return this.select(sql, params, rsProcessor);
    }

    /**
     * Same test with no parameters, on a plain Statement.
     */
    protected boolean isResultEmpty(String sql) {
        ResultSetProcessor<Boolean> rsProcessor = new ResultSetProcessor<Boolean>() {
            @Override
            public Boolean process(ResultSet rs) throws SQLException {
                if (rs.next()) {
                    return true;
                }
                return false;
            }
        };
        return this.select(sql, rsProcessor);
    }

    @Override
    public void upgrade() {
        this.addUseMrFieldToFlowTable();
        this.addRunLogReserveDayToParamConfig();

        this.addEnableVersionParamConfig();
        this.addDataSourceStatusRefreshParamConfig();

        this.addMonitorStatistic();
        this.addMonitorStatisticParamConfig();

        this.addWebServiceFlow();
        this.addDataSetUnique();
        this.addHomePageParamConfig();

        this.addWebservicePrivilege();
        this.addDataMigrationPrivilege();

        this.addFileTrigger();
        this.addRssParamConfig();
    }

    private void addDataMigrationPrivilege() {
        String sql = "";
        try {

            // The check by name keeps the step repeatable. The new row uses the fixed ID 520, so
            // if another row already has that ID the insert fails and only a warning is logged.
            sql = "select count(*) from DMETL_PRIVILEGE WHERE PRIV_NAME = 'DATAMIGRATION MANAGEMENT' ";
            int count = this.getInt(sql);
            if (count == 0) {
                sql = "insert into DMETL_PRIVILEGE "
                        + "(ID,PRIV_NAME,DESCRIPTION,PRIV_TYPE) "
                        + "values (520, 'DATAMIGRATION MANAGEMENT', 'page_module_privilege_dataMigration_description', '2')";
                this.execute(sql);
                LOG.info("Add DATAMIGRATION_MANAGEMENT privilege To DMETL_PRIVILEGE table success");
            }
        } catch (SQLException e) {
            LOG.warn("Upgrade DMETL_PRIVILEGE metadata failed: " + sql, e);
        }
    }

    private void addWebservicePrivilege() {
        String sql = "";
        try {
            // Same pattern as the data migration privilege, with fixed ID 519.
            sql = "select count(*) from DMETL_PRIVILEGE WHERE PRIV_NAME = 'WEBSERVICERELEASE MANAGEMENT' ";
            int count = this.getInt(sql);
            if (count == 0) {
                sql = "insert into DMETL_PRIVILEGE "
                        + "(ID,PRIV_NAME,DESCRIPTION,PRIV_TYPE) "
                        + "values (519, 'WEBSERVICERELEASE MANAGEMENT', 'page_module_privilege_webServiceRelease_description', '2')";
                this.execute(sql);
                LOG.info("Add WEBSERVICERELEASE_MANAGEMENT privilege To DMETL_PRIVILEGE table success");
            }

        } catch (SQLException e) {
            LOG.warn("Upgrade DMETL_PRIVILEGE metadata failed: " + sql, e);
        }
    }

    private void addFileTrigger() {
        String sql = "";
        try {

            // Two parameter rows with fixed IDs 29 and 30 share one try block, so if the first
            // insert fails, the second is not attempted in this run.
            sql = "select count(*) from DMETL_PARAM_CONFIG WHERE PARAM_NAME = 'FILE_TRIGGER_SCAN_INTERVAL' ";
            int count = this.getInt(sql);
            if (count == 0) {
                sql = "insert into DMETL_PARAM_CONFIG "
                        + "(ID,PARAM_NAME,PARAM_TYPE,PARAM_VALUE,PARAM_DESCRIPTION,DEFAULT_VALUE,VALIDATE_RULE,VALIDATE_MESSAGE_KEY) "
                        + "values (29, 'FILE_TRIGGER_SCAN_INTERVAL', null, '500', '文件触发调度扫描时间间隔，单位毫秒，必须大于0小于1000 * 3600 * 8', '500', '[1-9][0-9]*', '参数输入有误')";
                this.execute(sql);
                LOG.info("Add FILE_TRIGGER_SCAN_INTERVAL Parameter To DMETL_PARAM_CONFIG table success");
            }

            sql = "select count(*) from DMETL_PARAM_CONFIG WHERE PARAM_NAME = 'FILE_TRIGGER_ENGINE_ENABLE' ";
            count = this.getInt(sql);
            if (count == 0) {
                sql = "insert into DMETL_PARAM_CONFIG "
                        + "(ID,PARAM_NAME,PARAM_TYPE,PARAM_VALUE,PARAM_DESCRIPTION,DEFAULT_VALUE,VALIDATE_RULE,VALIDATE_MESSAGE_KEY) "
                        + "values (30, 'FILE_TRIGGER_ENGINE_ENABLE', null, '0', '文件触发调度引擎是否启动，0不启动，1启动', '0', '[01]', 'page_paramconfig_parameter_value_only0or1')";
                this.execute(sql);
                LOG.info("Add FILE_TRIGGER_ENGINE_ENABLE Parameter To DMETL_PARAM_CONFIG table success");
            }
        } catch (SQLException e) {
            LOG.warn("Upgrade ParamConfig metadata failed: " + sql, e);
        }

        // Runs after the parameter rows whether or not they were added. It is empty here, for a
        // subclass to override.
        this.addTriggerTable();
    }

    private void addRssParamConfig() {
        String sql = "";
        try {

            // Four RSS parameters, IDs 31 to 34, share one try block, so a failing insert skips
            // the rest until the next upgrade.
            sql = "select count(*) from DMETL_PARAM_CONFIG WHERE PARAM_NAME = 'RSS_HANDLER_ENABLE' ";
            int count = this.getInt(sql);
            if (count == 0) {
                sql = "insert into DMETL_PARAM_CONFIG "
                        + "(ID,PARAM_NAME,PARAM_TYPE,PARAM_VALUE,PARAM_DESCRIPTION,DEFAULT_VALUE,VALIDATE_RULE,VALIDATE_MESSAGE_KEY) "
                        + "values (31, 'RSS_HANDLER_ENABLE', null, '1', '事件分发订阅功能是否开启，0不开启，1开启', '1', '[01]', 'page_paramconfig_parameter_value_only0or1')";
                this.execute(sql);
                LOG.info("Add RSS_HANDLER_ENABLE Parameter To DMETL_PARAM_CONFIG table success");
            }

            sql = "select count(*) from DMETL_PARAM_CONFIG WHERE PARAM_NAME = 'RSS_RESEND_ENABLE' ";
            count = this.getInt(sql);
            if (count == 0) {
                sql = "insert into DMETL_PARAM_CONFIG "
                        + "(ID,PARAM_NAME,PARAM_TYPE,PARAM_VALUE,PARAM_DESCRIPTION,DEFAULT_VALUE,VALIDATE_RULE,VALIDATE_MESSAGE_KEY) "
                        + "values (32, 'RSS_RESEND_ENABLE', null, '1', '事件分发订阅失败后重试功能是否开启，0不开启，1开启', '1', '[01]', 'page_paramconfig_parameter_value_only0or1')";
                this.execute(sql);
                LOG.info("Add RSS_RESEND_ENABLE Parameter To DMETL_PARAM_CONFIG table success");
            }

            sql = "select count(*) from DMETL_PARAM_CONFIG WHERE PARAM_NAME = 'RSS_RESEND_INTERVAL' ";
            count = this.getInt(sql);
            if (count == 0) {
                sql = "insert into DMETL_PARAM_CONFIG "
                        + "(ID,PARAM_NAME,PARAM_TYPE,PARAM_VALUE,PARAM_DESCRIPTION,DEFAULT_VALUE,VALIDATE_RULE,VALIDATE_MESSAGE_KEY) "
                        + "values (33, 'RSS_RESEND_INTERVAL', null, '60', '事件分发订阅失败后重试时间间隔，单位秒，必须大于0小于3600 * 8', '60', '[1-9][0-9]*', '参数输入有误')";
                this.execute(sql);
                LOG.info("Add RSS_RESEND_INTERVAL Parameter To DMETL_PARAM_CONFIG table success");
            }

            sql = "select count(*) from DMETL_PARAM_CONFIG WHERE PARAM_NAME = 'RSS_TIMEOUT_DAYS' ";
            count = this.getInt(sql);
            if (count == 0) {
                sql = "insert into DMETL_PARAM_CONFIG "
                        + "(ID,PARAM_NAME,PARAM_TYPE,PARAM_VALUE,PARAM_DESCRIPTION,DEFAULT_VALUE,VALIDATE_RULE,VALIDATE_MESSAGE_KEY) "
                        + "values (34, 'RSS_TIMEOUT_DAYS', null, '2', '事件分发订阅失败消息保留天数', '2', '[1-9][0-9]*', '参数输入有误')";
                this.execute(sql);
                LOG.info("Add RSS_TIMEOUT_DAYS Parameter To DMETL_PARAM_CONFIG table success");
            }
        } catch (SQLException e) {
            LOG.warn("Upgrade ParamConfig metadata failed: " + sql, e);
        }
    }

    private void addHomePageParamConfig() {
        String sql = "";
        try {
            // HOMEPAGE_PATH has ID 28 and no validation rule or message key, so those columns are
            // inserted as null.
            sql = "select count(*) from DMETL_PARAM_CONFIG WHERE PARAM_NAME = 'HOMEPAGE_PATH' ";
            int count = this.getInt(sql);
            if (count == 0) {
                sql = "insert into DMETL_PARAM_CONFIG "
                        + "(ID,PARAM_NAME,PARAM_TYPE,PARAM_VALUE,PARAM_DESCRIPTION,DEFAULT_VALUE,VALIDATE_RULE,VALIDATE_MESSAGE_KEY)"
                        + " values (28, 'HOMEPAGE_PATH', null, 'index', 'index 首页, project/project 工程页面, datasource/datasource 数据源页面', 'index', null, null)";
                this.execute(sql);
                LOG.info("Add HOMEPAGE_PATH Parameter To DMETL_PARAM_CONFIG table success");
            }
        } catch (SQLException e) {
            LOG.warn("Upgrade ParamConfig metadata failed: " + sql, e);
        }
    }

    private void addDataSetUnique() {
        try {
            // There is no existence check, so the constraint is attempted on every upgrade, and
            // any SQLException it raises is ignored without a log entry.
            String sql = " alter table DMETL_DATASET add CONSTRAINT UNIQUE_DATASET0 " +
                    "UNIQUE(DATASOURCE_ID, DATASET_NAME, DATASET_TYPE, CATALOG_NAME, SCHEMA_NAME) ";
            this.execute(sql);
            LOG.info("Add UNIQUE CONSTRAINT UNIQUE_DATASET0 to DMETL_DATASET table success");
        } catch (SQLException e) {

        }
    }

    protected void addEnableVersionParamConfig() {
        String sql = "";
        try {

            // ID 23; the validation rule '[01]' limits the value to 0 or 1.
            sql = "select count(*) from DMETL_PARAM_CONFIG WHERE PARAM_NAME = 'ENABLE_VERSION' ";
            int count = this.getInt(sql);
            if (count == 0) {
                sql = "insert into DMETL_PARAM_CONFIG "
                        + "(ID,PARAM_NAME,PARAM_TYPE,PARAM_VALUE,PARAM_DESCRIPTION,DEFAULT_VALUE,VALIDATE_RULE,VALIDATE_MESSAGE_KEY) "
                        + "values (23, 'ENABLE_VERSION', null, '0', '是否开启版本控制(0表示不启用，1表示启用)', '0', '[01]', 'page_paramconfig_parameter_value_only0or1')";
                this.execute(sql);
                LOG.info("Add ENABLE_VERSION Parameter To DMETL_PARAM_CONFIG table success");
            }
        } catch (SQLException e) {
            LOG.warn("Upgrade ParamConfig metadata failed: " + sql, e);
        }
    }

    protected void addDataSourceStatusRefreshParamConfig() {
        String sql = "";
        try {

            // ID 24, validated the same way as ENABLE_VERSION.
            sql = "select count(*) from DMETL_PARAM_CONFIG WHERE PARAM_NAME = 'DATASOURCE_STATUS_REFRESH' ";
            int count = this.getInt(sql);
            if (count == 0) {
                sql = "insert into DMETL_PARAM_CONFIG "
                        + "(ID,PARAM_NAME,PARAM_TYPE,PARAM_VALUE,PARAM_DESCRIPTION,DEFAULT_VALUE,VALIDATE_RULE,VALIDATE_MESSAGE_KEY) "
                        + "values (24, 'DATASOURCE_STATUS_REFRESH', null, '0', '是否开启数据源状态刷新服务，0表示不开启，1表示开启', '0', '[01]', 'page_paramconfig_parameter_value_only0or1')";
                this.execute(sql);
                LOG.info("Add DATASOURCE_STATUS_REFRESH Parameter To DMETL_PARAM_CONFIG table success");
            }
        } catch (SQLException e) {
            LOG.warn("Upgrade ParamConfig metadata failed: " + sql, e);
        }
    }

    /**
     * 升级日志表
     */
    protected void addRunLogReserveDayToParamConfig() {
        String sql = "";
        try {

            // ID 22. The four log-table indexes are created only in the run that inserts this
            // parameter, so once the row exists they are never attempted again.
            sql = "select count(*) from DMETL_PARAM_CONFIG WHERE PARAM_NAME = 'RUN_LOG_RESERVE_DAYS' ";
            int count = this.getInt(sql);
            if (count == 0) {
                sql = "insert into DMETL_PARAM_CONFIG "
                        + "(ID,PARAM_NAME,PARAM_TYPE,PARAM_VALUE,PARAM_DESCRIPTION,DEFAULT_VALUE,VALIDATE_RULE,VALIDATE_MESSAGE_KEY) "
                        + "values (22, 'RUN_LOG_RESERVE_DAYS', null, '7', '流程运行日志保留天数', '7', null, null)";
                this.execute(sql);
                LOG.info("Add RunLogReserveDays To DMETL_PARAM_CONFIG table success");
                // Index creation has its own catch of any Throwable. A failure stops the remaining
                // indexes but keeps the parameter row already inserted, and the warning names the
                // index statement that failed.
                try {
                    sql = "create index IDX_FLOW_LOG0 on DMETL_FLOW_LOG (EXECUTE_ID)";
                    this.execute(sql);
                    sql = "create index IDX_FLOW_LOG1 on DMETL_FLOW_LOG (END_TIME)";
                    this.execute(sql);
                    sql = "create index IDX_ACTIVITY_LOG0 on DMETL_ACTIVITY_LOG (EXECUTE_ID)";
                    this.execute(sql);
                    sql = "create index IDX_ACTIVITY_LOG1 on DMETL_ACTIVITY_LOG (END_TIME)";
                    this.execute(sql);
                } catch (Throwable e) {
                    LOG.warn("Create run log index failed: " + sql, e);
                }
            }

        } catch (SQLException e) {
            LOG.warn("Upgrade ParamConfig metadata failed: " + sql, e);
        }
    }

    private void addUseMrFieldToFlowTable() {
        // Probe query: selecting USE_MR with 1=2 returns nothing, and any SQLException it raises
        // is taken to mean the column must be added.
        String sql = "select USE_MR from DMETL_FLOW where 1=2";
        try {
            this.execute(sql);
        } catch (SQLException e) {
            try {
                // After the column is added, existing flows of type 'T' get USE_MR=1, while the
                // others keep the new column's default.
                sql = "alter table  DMETL_FLOW add column(USE_MR SMALLINT)";
                this.execute(sql);
                sql = "update DMETL_FLOW set USE_MR=1 where FLOW_TYPE='T'";
                this.execute(sql);
                LOG.info("Add field USE_MR to DMETL_FLOW table success");

            } catch (SQLException e1) {
                // The warning carries the statement that failed, with the probe's exception as its
                // cause.
                LOG.warn("Upgrade metadata failed: " + sql, e);
            }
        }
    }

    /**
     * Empty here; upgrade calls it before the statistics parameter rows, so a subclass can
     * override it.
     */
    protected void addMonitorStatistic() {

    }

    protected void addMonitorStatisticParamConfig() {
        String sql = "";
        try {
            // The three statistics parameters, IDs 25 to 27, each have their own try block, so a
            // failure in one does not stop the next.
            sql = "select count(*) from DMETL_PARAM_CONFIG WHERE PARAM_NAME = 'STATISTIC_GENERATE_TIME' ";
            int count = this.getInt(sql);
            if (count == 0) {
                sql = "insert into DMETL_PARAM_CONFIG "
                        + "(ID,PARAM_NAME,PARAM_TYPE,PARAM_VALUE,PARAM_DESCRIPTION,DEFAULT_VALUE,VALIDATE_RULE,VALIDATE_MESSAGE_KEY) "
                        + "values (25, 'STATISTIC_GENERATE_TIME', null, '00:30:00', '统计任务执行时间', '00:30:00', '([0-1][0-9]|2[0-3]):([0-5][0-9]):([0-5][0-9])', '时间格式有误')";
                this.execute(sql);
                LOG.info("Add STATISTIC_GENERATE_TIME Parameter To DMETL_PARAM_CONFIG table success");
            }
        } catch (SQLException e) {
            LOG.warn("Upgrade ParamConfig metadata failed: " + sql, e);
        }

        try {
            // The rule '^([1-9][0-9]{0,1}|-1)$' accepts 1 to 99 or -1.
            sql = "select count(*) from DMETL_PARAM_CONFIG WHERE PARAM_NAME = 'STATISTIC_DAY_RANGE' ";
            int count = this.getInt(sql);
            if (count == 0) {
                sql = "insert into DMETL_PARAM_CONFIG "
                        + "(ID,PARAM_NAME,PARAM_TYPE,PARAM_VALUE,PARAM_DESCRIPTION,DEFAULT_VALUE,VALIDATE_RULE,VALIDATE_MESSAGE_KEY) "
                        + "values (26, 'STATISTIC_DAY_RANGE', null, '7', '生成统计的天数1-99，-1清除表重新生成全部数据', '7', '^([1-9][0-9]{0,1}|-1)$', '参数输入有误')";
                this.execute(sql);
                LOG.info("Add STATISTIC_DAY_RANGE Parameter To DMETL_PARAM_CONFIG table success");
            }
        } catch (SQLException e) {
            LOG.warn("Upgrade ParamConfig metadata failed: " + sql, e);
        }

        try {

            sql = "select count(*) from DMETL_PARAM_CONFIG WHERE PARAM_NAME = 'STATISTIC_JOB_ENABLE' ";

            int count = this.getInt(sql);
            if (count == 0) {
                sql = "insert into DMETL_PARAM_CONFIG "
                        + "(ID,PARAM_NAME,PARAM_TYPE,PARAM_VALUE,PARAM_DESCRIPTION,DEFAULT_VALUE,VALIDATE_RULE,VALIDATE_MESSAGE_KEY) "
                        + "values (27, 'STATISTIC_JOB_ENABLE', null, '0', '统计后台任务是否启动，0不启动，1启动', '0', '[01]', 'page_paramconfig_parameter_value_only0or1')";
                this.execute(sql);
                LOG.info("Add STATISTIC_JOB_ENABLE Parameter To DMETL_PARAM_CONFIG table success");
            }
        } catch (SQLException e) {
            LOG.warn("Upgrade ParamConfig metadata failed: " + sql, e);
        }
    }

    /**
     * Empty hook called by upgrade; a subclass may override it.
     */
    protected void addWebServiceFlow() {

    }

    protected void addTriggerTable() {

    }

    /**
     * Callback for the select overloads. process runs once, with the open ResultSet positioned
     * before the first row, and must read all it needs before it returns, since the caller then
     * closes the result set.
     */
    public interface ResultSetProcessor<T> {

        T process(ResultSet rs) throws SQLException;
    }
}
