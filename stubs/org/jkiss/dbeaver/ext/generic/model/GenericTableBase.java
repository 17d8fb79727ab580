// Stand-in of the host API.
package org.jkiss.dbeaver.ext.generic.model;

import java.util.List;

import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCResultSet;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;
import org.jkiss.dbeaver.model.struct.DBSEntity;

public abstract class GenericTableBase implements DBSEntity {
    private final GenericStructContainer container;
    private final String name;

    /**
     * This stub ignores tableType and dbResult, whereas the host's table keeps the table type.
     */
    protected GenericTableBase(GenericStructContainer container, String tableName, String tableType, JDBCResultSet dbResult) {
        this.container = container;
        this.name = tableName;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getTableName() {
        return name;
    }

    @Override
    public GenericDataSource getDataSource() {
        return container.getDataSource();
    }

    public List<GenericTableColumn> getAttributes(DBRProgressMonitor monitor) throws DBException {
        return getDataSource().getTableCache().getChildren(monitor, container, this);
    }

    public boolean supportsDDL() {
        return true;
    }

    @Override
    public String toString() {
        return name;
    }
}
