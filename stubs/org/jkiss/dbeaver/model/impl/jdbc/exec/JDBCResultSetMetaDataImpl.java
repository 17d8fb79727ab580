// Stand-in of the host API.
package org.jkiss.dbeaver.model.impl.jdbc.exec;

import java.sql.SQLException;

import org.jkiss.dbeaver.model.exec.jdbc.JDBCResultSet;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCResultSetMetaData;

public class JDBCResultSetMetaDataImpl implements JDBCResultSetMetaData {
    protected final JDBCResultSet resultSet;

    public JDBCResultSetMetaDataImpl(JDBCResultSet resultSet) {
        this.resultSet = resultSet;
    }

    @Override
    public String getTableName(int column) throws SQLException {
        return resultSet.getOriginal().getMetaData().getTableName(column);
    }
}
