/*
 * Loads columns for Neo4j labels shown as tables by reading one node per label and turning each of
 * its properties into a column. A call for a whole container walks its tables and calls itself for
 * each table not yet cached, so each such table costs one MATCH query. For one table, the returned
 * property map is converted through Neo4jUtils.convertValueToColumnType into Neo4jTableColumn
 * objects, which are stored with cacheChildren. The method is synchronized, so loads on the same
 * cache run one at a time.
 */
package com.renritor.db.neo4j.model;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.ext.generic.model.GenericDataSource;
import org.jkiss.dbeaver.ext.generic.model.GenericStructContainer;
import org.jkiss.dbeaver.ext.generic.model.GenericTableBase;
import org.jkiss.dbeaver.ext.generic.model.GenericTableColumn;
import org.jkiss.dbeaver.ext.generic.model.TableCache;
import org.jkiss.dbeaver.model.DBPDataSource;
import org.jkiss.dbeaver.model.DBUtils;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCPreparedStatement;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCSession;
import org.jkiss.dbeaver.model.impl.jdbc.JDBCUtils;
import org.jkiss.dbeaver.model.messages.ModelMessages;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;
import org.jkiss.utils.Pair;

public class Neo4jTableCache extends TableCache {
    protected Neo4jTableCache(GenericDataSource dataSource) {
        super(dataSource);
    }

    @Override
    public synchronized void loadChildren(DBRProgressMonitor monitor, GenericStructContainer owner, GenericTableBase forTable) throws DBException {
        // Holds this table's columns in the order the property map gives them; it stays empty if
        // the query yields no map, and the table is then cached with no columns.
        List<GenericTableColumn> tmpObjectList = new ArrayList<>();

        final DBPDataSource dataSource = owner.getDataSource();
        if (dataSource == null) {
            throw new DBException(ModelMessages.error_not_connected_to_database);
        }
        if (forTable == null) {
            // Columns come from one label's node, so a whole container is loaded table by table
            for (GenericTableBase table : getAllObjects(monitor, owner)) {
                // Tables already cached are skipped, so their columns are neither read again nor
                // replaced.
                if (!isChildrenCached(table)) {
                    loadChildren(monitor, owner, table);
                }
            }
            return;
        }

        // Columns are derived from the properties of a single node with the table's label
        final StringBuilder query = new StringBuilder(100);
        // The table's name, quoted, becomes the node label. Only one node is read, so a property
        // that node lacks produces no column.
        query.append(Neo4jSQLDialect.MATCH).append(" (columns: ").append(Neo4jSQLDialect.quoteLabel(forTable.getName())).append(") ");
        query.append(Neo4jSQLDialect.RETURN).append(" *");
        // For a table named Person the label is Person as quoteLabel writes it, and the limit
        // keeps the result to at most one node.
        query.append(Neo4jSQLDialect.LIMIT).append(" 1");


        try (JDBCSession session = (JDBCSession) DBUtils.openMetaSession(monitor, dataSource, "Load column objects")) {
            try (JDBCPreparedStatement dbStat = session.prepareStatement(query.toString())) {
                Object queryResult = JDBCUtils.executeQuery(session, query.toString());
                // Only a LinkedHashMap result is read as the node's properties; any other result
                // adds no columns.
                if (queryResult instanceof LinkedHashMap<?, ?> result) {
                    for (Map.Entry<?, ?> entry : result.entrySet()) {
                        String columnName = "";
                        // A key that is not a String leaves the column name empty; String keys
                        // lose surrounding whitespace.
                        if (entry.getKey() instanceof String key) {
                            columnName = key.trim();
                        }
                        Pair<String, Integer> columnType = Neo4jUtils.convertValueToColumnType(entry.getValue());
                        // Only the name and type come from the property; the remaining numeric
                        // arguments are all 0 and the flags false.
                        GenericTableColumn column = new Neo4jTableColumn(forTable, columnName, columnType.getFirst(), columnType.getSecond(), 0, 0, 0, 0, 0, 0, 0, false, "", "", false, false);
                        tmpObjectList.add(column);
                    }
                }
            }
        } catch (SQLException e) {
            // SQL errors from preparing the statement or running the query are rethrown as
            // DBException with the same message.
            throw new DBException(e.getMessage(), e);
        }

        Map<GenericTableBase, List<GenericTableColumn>> objectMap = new HashMap<>();
        objectMap.put(forTable, tmpObjectList);

        for (Map.Entry<GenericTableBase, List<GenericTableColumn>> colEntry : objectMap.entrySet()) {
            // A table cached in the meantime keeps its existing columns, and the list just read is
            // dropped.
            if (!isChildrenCached(colEntry.getKey())) {
                cacheChildren(colEntry.getKey(), colEntry.getValue());
            }
        }

        if (forTable == null) {
            // If whole container was cached let's mark all handled tables as cached
            if (!objectMap.isEmpty()) {
                for (GenericTableBase tmpObject : getAllObjects(monitor, owner)) {
                    if (!isChildrenCached(tmpObject)) {
                        if (!objectMap.containsKey(tmpObject)) {
                            cacheChildren(tmpObject, new ArrayList<GenericTableColumn>());
                        }
                    }
                }
            }
        } else if (!objectMap.containsKey(forTable)) {
            cacheChildren(forTable, new ArrayList<GenericTableColumn>());
        }
    }
}
