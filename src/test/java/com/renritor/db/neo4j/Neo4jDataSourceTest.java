/*
 * Checks what the plug-in's data source offers the host after the example host has opened it on
 * the sample graph. It covers the Neo4j dialect with its Cypher keywords and // comments, one
 * Neo4jTable per node label, and document columns typed from the labels' nodes. Every test uses
 * TestHost's single Neo4j and data source. The column test also opens a second data source on the
 * same server to load all columns in one call.
 */
package com.renritor.db.neo4j;

import static host.Neo4jExample.MONITOR;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renritor.db.neo4j.model.Neo4jDataSource;
import com.renritor.db.neo4j.model.Neo4jSQLDialect;
import com.renritor.db.neo4j.model.Neo4jTable;
import com.renritor.db.neo4j.model.Neo4jTableColumn;

import host.Neo4jExample;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.jkiss.dbeaver.ext.generic.model.GenericDataSource;
import org.jkiss.dbeaver.ext.generic.model.GenericTableBase;
import org.jkiss.dbeaver.ext.generic.model.GenericTableColumn;
import org.jkiss.dbeaver.model.DBPDataKind;
import org.junit.jupiter.api.Test;

class Neo4jDataSourceTest {
    @Test
    void connectsWithTheNeo4jDialect() {
        assertInstanceOf(Neo4jDataSource.class, TestHost.HOST.dataSource);
        Neo4jSQLDialect dialect = assertInstanceOf(Neo4jSQLDialect.class, TestHost.HOST.dataSource.getSQLDialect());
        // A dialect built on its own does not know MATCH, while the connected one does, so the
        // Cypher keywords are added when the data source opens rather than in the dialect's
        // constructor.
        assertFalse(new Neo4jSQLDialect().isKeyword("MATCH"));
        assertTrue(dialect.isKeyword("MATCH") && dialect.isKeyword("DETACH") && dialect.isKeyword("RETURN"));
        assertArrayEquals(new String[] { "//" }, dialect.getSingleLineComments());
    }

    @Test
    void listsOneNeo4jTablePerLabel() throws Exception {
        var tables = TestHost.HOST.dataSource.getTables(MONITOR);
        // Compared as sets, so the order of the tables does not matter; only Person and City occur
        // in the sample.
        assertEquals(Set.of("Person", "City"), tables.stream().map(GenericTableBase::getName).collect(Collectors.toSet()));
        tables.forEach(table -> assertInstanceOf(Neo4jTable.class, table));
    }

    @Test
    void listsTheSampledNodesPropertiesAsDocumentColumns() throws Exception {
        // Map.equals ignores order, so the LinkedHashMap from columns matches whatever order the
        // columns come in. _id and _labels sit beside the node properties name and age.
        assertEquals(Map.of("_id", "INTEGER", "_labels", "LIST", "name", "STRING", "age", "INTEGER"), columns("Person"));
        for (GenericTableColumn column : TestHost.table("Person").getAttributes(MONITOR)) {
            assertInstanceOf(Neo4jTableColumn.class, column);
            assertEquals(DBPDataKind.DOCUMENT, column.getDataKind());
        }
        // The driver gives a date() property as java.sql.Date
        assertEquals("DATETIME", columns("City").get("founded"));
        // Loading a whole container's columns at once, on a fresh data source
        GenericDataSource fresh = new Neo4jExample(TestHost.NEO4J.getUrl()).dataSource;
        fresh.getTableCache().loadChildren(MONITOR, fresh, null);
        for (GenericTableBase table : fresh.getTables(MONITOR)) {
            // Each sample label has nodes with a name property, so each table must list a name
            // column after the bulk load.
            assertTrue(table.getAttributes(MONITOR).stream().anyMatch(column -> column.getName().equals("name")));
        }
    }

    /**
     * Maps each column name to its type name, in the order getAttributes returns the columns.
     */
    private static Map<String, String> columns(String label) throws Exception {
        Map<String, String> columns = new LinkedHashMap<>();
        for (GenericTableColumn column : TestHost.table(label).getAttributes(MONITOR)) {
            columns.put(column.getName(), column.getTypeName());
        }
        return columns;
    }
}
