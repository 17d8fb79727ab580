// Stand-in of the host API.
package org.jkiss.dbeaver.model.impl.jdbc.exec;

import java.sql.SQLException;

import org.jkiss.dbeaver.model.exec.jdbc.JDBCFactory;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCResultSet;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCResultSetMetaData;

public class JDBCFactoryDefault implements JDBCFactory {
    @Override
    public JDBCResultSetMetaData createResultSetMetaData(JDBCResultSet resultSet) throws SQLException {
        return new JDBCResultSetMetaDataImpl(resultSet);
    }
}
