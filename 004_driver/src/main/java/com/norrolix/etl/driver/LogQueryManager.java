/*
 * Holds the Connection it is built with; the package-private constructor means only this package
 * can create one.
 */
package com.norrolix.etl.driver;

/**
 * 日志查询管理器
 *
 */
public class LogQueryManager {

    private Connection connection;

    LogQueryManager(Connection connection) {
        this.connection = connection;
    }

    public Connection getConnection() {
        return connection;
    }
}
