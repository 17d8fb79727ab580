// Stand-in of the host API.
package org.jkiss.dbeaver.ext.generic.model;

import java.sql.SQLException;
import java.util.List;

import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.ext.generic.model.meta.GenericMetaModel;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCSession;
import org.jkiss.dbeaver.model.impl.jdbc.JDBCDataSource;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;
import org.jkiss.dbeaver.model.sql.SQLDialect;

public abstract class GenericDataSource extends JDBCDataSource implements GenericStructContainer {
    private final GenericMetaModel metaModel;

    public GenericDataSource(DBRProgressMonitor monitor, DBPDataSourceContainer container, GenericMetaModel metaModel,
        SQLDialect dialect) throws DBException {
        super(container, dialect);
        this.metaModel = metaModel;
        try (JDBCSession session = openSession(monitor, "Read driver settings")) {
            dialect.initDriverSettings(session, this, session.getMetaData());
        } catch (SQLException e) {
            throw new DBException(e.getMessage(), e);
        }
    }

    public GenericMetaModel getMetaModel() {
        return metaModel;
    }

    public abstract TableCache getTableCache();

    public List<? extends GenericTableBase> getTables(DBRProgressMonitor monitor) throws DBException {
        return getTableCache().getAllObjects(monitor, this);
    }

    @Override
    public GenericDataSource getDataSource() {
        return this;
    }
}
