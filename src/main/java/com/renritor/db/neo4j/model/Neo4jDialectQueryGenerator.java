/*
 * Lets the host's generator append a filter's conditions and then always adds one space, even when
 * nothing was appended, so that RETURN never runs into the last condition.
 */
package com.renritor.db.neo4j.model;

import org.jkiss.dbeaver.model.DBPDataSource;
import org.jkiss.dbeaver.model.data.DBDDataFilter;
import org.jkiss.dbeaver.model.sql.SQLQueryGenerator;

/**
 * Query generator of the Neo4j dialect.
 */
public class Neo4jDialectQueryGenerator extends SQLQueryGenerator {
    /**
     * Shared instance; the class holds no state of its own.
     */
    public static final Neo4jDialectQueryGenerator INSTANCE = new Neo4jDialectQueryGenerator();

    @Override
    public void appendQueryConditions(DBPDataSource dataSource, StringBuilder query, String tableAlias, DBDDataFilter dataFilter) {
        super.appendQueryConditions(dataSource, query, tableAlias, dataFilter);
        // Neo4jTable.createQuery appends RETURN straight after the conditions.
        query.append(' ');
    }
}
