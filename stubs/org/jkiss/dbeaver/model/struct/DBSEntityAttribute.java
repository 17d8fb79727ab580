// Stand-in of the host API.
package org.jkiss.dbeaver.model.struct;

public interface DBSEntityAttribute extends DBSAttributeBase, DBSObject {
    DBSEntity getParentObject();
}
