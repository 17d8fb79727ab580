/*
 * Swaps in Neo4jDocumentResultSet as the metadata for every JDBC result set, so result columns get
 * table names parsed from the query's MATCH clause.
 */
package com.renritor.db.neo4j.model;

import java.sql.SQLException;

import org.jkiss.dbeaver.model.exec.jdbc.JDBCResultSet;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCResultSetMetaData;
import org.jkiss.dbeaver.model.impl.jdbc.exec.JDBCFactoryDefault;

/**
 * Neo4j jdbc factory
 */
public class Neo4jJdbcFactory extends JDBCFactoryDefault{
    @Override
    public JDBCResultSetMetaData createResultSetMetaData(JDBCResultSet resultSet) throws SQLException {
        return new Neo4jDocumentResultSet(resultSet);
    }
}
