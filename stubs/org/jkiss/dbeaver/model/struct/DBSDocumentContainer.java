// Stand-in of the host API.
package org.jkiss.dbeaver.model.struct;

import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;

public interface DBSDocumentContainer extends DBSDataContainer {
    DBSEntityAttribute getDocumentAttribute(DBRProgressMonitor monitor) throws DBException;
}
