// Stand-in of the host API.
package org.jkiss.dbeaver.model.exec;

import java.util.List;

import org.jkiss.dbeaver.model.struct.DBSTypedObject;

public interface DBCResultSet extends AutoCloseable {
    boolean nextRow() throws DBCException;

    Object getAttributeValue(int index) throws DBCException;

    List<? extends DBSTypedObject> getMeta() throws DBCException;

    @Override
    void close() throws DBCException;
}
