/*
 * Hands out the single shared Neo4jValueHandlerDocument for every data source, setting and typed
 * object, so all Neo4j values go through the same document handler whatever their type.
 */
package com.renritor.db.neo4j.handler;

import org.jkiss.code.NotNull;
import org.jkiss.dbeaver.model.DBPDataSource;
import org.jkiss.dbeaver.model.data.DBDFormatSettings;
import org.jkiss.dbeaver.model.data.DBDValueHandler;
import org.jkiss.dbeaver.model.data.DBDValueHandlerProvider;
import org.jkiss.dbeaver.model.struct.DBSTypedObject;

public class Neo4jValueHandlerProvider implements DBDValueHandlerProvider {
    @Override
    public DBDValueHandler getValueHandler(DBPDataSource dataSource, @NotNull DBDFormatSettings preferences, @NotNull DBSTypedObject typedObject) {
        return Neo4jValueHandlerDocument.INSTANCE;
    }
}
