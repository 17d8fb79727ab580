/*
 * Wraps Neo4j result values as Neo4jDocument objects for the document viewer and tells the filter
 * UI which operators each data kind allows. fetchValueObject reads a column value and passes it to
 * getValueFromObject. That method finds the owning Neo4jTable through getTable and builds the
 * document's map: none for null, a key-stringified copy for a Map, or one entry for any other
 * value. Binding and releasing values do nothing, and one shared INSTANCE serves every caller
 * because the handler holds no state.
 */
package com.renritor.db.neo4j.handler;

import com.renritor.db.neo4j.model.Neo4jDataSource;
import com.renritor.db.neo4j.model.Neo4jTable;
import com.renritor.db.neo4j.model.data.Neo4jDocument;
import com.renritor.model.document.data.DBDocumentAttribute;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jkiss.code.NotNull;
import org.jkiss.dbeaver.model.DBPDataKind;
import org.jkiss.dbeaver.model.DBValueFormatting;
import org.jkiss.dbeaver.model.data.DBDAttributeBinding;
import org.jkiss.dbeaver.model.data.DBDDisplayFormat;
import org.jkiss.dbeaver.model.data.DBDValue;
import org.jkiss.dbeaver.model.data.DBDValueHandlerComposite;
import org.jkiss.dbeaver.model.exec.DBCException;
import org.jkiss.dbeaver.model.exec.DBCLogicalOperator;
import org.jkiss.dbeaver.model.exec.DBCResultSet;
import org.jkiss.dbeaver.model.exec.DBCSession;
import org.jkiss.dbeaver.model.exec.DBCStatement;
import org.jkiss.dbeaver.model.impl.jdbc.exec.JDBCColumnMetaData;
import org.jkiss.dbeaver.model.struct.DBSEntity;
import org.jkiss.dbeaver.model.struct.DBSTypedObject;

/**
 * Neo4j value handler
 */
public class Neo4jValueHandlerDocument implements DBDValueHandlerComposite {

    /**
     * Has no fields, so this one instance can serve every attribute, as Neo4jValueHandlerProvider
     * does.
     */
    public static final Neo4jValueHandlerDocument INSTANCE = new Neo4jValueHandlerDocument();

    @Override
    public Class<?> getValueObjectType(DBSTypedObject attribute)
    {
        return Object.class;
    }

    @Override
    public String getValueContentType(DBSTypedObject attribute) {
        return "text/json";
    }

    @Override
    public Object fetchValueObject( @NotNull DBCSession session, @NotNull DBCResultSet resultSet, @NotNull DBSTypedObject type, int index)
        throws DBCException {
        return getValueFromObject(session, type, resultSet.getAttributeValue(index), false, false);
    }

    @Override
    public void bindValueObject( @NotNull DBCSession session, @NotNull DBCStatement statement, @NotNull DBSTypedObject type, int index, Object value) throws DBCException {
        // do nothing
    }

    @Override
    public Object getValueFromObject( @NotNull DBCSession session, @NotNull DBSTypedObject type, Object object, boolean copy, boolean validateValue)
        throws DBCException {
        Neo4jTable table = getTable(type);
        if (object == null) {
            // No value still yields a document, with a null attribute map; the table may also be
            // null when getTable finds none.
            return new Neo4jDocument((Neo4jDataSource) session.getDataSource(), table, null);
        } else if (object instanceof Map<?, ?> srcMap) {
            // The copy is insertion-ordered so fields keep the source order. Keys become strings,
            // so Integer key 1 becomes "1", and if two source keys give the same text the later
            // entry wins.
            Map<String, Object> documentMap = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : srcMap.entrySet()) {
                documentMap.put(entry.getKey().toString(), entry.getValue());
            }
            return new Neo4jDocument((Neo4jDataSource) session.getDataSource(), table, documentMap);
        } else if (type instanceof JDBCColumnMetaData columnMetaData) {
            // A plain value becomes a one-field document keyed by the column label, e.g. label n
            // and value 42 give {n=42}; Map.of makes this map immutable.
            return new Neo4jDocument((Neo4jDataSource) session.getDataSource(), table, Map.of(columnMetaData.getLabel(), object));
        } else {
            // Without column metadata the type's full name is the key instead.
            return new Neo4jDocument((Neo4jDataSource) session.getDataSource(), table, Map.of(type.getFullTypeName(), object));
        }
    }

    @Override
    public Object createNewValueObject( @NotNull DBCSession session, @NotNull DBSTypedObject type) throws DBCException {
        Neo4jTable table = getTable(type);
        // An empty, editable map only when a table is known; otherwise the new document has no
        // map.
        final Map<String, Object> attrValues =
            table == null ? null : new LinkedHashMap<>();
        return new Neo4jDocument((Neo4jDataSource) session.getDataSource(), table, attrValues);
    }

    @Override
    public void releaseValueObject( Object value) {
        // do nothing
    }

    @Override
    public DBCLogicalOperator[] getSupportedOperators( @NotNull DBSTypedObject attribute)
    {
        DBPDataKind dataKind = attribute.getDataKind();

        // Document-kind attributes get no operators at all.
        if (dataKind == DBPDataKind.DOCUMENT) {
            return new DBCLogicalOperator[0];
        }
        List<DBCLogicalOperator> operators = new ArrayList<>();
        // Scalar kinds allow equality and ordering, and ARRAY allows containment. Any other kind,
        // such as BOOLEAN, falls through both checks and gets an empty array.
        if (dataKind == DBPDataKind.NUMERIC
            || dataKind == DBPDataKind.DATETIME
            || dataKind == DBPDataKind.STRING
            || dataKind == DBPDataKind.ROWID) {
            operators.add(DBCLogicalOperator.EQUALS);
            operators.add(DBCLogicalOperator.GREATER);
            operators.add(DBCLogicalOperator.LESS);
        }
        if (dataKind == DBPDataKind.ARRAY) {
            operators.add(DBCLogicalOperator.CONTAINS);
            operators.add(DBCLogicalOperator.CONTAINS_KEY);
        }
        return operators.toArray(new DBCLogicalOperator[0]);
    }

    @Override
    public String getValueDisplayString( @NotNull DBSTypedObject column, Object value, DBDDisplayFormat format)
    {
        // Maps and DBDValue objects print through their own toString; everything else uses the
        // default formatting for the given format.
        if (value instanceof Map<?, ?> || value instanceof DBDValue) {
            return value.toString();
        } else {
            return DBValueFormatting.getDefaultValueDisplayString(value, format);
        }
    }

    /**
     * Checks run in order and each match overwrites the one before. A binding is first unwrapped
     * to its entity attribute, and a document attribute yields its parent table. Column metadata,
     * on the unwrapped entity or on the type itself, yields its source's data container, so the
     * type's own metadata has the last word. Returns null when no check finds a Neo4jTable.
     */
    private Neo4jTable getTable(@NotNull DBSTypedObject type) {
        Neo4jTable table = null;
        Object entity = type;
        if (entity instanceof DBDAttributeBinding dbdBindAttribute) {
            entity = dbdBindAttribute.getEntityAttribute();
        }
        if (entity instanceof DBDocumentAttribute dbdDocAttribute) {
            DBSEntity parentObject = dbdDocAttribute.getParentObject();
            if (parentObject instanceof Neo4jTable neo4jTable) {
                table = neo4jTable;
            }
        }
        if (entity instanceof JDBCColumnMetaData columnMetaData && columnMetaData.getSource().getDataContainer() instanceof Neo4jTable neo4jTable) {
            table = neo4jTable;
        }
        if (type instanceof JDBCColumnMetaData typeColumnMetaData && typeColumnMetaData.getSource().getDataContainer() instanceof Neo4jTable typeTable) {
            table = typeTable;
        }
        return table;
    }
}
