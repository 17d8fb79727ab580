// Stand-in of the host API.
package org.jkiss.dbeaver;

import org.jkiss.dbeaver.model.DBPDataSource;

public class DBDatabaseException extends DBException {
    public DBDatabaseException(Throwable cause, DBPDataSource dataSource) {
        super(cause.getMessage(), cause);
    }
}
