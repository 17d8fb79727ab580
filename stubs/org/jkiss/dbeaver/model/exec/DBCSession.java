// Stand-in of the host API.
package org.jkiss.dbeaver.model.exec;

import org.jkiss.dbeaver.model.DBPDataSource;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;

public interface DBCSession {
    DBPDataSource getDataSource();

    DBCExecutionContext getExecutionContext();

    DBRProgressMonitor getProgressMonitor();
}
