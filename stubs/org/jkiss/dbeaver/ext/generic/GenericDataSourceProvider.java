// Stand-in of the host API.
package org.jkiss.dbeaver.ext.generic;

import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.ext.generic.model.GenericDataSource;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;

public abstract class GenericDataSourceProvider<T extends GenericDataSource> {
    protected GenericDataSourceProvider(Class<T> dataSourceClass) {
    }

    public abstract T openDataSource(DBRProgressMonitor monitor, DBPDataSourceContainer container) throws DBException;
}
