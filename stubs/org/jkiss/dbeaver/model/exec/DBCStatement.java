// Stand-in of the host API.
package org.jkiss.dbeaver.model.exec;

public interface DBCStatement extends AutoCloseable {
    boolean executeStatement() throws DBCException;

    DBCResultSet openResultSet() throws DBCException;

    @Override
    void close() throws DBCException;
}
