// Stand-in of the host API.
package org.jkiss.dbeaver.model.struct;

import org.jkiss.dbeaver.model.DBPDataKind;
import org.jkiss.dbeaver.model.DBUtils;

public interface DBSTypedObject {
    String getTypeName();

    int getTypeID();

    DBPDataKind getDataKind();

    default String getFullTypeName() {
        return DBUtils.getFullTypeName(this);
    }
}
