// Stand-in of the host API.
package org.jkiss.dbeaver.model.exec.jdbc;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;

public class JDBCDatabaseMetaData {
    private final DatabaseMetaData original;

    public JDBCDatabaseMetaData(DatabaseMetaData original) {
        this.original = original;
    }

    public ResultSet getTables(String catalog, String schemaPattern, String tableNamePattern, String[] types) throws SQLException {
        return original.getTables(catalog, schemaPattern, tableNamePattern, types);
    }
}
