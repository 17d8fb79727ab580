package com.renritor.db.neo4j.model;

import org.jkiss.dbeaver.model.sql.SQLQueryGenerator;

/**
 * Query generator of the Neo4j dialect.
 */
public class Neo4jDialectQueryGenerator extends SQLQueryGenerator {
    public static final Neo4jDialectQueryGenerator INSTANCE = new Neo4jDialectQueryGenerator();
}
