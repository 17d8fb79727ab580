/*
 * Base for a column that belongs to a Neo4jTable, holding the owning table, a name and an ordinal
 * position given at construction. The data source and the parent both come from the table, so the
 * table must not be null. Scale, precision, length and type modifiers are zero, and the default
 * value and description are null, leaving the type itself to subclasses.
 */
package com.renritor.db.neo4j.model.data;

import com.renritor.db.neo4j.model.Neo4jTable;

import org.jkiss.dbeaver.model.DBPDataSource;
import org.jkiss.dbeaver.model.DBPNamedObject;
import org.jkiss.dbeaver.model.DBUtils;
import org.jkiss.dbeaver.model.impl.DBObjectNameCaseTransformer;
import org.jkiss.dbeaver.model.meta.Property;
import org.jkiss.dbeaver.model.struct.rdb.DBSTableColumn;

public abstract class Neo4jCollectionAttribute implements DBSTableColumn {

    private final Neo4jTable table;
    private String name;
    private int position;

    public Neo4jCollectionAttribute(Neo4jTable table, String name, int position) {
        this.table = table;
        this.name = name;
        this.position = position;
    }

    @Override
    public DBPDataSource getDataSource() {
        return table.getDataSource();
    }


    @Override
    @Property(viewable = true, editable = true, valueTransformer = DBObjectNameCaseTransformer.class, order = 1)
    public String getName() {
        return name;
    }

    @Override
    public boolean isPersisted() {
        return true;
    }

    @Override
    public int getOrdinalPosition() {
        return position;
    }

    @Override
    public Neo4jTable getParentObject() {
        return table;
    }

    @Override
    public String getDefaultValue() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getFullTypeName() {
        // DBUtils builds the full name from the type details this attribute reports, including the
        // zero length, precision and scale given here.
        return DBUtils.getFullTypeName(this);
    }

    @Override
    public Integer getScale() {
        return 0;
    }

    @Override
    public Integer getPrecision() {
        return 0;
    }

    @Override
    public long getMaxLength() {
        return 0;
    }

    @Override
    public long getTypeModifiers() {
        return 0;
    }

    @Override
    public String toString() {
        // Joins the table's name and this attribute's name into one qualified name for the data
        // source.
        return DBUtils.getFullQualifiedName(
                getDataSource(),
                new DBPNamedObject[]{table, this});
    }
}
