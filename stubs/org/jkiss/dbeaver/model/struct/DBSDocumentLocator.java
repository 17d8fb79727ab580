// Stand-in of the host API.
package org.jkiss.dbeaver.model.struct;

import java.util.Map;

import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.model.data.DBDDocument;
import org.jkiss.dbeaver.model.exec.DBCSession;

public interface DBSDocumentLocator {
    DBDDocument findDocument(DBCSession session, Map<String, Object> key, Map<String, Object> metaData) throws DBException;

    boolean isDocumentValid(DBDDocument document) throws DBException;
}
