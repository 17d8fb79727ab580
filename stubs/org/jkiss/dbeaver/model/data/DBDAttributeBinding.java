// Stand-in of the host API.
package org.jkiss.dbeaver.model.data;

import org.jkiss.dbeaver.model.struct.DBSEntityAttribute;

public interface DBDAttributeBinding {
    DBSEntityAttribute getEntityAttribute();
}
