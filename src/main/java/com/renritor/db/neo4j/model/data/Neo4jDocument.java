/*
 * Wraps one Neo4j record's property map together with the table it came from, as a document that
 * the generic document model can show and serialize. The map is the document's raw value, and its
 * "id" entry serves as the document id.
 */
package com.renritor.db.neo4j.model.data;

import com.renritor.db.neo4j.model.Neo4jDataSource;
import com.renritor.db.neo4j.model.Neo4jTable;
import com.renritor.model.document.data.DBAbstractDocument;
import com.renritor.model.document.data.DBMapValue;

import java.io.Reader;
import java.io.Writer;
import java.util.Map;

import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;

public class Neo4jDocument extends DBAbstractDocument<Neo4jDataSource, Map<String,Object>> {

    private Neo4jTable table;

    public Neo4jDocument(Neo4jDataSource dataSource, Neo4jTable table, Map<String,Object> rawValue) {
        super(dataSource, rawValue);
        this.table = table;
    }

    public Neo4jTable getTable() {
        return table;
    }

    @Override
    public Object getDocumentId() {
        // Null when the map has no "id" entry.
        return getRawValue().get("id");
    }

    @Override
    public void serializeDocument(DBRProgressMonitor monitor, Writer out) {
        // Serialization is handed to the data source, which writes the raw map to out.
        dataSource.serializeDocument(rawValue, out);
    }

    @Override
    public Object getDocumentProperty(String id) {
        // Only the id property is known; every other property name yields null.
        switch (id) {
            case "id":
                return getDocumentId();
        }
        return null;
    }

    @Override
    public void updateDocument(DBRProgressMonitor monitor, Reader reader) {

    }

    @Override
    protected DBMapValue<Neo4jDataSource> makeRawMap() {
        return new DBMapValue<>(dataSource, this, rawValue);
    }

    @Override
    public String getDocumentContentType() {
        return "text/json";
    }
}
