package com.renritor.model.document;

import com.renritor.model.document.data.DBMapValue;

import java.io.Reader;
import java.io.Writer;

import org.jkiss.code.NotNull;
import org.jkiss.dbeaver.model.exec.DBCException;
import org.jkiss.dbeaver.model.struct.DBSDataType;

/**
 * A data source whose documents have a native form DOC, written to and read from JSON, and
 * converted to and from map values.
 */
public interface DocumentDataManager<DS, DOC> {
    /**
     * Neither method declares a checked exception, so an I/O or parse failure must surface
     * unchecked.
     */
    void serializeDocument(@NotNull DOC document, @NotNull Writer target);

    DOC deserializeDocument(@NotNull Reader source);

    /**
     * The two conversions are counterparts, and each may fail with DBCException.
     */
    DBMapValue<DS> convertNativeDocumentToMap(@NotNull DOC document) throws DBCException;

    DOC convertMapToNativeDocument(@NotNull DBMapValue<DS> value) throws DBCException;

    DBSDataType getDocumentDataType(int typeID);
}
