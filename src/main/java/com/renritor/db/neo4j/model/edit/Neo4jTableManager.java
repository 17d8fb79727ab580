/*
 * Drops a table by deleting every node that carries its label, instead of running a DROP TABLE
 * statement.
 */
package com.renritor.db.neo4j.model.edit;

import java.util.List;
import java.util.Map;

import org.jkiss.dbeaver.ext.generic.edit.GenericTableManager;
import org.jkiss.dbeaver.model.DBUtils;
import org.jkiss.dbeaver.model.edit.DBEPersistAction;
import org.jkiss.dbeaver.model.exec.DBCExecutionContext;
import org.jkiss.dbeaver.model.impl.edit.SQLDatabasePersistAction;
import org.jkiss.dbeaver.model.impl.sql.edit.SQLObjectEditor;
import org.jkiss.dbeaver.model.messages.ModelMessages;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;
import org.jkiss.dbeaver.model.struct.DBSObject;

public class Neo4jTableManager extends GenericTableManager {
    protected void addObjectDeleteActions(DBRProgressMonitor monitor,
                                             DBCExecutionContext executionContext,
                                             List<DBEPersistAction> actions,
                                             SQLObjectEditor.ObjectDeleteCommand command,
                                             Map<String, Object> options)
    {
        // DETACH DELETE removes each node's relationships along with it, since Neo4j will not
        // delete a node that still has any. For a table named Person the statement reads MATCH
        // (n:Person) DETACH DELETE n, with Person written as DBUtils gives the script name.
        actions.add(new SQLDatabasePersistAction(ModelMessages.model_jdbc_drop_table, "MATCH (n:" +  DBUtils.getEntityScriptName((DBSObject) command.getObject(), options) + ") DETACH DELETE n"));
    }
}
