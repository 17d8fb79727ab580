// Stand-in of the host API.
package org.jkiss.dbeaver.model.impl.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.model.DBPDataSource;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.DBPDataTypeProvider;
import org.jkiss.dbeaver.model.exec.DBCExecutionContext;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCFactory;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCSession;
import org.jkiss.dbeaver.model.impl.jdbc.exec.JDBCFactoryDefault;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;
import org.jkiss.dbeaver.model.sql.SQLDialect;

public abstract class JDBCDataSource implements DBPDataSource, DBCExecutionContext, DBPDataTypeProvider {
    private final SQLDialect dialect;
    private final Connection connection;
    private JDBCFactory jdbcFactory;

    protected JDBCDataSource(DBPDataSourceContainer container, SQLDialect dialect) throws DBException {
        this.dialect = dialect;
        try {
            connection = DriverManager.getConnection(container.getUrl(), container.getUserName(), container.getUserPassword());
        } catch (SQLException e) {
            throw new DBException(e.getMessage(), e);
        }
    }

    @Override
    public SQLDialect getSQLDialect() {
        return dialect;
    }

    @Override
    public JDBCDataSource getDataSource() {
        return this;
    }

    @Override
    public JDBCSession openSession(DBRProgressMonitor monitor, String task) {
        return new JDBCSession(this, monitor);
    }

    public Connection getConnection() {
        return connection;
    }

    public JDBCFactory getJdbcFactory() {
        if (jdbcFactory == null) {
            jdbcFactory = createJdbcFactory();
        }
        return jdbcFactory;
    }

    protected JDBCFactory createJdbcFactory() {
        return new JDBCFactoryDefault();
    }
}
