// Stand-in of the host API.
package org.jkiss.dbeaver.model;

import org.jkiss.dbeaver.model.exec.DBCSession;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;
import org.jkiss.dbeaver.model.sql.SQLDialect;

public interface DBPDataSource {
    SQLDialect getSQLDialect();

    DBCSession openSession(DBRProgressMonitor monitor, String task);
}
