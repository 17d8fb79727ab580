// Stand-in of the host API.
package org.jkiss.dbeaver.model.struct;

public interface DBSEntity extends DBSObject {
}
