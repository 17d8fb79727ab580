/*
 * Exercises the two editing paths the host takes through the plug-in. One drops a label through
 * the table manager that plugin.xml names, checked afterwards by Cypher counts. The other adds a
 * data filter to a Cypher query through the connected dialect. The drop changes the graph that
 * every test shares, so the sample file is run again in a finally block.
 */
package com.renritor.db.neo4j;

import static host.Neo4jExample.MONITOR;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.renritor.db.neo4j.model.Neo4jTable;

import host.Neo4jExample;

import java.util.List;
import java.util.Map;

import org.jkiss.dbeaver.model.data.DBDAttributeConstraint;
import org.jkiss.dbeaver.model.data.DBDDataFilter;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCSession;
import org.jkiss.dbeaver.model.impl.jdbc.JDBCUtils;
import org.jkiss.dbeaver.model.sql.SQLDialect;
import org.junit.jupiter.api.Test;

class Neo4jEditTest {
    private static final Neo4jExample HOST = TestHost.HOST;

    @Test
    void droppingALabelDeletesItsNodesAndTheirRelationships() throws Exception {
        try {
            HOST.tableManager.deleteObject(MONITOR, HOST.dataSource, TestHost.table("Person"), Map.of());
            // The expected counts are no Person nodes, no LIVES_IN relationships and one City node
            // left, so the drop removes only the label's nodes and their relationships.
            assertEquals(List.of(0L, 0L, 1L), List.of(count("MATCH (n:Person) RETURN count(n)"),
                count("MATCH ()-[r:LIVES_IN]->() RETURN count(r)"), count("MATCH (n:City) RETURN count(n)")));
        } finally {
            TestHost.NEO4J.run(TestHost.SAMPLE);
        }
    }

    @Test
    void filtersOnTheDriversColumnsLeaveACypherQueryAsItWas() throws Exception {
        Neo4jTable person = TestHost.table("Person");
        SQLDialect dialect = HOST.dataSource.getSQLDialect();
        String query = "MATCH (n:Person) RETURN n";
        DBDDataFilter byId = new DBDDataFilter();
        byId.getConstraints().add(new DBDAttributeConstraint(TestHost.column(person, "_id"), "= 0"));
        // A constraint on the _id column adds nothing, so the query comes back unchanged.
        assertEquals(query, dialect.addFiltersToQuery(MONITOR, HOST.dataSource, query, byId));
        // A constraint without a condition does not count
        DBDDataFilter byName = new DBDDataFilter();
        byName.getConstraints().add(new DBDAttributeConstraint(TestHost.column(person, "_id"), null));
        byName.getConstraints().add(new DBDAttributeConstraint(TestHost.column(person, "name"), "= 'Ann'"));
        // The name condition is appended on a new line as WHERE, followed by the space that the
        // dialect's query generator adds.
        assertEquals(query + "\nWHERE name = 'Ann' ", dialect.addFiltersToQuery(MONITOR, HOST.dataSource, query, byName));
    }

    /**
     * Returns the single value the count query yields, which the drop test compares with Long
     * values.
     */
    private static Object count(String query) throws Exception {
        try (JDBCSession session = HOST.dataSource.openSession(MONITOR, "Count")) {
            return JDBCUtils.executeQuery(session, query);
        }
    }
}
