// Stand-in of the host API.
package org.jkiss.dbeaver.model.exec.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.jkiss.dbeaver.model.exec.DBCException;
import org.jkiss.dbeaver.model.exec.DBCResultSet;
import org.jkiss.dbeaver.model.impl.jdbc.exec.JDBCColumnMetaData;

public class JDBCResultSet implements DBCResultSet {
    private final JDBCStatement statement;
    private final ResultSet original;
    private List<JDBCColumnMetaData> meta;
    private long rowCount;

    public JDBCResultSet(JDBCStatement statement, ResultSet original) {
        this.statement = statement;
        this.original = original;
    }

    public JDBCStatement getStatement() {
        return statement;
    }

    public ResultSet getOriginal() {
        return original;
    }

    public JDBCResultSetMetaData getMetaData() throws SQLException {
        return statement.getSession().getDataSource().getJdbcFactory().createResultSetMetaData(this);
    }

    @Override
    public boolean nextRow() throws DBCException {
        try {
            // The statement's max rows, which the Neo4j driver does not apply itself
            int maxRows = statement.getOriginal().getMaxRows();
            if (maxRows > 0 && rowCount >= maxRows) {
                return false;
            }
            rowCount++;
            return original.next();
        } catch (SQLException e) {
            throw statement.error(e);
        }
    }

    @Override
    public Object getAttributeValue(int index) throws DBCException {
        try {
            return original.getObject(index + 1);
        } catch (SQLException e) {
            throw statement.error(e);
        }
    }

    @Override
    public List<JDBCColumnMetaData> getMeta() throws DBCException {
        if (meta == null) {
            try {
                List<JDBCColumnMetaData> columns = new ArrayList<>();
                for (int column = 1; column <= original.getMetaData().getColumnCount(); column++) {
                    columns.add(new JDBCColumnMetaData(this, column));
                }
                meta = columns;
            } catch (SQLException e) {
                throw statement.error(e);
            }
        }
        return meta;
    }

    @Override
    public void close() throws DBCException {
        try {
            original.close();
        } catch (SQLException e) {
            throw statement.error(e);
        }
    }
}
