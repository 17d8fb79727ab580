// Stand-in of the host API.
package org.jkiss.dbeaver.model.impl.sql.edit;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.model.edit.DBEPersistAction;
import org.jkiss.dbeaver.model.exec.DBCExecutionContext;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCSession;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;
import org.jkiss.dbeaver.model.struct.DBSObject;

public abstract class SQLObjectEditor {
    public static class ObjectDeleteCommand {
        private final DBSObject object;

        public ObjectDeleteCommand(DBSObject object) {
            this.object = object;
        }

        public DBSObject getObject() {
            return object;
        }
    }

    protected abstract void addObjectDeleteActions(DBRProgressMonitor monitor, DBCExecutionContext executionContext,
        List<DBEPersistAction> actions, ObjectDeleteCommand command, Map<String, Object> options) throws DBException;

    public void deleteObject(DBRProgressMonitor monitor, DBCExecutionContext executionContext, DBSObject object,
        Map<String, Object> options) throws DBException {
        List<DBEPersistAction> actions = new ArrayList<>();
        addObjectDeleteActions(monitor, executionContext, actions, new ObjectDeleteCommand(object), options);
        try (JDBCSession session = (JDBCSession) executionContext.getDataSource().openSession(monitor, "Delete object");
             Statement statement = session.getOriginal().createStatement()) {
            for (DBEPersistAction action : actions) {
                statement.execute(action.getScript());
            }
        } catch (SQLException e) {
            throw new DBException(e.getMessage(), e);
        }
    }
}
