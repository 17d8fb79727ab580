// Stand-in of the host API.
package org.jkiss.dbeaver.ext.generic.model;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCResultSet;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCSession;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;

public abstract class TableCache {
    private final GenericDataSource dataSource;
    private final Map<GenericTableBase, List<GenericTableColumn>> children = new HashMap<>();
    private List<GenericTableBase> tables;

    protected TableCache(GenericDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public abstract void loadChildren(DBRProgressMonitor monitor, GenericStructContainer owner, GenericTableBase forTable) throws DBException;

    public synchronized List<GenericTableBase> getAllObjects(DBRProgressMonitor monitor, GenericStructContainer owner) throws DBException {
        if (tables == null) {
            List<GenericTableBase> result = new ArrayList<>();
            try (JDBCSession session = dataSource.openSession(monitor, "Load tables");
                 ResultSet dbResult = session.getMetaData().getTables(null, null, null, null)) {
                while (dbResult.next()) {
                    result.add(dataSource.getMetaModel().createTableOrViewImpl(owner, dbResult.getString("TABLE_NAME"),
                        dbResult.getString("TABLE_TYPE"), new JDBCResultSet(null, dbResult)));
                }
            } catch (SQLException e) {
                throw new DBException(e.getMessage(), e);
            }
            tables = result;
        }
        return tables;
    }

    public synchronized List<GenericTableColumn> getChildren(DBRProgressMonitor monitor, GenericStructContainer owner, GenericTableBase table) throws DBException {
        if (!isChildrenCached(table)) {
            loadChildren(monitor, owner, table);
        }
        return children.get(table);
    }

    public synchronized boolean isChildrenCached(GenericTableBase table) {
        return children.containsKey(table);
    }

    public synchronized void cacheChildren(GenericTableBase table, List<GenericTableColumn> columns) {
        children.put(table, columns);
    }
}
