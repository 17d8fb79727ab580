// Stand-in of the host API.
package org.jkiss.dbeaver.ext.generic.model.meta;

import org.jkiss.dbeaver.ext.generic.model.GenericStructContainer;
import org.jkiss.dbeaver.ext.generic.model.GenericTable;
import org.jkiss.dbeaver.ext.generic.model.GenericTableBase;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCResultSet;

public class GenericMetaModel {
    /**
     * Always a GenericTable, even for a view type; DBeaver builds a GenericView there.
     */
    public GenericTableBase createTableOrViewImpl(GenericStructContainer container, String tableName, String tableType, JDBCResultSet dbResult) {
        return new GenericTable(container, tableName, tableType, dbResult);
    }
}
