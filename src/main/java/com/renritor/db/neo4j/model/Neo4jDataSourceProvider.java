/*
 * Registers Neo4jDataSource with the generic provider and opens each connection through its
 * two-argument constructor, so every data source gets the Neo4j meta model and dialect.
 */
package com.renritor.db.neo4j.model;

import org.jkiss.code.NotNull;
import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.ext.generic.GenericDataSourceProvider;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;

public class Neo4jDataSourceProvider extends GenericDataSourceProvider< Neo4jDataSource> {
    public Neo4jDataSourceProvider() {
        super(Neo4jDataSource.class);
    }

    @Override
    public Neo4jDataSource openDataSource( @NotNull DBRProgressMonitor monitor, @NotNull DBPDataSourceContainer container)
        throws DBException {
        return new Neo4jDataSource(monitor, container);
    }
}
