// Stand-in of the host API.
package org.jkiss.dbeaver.model.exec;

import org.jkiss.dbeaver.model.struct.DBSDataContainer;

public interface DBCExecutionSource {
    DBSDataContainer getDataContainer();
}
