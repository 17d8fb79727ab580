// Stand-in of the host API.
package org.jkiss.dbeaver.model.exec.jdbc;

import java.sql.PreparedStatement;

public class JDBCPreparedStatement extends JDBCStatement {
    public JDBCPreparedStatement(JDBCSession session, PreparedStatement original, String query) {
        super(session, original, query, null);
    }
}
