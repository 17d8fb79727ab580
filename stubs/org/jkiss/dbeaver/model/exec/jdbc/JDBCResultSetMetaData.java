// Stand-in of the host API.
package org.jkiss.dbeaver.model.exec.jdbc;

import java.sql.SQLException;

public interface JDBCResultSetMetaData {
    String getTableName(int column) throws SQLException;
}
