/*
 * Checks how the plug-in turns a label's nodes into Neo4jDocument values. Reads go through the
 * example host's read path and the value handler that plugin.xml registers, and the results are
 * checked as documents, display strings, column value lists and JSON. The tests also cover Cypher
 * run as a script, whose result columns name their label. All tests share TestHost's data source
 * on the sample graph. In that graph, Person has two nodes, Ann and Bob, and only Bob has an id
 * property.
 */
package com.renritor.db.neo4j;

import static host.Neo4jExample.MONITOR;
import static host.Neo4jExample.SETTINGS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renritor.db.neo4j.handler.Neo4jValueHandlerDocument;
import com.renritor.db.neo4j.model.Neo4jDataSource;
import com.renritor.db.neo4j.model.Neo4jTable;
import com.renritor.db.neo4j.model.data.Neo4jDocument;

import host.Neo4jExample;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jkiss.dbeaver.model.DBUtils;
import org.jkiss.dbeaver.model.data.DBDDataFilter;
import org.jkiss.dbeaver.model.data.DBDLabelValuePair;
import org.jkiss.dbeaver.model.data.DBDValueHandler;
import org.jkiss.dbeaver.model.exec.DBCStatement;
import org.jkiss.dbeaver.model.exec.DBCStatementType;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCResultSet;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCSession;
import org.jkiss.dbeaver.model.impl.jdbc.exec.JDBCColumnMetaData;
import org.jkiss.dbeaver.model.struct.DBSEntityAttribute;
import org.junit.jupiter.api.Test;

class Neo4jTableTest {
    private static final Neo4jExample HOST = TestHost.HOST;

    @Test
    void readsALabelsNodesAsDocuments() throws Exception {
        Neo4jTable person = TestHost.table("Person");
        Neo4jExample.Rows rows = HOST.read(person, null, 0);
        // Each of the two Person nodes comes back as a document tied to the same table object it
        // was read from.
        assertEquals(2, rows.values.size());
        rows.values.forEach(value -> assertSame(person, assertInstanceOf(Neo4jDocument.class, value).getTable()));
        // shown holds the handler's UI text, in which a node's properties appear as name=value
        // pairs.
        assertTrue(rows.shown.stream().anyMatch(shown -> shown.contains("name=Ann") && shown.contains("age=42")));
    }

    @Test
    void readsWithTheFiltersWhereOrderAndMaxRows() throws Exception {
        DBDDataFilter older = new DBDDataFilter();
        // Filter and order texts name a node property with a data. prefix; only Ann is older than
        // 30.
        older.setWhere("data.age > 30");
        assertEquals(List.of("Ann"), names(older, 0));
        DBDDataFilter byName = new DBDDataFilter();
        byName.setOrder("data.name DESC");
        assertEquals(List.of("Bob", "Ann"), names(byName, 0));
        // Limiting to one row keeps Bob, the first name in descending order, so the limit applies
        // after the ordering.
        assertEquals(List.of("Bob"), names(byName, 1));
    }

    @Test
    void listsAColumnsValues() throws Exception {
        Neo4jTable person = TestHost.table("Person");
        try (JDBCSession session = HOST.dataSource.openSession(MONITOR, "Values")) {
            List<DBDLabelValuePair> values = person.getValueEnumeration(session, TestHost.column(person, "name"), null, false, false, 10);
            assertEquals(List.of("Ann", "Bob"), values.stream().map(DBDLabelValuePair::getValue).sorted().toList());
            // With the second flag true, the pattern an finds Ann. With it false, nothing matches,
            // so that flag makes the match ignore case.
            assertEquals(List.of("Ann"), values(person.getValueEnumeration(session, TestHost.column(person, "name"), "an", false, true, 10)));
            assertEquals(List.of(), values(person.getValueEnumeration(session, TestHost.column(person, "name"), "an", false, false, 10)));
            // The last argument caps the result: asking for one gives one pair, although two names
            // exist.
            assertEquals(1, person.getValueEnumeration(session, TestHost.column(person, "name"), null, false, false, 1).size());
            // No node has a _labels property: the value comes once
            assertEquals(1, person.getValueEnumeration(session, TestHost.column(person, "_labels"), null, false, false, 10).size());
        }
    }

    @Test
    void documentsGiveTheirIdAndBelongToTheirTable() throws Exception {
        Neo4jTable person = TestHost.table("Person");
        DBDDataFilter byName = new DBDDataFilter();
        byName.setOrder("data.name DESC");
        List<Object> documents = HOST.read(person, byName, 0).values;
        Neo4jDocument bob = (Neo4jDocument) documents.get(0);
        Neo4jDocument ann = (Neo4jDocument) documents.get(1);
        // Bob's id property serves as his document id. Ann has none, so her id is null, and the
        // table rejects her document as invalid while accepting Bob's.
        assertEquals("bob-1", bob.getDocumentId());
        assertEquals("bob-1", bob.getDocumentProperty("id"));
        // The name property gives null here, although Bob's node has a name.
        assertNull(bob.getDocumentProperty("name"));
        assertNull(ann.getDocumentId());
        assertTrue(person.isDocumentValid(bob));
        assertFalse(person.isDocumentValid(ann));

        DBDValueHandler handler = HOST.valueHandlers.getValueHandler(HOST.dataSource, SETTINGS, TestHost.column(person, "age"));
        // The age column gets the shared document handler instance rather than a handler for
        // integers.
        assertSame(Neo4jValueHandlerDocument.INSTANCE, handler);
        DBSEntityAttribute documentAttribute = person.getDocumentAttribute(MONITOR);
        try (JDBCSession session = HOST.dataSource.openSession(MONITOR, "New document")) {
            // A new value for the document attribute is an empty document belonging to the same
            // table.
            Neo4jDocument created = (Neo4jDocument) handler.createNewValueObject(session, documentAttribute);
            assertSame(person, created.getTable());
            assertEquals(Map.of(), created.getRawValue());
        }
        // The handler offers no filter operators on the document attribute.
        assertEquals(0, handler.getSupportedOperators(documentAttribute).length);
    }

    @Test
    void writesDocumentsAsJsonAndReadsThemBack() throws Exception {
        // The LinkedHashMap keeps name before nick, which fixes the key order in the expected
        // JSON. The null value must survive as JSON null and come back as an entry with null.
        Map<String, Object> node = new LinkedHashMap<>();
        node.put("name", "Ann");
        node.put("nick", null);
        Neo4jDataSource dataSource = (Neo4jDataSource) HOST.dataSource;
        StringWriter json = new StringWriter();
        new Neo4jDocument(dataSource, TestHost.table("Person"), node).serializeDocument(MONITOR, json);
        // Written with two-space indentation and \n line breaks.
        assertEquals("{\n  \"name\": \"Ann\",\n  \"nick\": null\n}", json.toString());
        assertEquals(node, dataSource.deserializeDocument(new StringReader(json.toString())));
    }

    @Test
    void cypherResultsNameTheirLabel() throws Exception {
        // The statement's source is a lambda that gives null; the text runs as a script statement.
        try (JDBCSession session = HOST.dataSource.openSession(MONITOR, "Cypher");
             DBCStatement statement = DBUtils.makeStatement(() -> null, session, DBCStatementType.SCRIPT,
                 "MATCH (p: Person) RETURN p, p.name ORDER BY p.name", 0, 0)) {
            assertTrue(statement.executeStatement());
            JDBCResultSet result = (JDBCResultSet) statement.openResultSet();
            List<JDBCColumnMetaData> columns = result.getMeta();
            // Both the node column p and the property column p.name report Person as their table
            // name.
            assertEquals(List.of("Person", "Person"), columns.stream().map(JDBCColumnMetaData::getTableName).toList());
            // A value that is not a node becomes a document keyed by its column's label
            assertTrue(result.nextRow());
            Object name = HOST.valueHandlers.getValueHandler(HOST.dataSource, SETTINGS, columns.get(1))
                .fetchValueObject(session, result, columns.get(1), 1);
            assertEquals(Map.of("p.name", "Ann"), ((Neo4jDocument) name).getRawValue());
        }
    }

    /**
     * Keeps the values in the order returned, unlike the unfiltered check, which sorts them.
     */
    private static List<Object> values(List<DBDLabelValuePair> pairs) {
        return pairs.stream().map(DBDLabelValuePair::getValue).toList();
    }

    /**
     * Reads Person with the given filter and limit and returns each document's name property in
     * row order.
     */
    private static List<Object> names(DBDDataFilter filter, long maxRows) throws Exception {
        return HOST.read(TestHost.table("Person"), filter, maxRows).values.stream()
            .map(value -> ((Neo4jDocument) value).getRawValue().get("name")).toList();
    }
}
