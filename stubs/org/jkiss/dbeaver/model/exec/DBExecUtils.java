// Stand-in of the host API.
package org.jkiss.dbeaver.model.exec;

import java.sql.SQLException;

import org.jkiss.dbeaver.model.exec.jdbc.JDBCStatement;

public class DBExecUtils {
    public static void setStatementFetchSize(DBCStatement dbStat, long firstRow, long maxRows, int fetchSize) throws DBCException {
        JDBCStatement statement = (JDBCStatement) dbStat;
        try {
            statement.getOriginal().setFetchSize(fetchSize > 0 ? fetchSize : (int) (firstRow + maxRows));
        } catch (SQLException e) {
            throw new DBCException(e.getMessage(), e, statement.getSession().getExecutionContext());
        }
    }
}
