package com.renritor.db.neo4j.model;

import org.jkiss.code.Nullable;
import org.jkiss.dbeaver.ext.generic.model.GenericStructContainer;
import org.jkiss.dbeaver.ext.generic.model.GenericTableBase;
import org.jkiss.dbeaver.ext.generic.model.meta.GenericMetaModel;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCResultSet;

/**
 * Neo4j meta model: every table that the host lists is a node label, made a Neo4jTable.
 */
public class Neo4jMetaModel extends GenericMetaModel {
    /**
     * Every row of the driver's table list becomes a Neo4jTable, whatever its type. The name and
     * the row may be null.
     */
    @Override
    public GenericTableBase createTableOrViewImpl(GenericStructContainer container, @Nullable String tableName, @Nullable String tableType, @Nullable JDBCResultSet dbResult) {
        return new Neo4jTable(container, tableName, tableType, dbResult);
    }
}
