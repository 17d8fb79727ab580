// Stand-in of the host API.
package org.jkiss.dbeaver.ext.generic.model;

import org.jkiss.dbeaver.model.exec.jdbc.JDBCResultSet;

public class GenericTable extends GenericTableBase {
    public GenericTable(GenericStructContainer container, String tableName, String tableType, JDBCResultSet dbResult) {
        super(container, tableName, tableType, dbResult);
    }
}
