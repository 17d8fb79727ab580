// Stand-in of the host API.
package org.jkiss.dbeaver.model.impl.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.jkiss.dbeaver.model.exec.jdbc.JDBCSession;

public class JDBCUtils {
    public static Object executeQuery(JDBCSession session, String sql) throws SQLException {
        try (Statement statement = session.getOriginal().createStatement();
             ResultSet resultSet = statement.executeQuery(sql)) {
            return resultSet.next() ? resultSet.getObject(1) : null;
        }
    }
}
