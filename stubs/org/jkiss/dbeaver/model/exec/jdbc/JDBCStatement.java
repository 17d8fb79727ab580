// Stand-in of the host API.
package org.jkiss.dbeaver.model.exec.jdbc;

import java.sql.SQLException;
import java.sql.Statement;

import org.jkiss.dbeaver.model.exec.DBCException;
import org.jkiss.dbeaver.model.exec.DBCExecutionSource;
import org.jkiss.dbeaver.model.exec.DBCStatement;

public class JDBCStatement implements DBCStatement {
    private final JDBCSession session;
    private final Statement original;
    private final String query;
    private final DBCExecutionSource source;

    public JDBCStatement(JDBCSession session, Statement original, String query, DBCExecutionSource source) {
        this.session = session;
        this.original = original;
        this.query = query;
        this.source = source;
    }

    public JDBCSession getSession() {
        return session;
    }

    public Statement getOriginal() {
        return original;
    }

    public String getQueryString() {
        return query;
    }

    public DBCExecutionSource getStatementSource() {
        return source;
    }

    @Override
    public boolean executeStatement() throws DBCException {
        try {
            return original.execute(query);
        } catch (SQLException e) {
            throw error(e);
        }
    }

    @Override
    public JDBCResultSet openResultSet() throws DBCException {
        try {
            return new JDBCResultSet(this, original.getResultSet());
        } catch (SQLException e) {
            throw error(e);
        }
    }

    @Override
    public void close() throws DBCException {
        try {
            original.close();
        } catch (SQLException e) {
            throw error(e);
        }
    }

    DBCException error(SQLException e) {
        return new DBCException(e.getMessage(), e, session.getExecutionContext());
    }
}
