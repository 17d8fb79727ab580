// Stand-in of the host API.
package org.jkiss.dbeaver.model.exec.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

import org.jkiss.dbeaver.model.exec.DBCExecutionContext;
import org.jkiss.dbeaver.model.exec.DBCSession;
import org.jkiss.dbeaver.model.impl.jdbc.JDBCDataSource;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;

public class JDBCSession implements DBCSession, AutoCloseable {
    private final JDBCDataSource dataSource;
    private final DBRProgressMonitor monitor;

    public JDBCSession(JDBCDataSource dataSource, DBRProgressMonitor monitor) {
        this.dataSource = dataSource;
        this.monitor = monitor;
    }

    @Override
    public JDBCDataSource getDataSource() {
        return dataSource;
    }

    @Override
    public DBCExecutionContext getExecutionContext() {
        return dataSource;
    }

    @Override
    public DBRProgressMonitor getProgressMonitor() {
        return monitor;
    }

    public Connection getOriginal() {
        return dataSource.getConnection();
    }

    public JDBCDatabaseMetaData getMetaData() throws SQLException {
        return new JDBCDatabaseMetaData(getOriginal().getMetaData());
    }

    public JDBCPreparedStatement prepareStatement(String sql) throws SQLException {
        return new JDBCPreparedStatement(this, getOriginal().prepareStatement(sql), sql);
    }

    @Override
    public void close() {
        // The connection stays open with its data source.
    }
}
