// Stand-in of the host API.
package org.jkiss.dbeaver.model.exec.jdbc;

import java.sql.SQLException;

public interface JDBCFactory {
    JDBCResultSetMetaData createResultSetMetaData(JDBCResultSet resultSet) throws SQLException;
}
