// Stand-in of the host API.
package org.jkiss.dbeaver.model;

public interface DBPDataTypeProvider {
    DBPDataKind resolveDataKind(String typeName, int typeID);
}
