package com.renritor.model.document.data;

import java.util.Map;

import org.jkiss.dbeaver.model.data.DBDValue;

/**
 * The map view of a document of the data source DS: its attribute names and values.
 */
public class DBMapValue<DS> implements DBDValue {
    private final Map<String, Object> values;

    /**
     * dataSource and document are not kept. The map is stored as given, not copied, so later
     * changes to it show in getRawValue.
     */
    public DBMapValue(DS dataSource, DBAbstractDocument<DS, ?> document, Map<String, Object> values) {
        this.values = values;
    }

    @Override
    public Map<String, Object> getRawValue() {
        return values;
    }

    @Override
    public String toString() {
        return String.valueOf(values);
    }
}
