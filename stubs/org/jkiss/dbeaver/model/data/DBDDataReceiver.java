// Stand-in of the host API.
package org.jkiss.dbeaver.model.data;

import org.jkiss.dbeaver.model.exec.DBCException;
import org.jkiss.dbeaver.model.exec.DBCResultSet;
import org.jkiss.dbeaver.model.exec.DBCSession;
import org.jkiss.dbeaver.model.exec.DBCStatistics;

public interface DBDDataReceiver {
    default void fetchStart(DBCSession session, DBCResultSet resultSet, long offset, long maxRows) throws DBCException {
    }

    void fetchRow(DBCSession session, DBCResultSet resultSet) throws DBCException;

    default void fetchEnd(DBCSession session, DBCResultSet resultSet) throws DBCException {
    }

    default void close() {
    }

    static void startFetchWorkflow(DBDDataReceiver receiver, DBCSession session, DBCResultSet resultSet,
        long firstRow, long maxRows) throws DBCException {
        receiver.fetchStart(session, resultSet, firstRow, maxRows);
        for (long row = 0; row < firstRow && resultSet.nextRow(); row++) {
            // skipped
        }
    }

    static void fetchRowsWithStatistics(DBDDataReceiver receiver, DBCSession session, DBCResultSet resultSet,
        DBCStatistics statistics) throws DBCException {
        long rows = 0;
        while (resultSet.nextRow()) {
            receiver.fetchRow(session, resultSet);
            rows++;
        }
        statistics.setRowsFetched(rows);
        receiver.fetchEnd(session, resultSet);
    }
}
