// Stand-in of the host API.
package org.jkiss.dbeaver.model.struct;

import java.util.List;

import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.model.data.DBDLabelValuePair;
import org.jkiss.dbeaver.model.exec.DBCSession;

public interface DBSDocumentAttributeEnumerable {
    List<DBDLabelValuePair> getValueEnumeration(DBCSession session, DBSAttributeBase attribute, String pattern,
        boolean calcCount, boolean caseInsensitive, int maxResults) throws DBException;
}
