// Stand-in of the host API.
package org.jkiss.dbeaver.model.struct;

import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.model.data.DBDDataFilter;
import org.jkiss.dbeaver.model.data.DBDDataReceiver;
import org.jkiss.dbeaver.model.exec.DBCExecutionSource;
import org.jkiss.dbeaver.model.exec.DBCSession;
import org.jkiss.dbeaver.model.exec.DBCStatistics;

public interface DBSDataContainer extends DBSObject {
    DBCStatistics readData(DBCExecutionSource source, DBCSession session, DBDDataReceiver dataReceiver,
        DBDDataFilter dataFilter, long firstRow, long maxRows, long flags, int fetchSize) throws DBException;
}
