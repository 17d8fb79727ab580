// Stand-in of the host API.
package org.jkiss.dbeaver.model.struct;

import org.jkiss.dbeaver.model.DBPNamedObject;

public interface DBSAttributeBase extends DBSTypedObject, DBPNamedObject {
}
