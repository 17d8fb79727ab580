/*
 * Starts Neo4j once on the sample graph when the class is first used, and opens the example host
 * on it. All test classes share both objects, and a shutdown hook stops Neo4j when the JVM exits.
 * The lookups by name throw NoSuchElementException when no table or column matches.
 */
package com.renritor.db.neo4j;

import com.renritor.db.neo4j.model.Neo4jTable;

import host.Neo4jExample;
import host.Neo4jStarter;

import java.nio.file.Path;

import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.ext.generic.model.GenericTableColumn;

/**
 * Neo4j, started once for all tests on the example's sample, and the plug-in as the example's
 * host loads it.
 */
final class TestHost {
    static final Path SAMPLE = Path.of("example/sample.cypher");
    static final Neo4jStarter NEO4J;
    static final Neo4jExample HOST;

    static {
        try {
            NEO4J = new Neo4jStarter(SAMPLE);
            Runtime.getRuntime().addShutdownHook(new Thread(NEO4J::stop));
            HOST = new Neo4jExample(NEO4J.getUrl());
        } catch (Exception e) {
            // Any startup failure fails the class's initialization, so every test that touches
            // TestHost fails with it.
            throw new ExceptionInInitializerError(e);
        }
    }

    static Neo4jTable table(String label) throws DBException {
        return (Neo4jTable) HOST.dataSource.getTables(Neo4jExample.MONITOR).stream()
            .filter(table -> table.getName().equals(label)).findFirst().orElseThrow();
    }

    static GenericTableColumn column(Neo4jTable table, String name) throws DBException {
        return table.getAttributes(Neo4jExample.MONITOR).stream()
            .filter(column -> column.getName().equals(name)).findFirst().orElseThrow();
    }
}
