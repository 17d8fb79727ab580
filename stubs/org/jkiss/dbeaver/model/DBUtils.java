// Stand-in of the host API.
package org.jkiss.dbeaver.model;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

import org.jkiss.dbeaver.model.exec.DBCException;
import org.jkiss.dbeaver.model.exec.DBCExecutionSource;
import org.jkiss.dbeaver.model.exec.DBCSession;
import org.jkiss.dbeaver.model.exec.DBCStatement;
import org.jkiss.dbeaver.model.exec.DBCStatementType;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCSession;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCStatement;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;
import org.jkiss.dbeaver.model.struct.DBSObject;
import org.jkiss.dbeaver.model.struct.DBSTypedObject;

public class DBUtils {
    public static DBCSession openMetaSession(DBRProgressMonitor monitor, DBPDataSource dataSource, String task) {
        return dataSource.openSession(monitor, task);
    }

    public static DBCStatement makeStatement(DBCExecutionSource source, DBCSession session, DBCStatementType type,
        String query, long firstRow, long maxRows) throws DBCException {
        JDBCSession jdbcSession = (JDBCSession) session;
        try {
            Statement statement = jdbcSession.getOriginal().createStatement();
            if (maxRows > 0) {
                statement.setMaxRows((int) (firstRow + maxRows));
            }
            return new JDBCStatement(jdbcSession, statement, query, source);
        } catch (SQLException e) {
            throw new DBCException(e.getMessage(), e, session.getExecutionContext());
        }
    }

    public static DBCStatement createStatement(DBCSession session, String query, boolean scrollable) throws DBCException {
        return makeStatement(null, session, DBCStatementType.SCRIPT, query, 0, 0);
    }

    public static String getEntityScriptName(DBSObject object, Map<String, Object> options) {
        // The options are ignored and the bare name comes back; DBeaver may quote or qualify it.
        return object.getName();
    }

    public static String getFullTypeName(DBSTypedObject type) {
        // Gives only the bare type name; DBeaver adds length or precision modifiers.
        return type.getTypeName();
    }

    public static String getFullQualifiedName(DBPDataSource dataSource, DBPNamedObject... path) {
        // The data source is unused and names are joined unquoted; DBeaver quotes each part.
        return Arrays.stream(path).map(DBPNamedObject::getName).collect(Collectors.joining("."));
    }
}
