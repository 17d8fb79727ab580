package com.renritor.model.document.data;

import org.jkiss.dbeaver.model.data.DBDDocument;

/**
 * Base of a document: a data source's native value, shown through its map view.
 */
public abstract class DBAbstractDocument<DS, RAW> implements DBDDocument {
    protected final DS dataSource;
    protected final RAW rawValue;

    protected DBAbstractDocument(DS dataSource, RAW rawValue) {
        this.dataSource = dataSource;
        this.rawValue = rawValue;
    }

    @Override
    public RAW getRawValue() {
        return rawValue;
    }

    /**
     * Gives the map view of the raw value; toString relies on it.
     */
    protected abstract DBMapValue<DS> makeRawMap();

    /**
     * Goes through makeRawMap on every call.
     */
    @Override
    public String toString() {
        return makeRawMap().toString();
    }
}
