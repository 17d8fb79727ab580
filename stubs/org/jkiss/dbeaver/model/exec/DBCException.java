// Stand-in of the host API.
package org.jkiss.dbeaver.model.exec;

import org.jkiss.dbeaver.DBException;

public class DBCException extends DBException {
    /**
     * The execution context is dropped here.
     */
    public DBCException(String message, Throwable cause, DBCExecutionContext executionContext) {
        super(message, cause);
    }
}
