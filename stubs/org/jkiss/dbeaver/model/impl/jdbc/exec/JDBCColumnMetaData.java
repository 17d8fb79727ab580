// Stand-in of the host API.
package org.jkiss.dbeaver.model.impl.jdbc.exec;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import org.jkiss.dbeaver.model.DBPDataKind;
import org.jkiss.dbeaver.model.exec.DBCExecutionSource;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCResultSet;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCStatement;
import org.jkiss.dbeaver.model.struct.DBSTypedObject;

public class JDBCColumnMetaData implements DBSTypedObject {
    private final DBCExecutionSource source;
    private final String label;
    private final String typeName;
    private final int typeID;
    private final String tableName;
    private final DBPDataKind dataKind;

    public JDBCColumnMetaData(JDBCResultSet resultSet, int column) throws SQLException {
        JDBCStatement statement = resultSet.getStatement();
        ResultSetMetaData original = resultSet.getOriginal().getMetaData();
        source = statement.getStatementSource();
        label = original.getColumnLabel(column);
        typeName = original.getColumnTypeName(column);
        typeID = original.getColumnType(column);
        tableName = resultSet.getMetaData().getTableName(column);
        dataKind = statement.getSession().getDataSource().resolveDataKind(typeName, typeID);
    }

    public DBCExecutionSource getSource() {
        return source;
    }

    public String getLabel() {
        return label;
    }

    public String getTableName() {
        return tableName;
    }

    @Override
    public String getTypeName() {
        return typeName;
    }

    @Override
    public int getTypeID() {
        return typeID;
    }

    @Override
    public DBPDataKind getDataKind() {
        return dataKind;
    }
}
