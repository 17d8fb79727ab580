/*
 * Connects to Neo4j through the generic JDBC data source and also acts as the document manager
 * that turns documents into JSON and back. The shorter constructors supply Neo4jMetaModel and
 * Neo4jSQLDialect. createJdbcFactory installs Neo4jJdbcFactory so result-set metadata takes table
 * names from MATCH queries. Table lookups go through a Neo4jTableCache owned by this source, and
 * every type name resolves to the document data kind.
 */
package com.renritor.db.neo4j.model;

import com.renritor.model.document.DocumentDataManager;
import com.renritor.model.document.data.DBMapValue;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.io.Writer;
import java.util.List;
import java.util.Map;

import org.jkiss.code.NotNull;
import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.ext.generic.model.GenericDataSource;
import org.jkiss.dbeaver.ext.generic.model.GenericTableBase;
import org.jkiss.dbeaver.ext.generic.model.TableCache;
import org.jkiss.dbeaver.ext.generic.model.meta.GenericMetaModel;
import org.jkiss.dbeaver.model.DBPDataKind;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.DBPDataTypeProvider;
import org.jkiss.dbeaver.model.data.json.JSONUtils;
import org.jkiss.dbeaver.model.exec.DBCException;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCFactory;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;
import org.jkiss.dbeaver.model.sql.SQLDialect;
import org.jkiss.dbeaver.model.struct.DBSDataType;

/**
 * Neo4j datasource
 */
public class Neo4jDataSource extends GenericDataSource
    implements DocumentDataManager<Neo4jDataSource, Map<String, Object>>, DBPDataTypeProvider {
    /**
     * Built per data source with this source as its owner, and returned from getTableCache in
     * place of the generic cache.
     */
    private Neo4jTableCache tableCache = new Neo4jTableCache(this);

    /**
     * Shared by serializeDocument and deserializeDocument. Output is pretty-printed, and null
     * fields are written rather than dropped. Dates carry the time zone's offset ("Z" for UTC).
     */
    private static final Gson JSON_BUILDER = new GsonBuilder()
        .setPrettyPrinting()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX")
        .serializeNulls()
        .create();

    public Neo4jDataSource(@NotNull DBRProgressMonitor monitor, @NotNull DBPDataSourceContainer container,
        @NotNull GenericMetaModel metaModel, @NotNull SQLDialect dialect) throws DBException {
        super(monitor, container, metaModel, dialect);
    }

    public Neo4jDataSource(@NotNull DBRProgressMonitor monitor, @NotNull DBPDataSourceContainer container,
        @NotNull GenericMetaModel metaModel)
        throws DBException {
        // Supplies the Neo4j dialect when only a meta model is given.
        super(monitor, container, metaModel, new Neo4jSQLDialect());
    }

    public Neo4jDataSource(@NotNull DBRProgressMonitor monitor, @NotNull DBPDataSourceContainer container)
        throws DBException {
        // Used by Neo4jDataSourceProvider, so an opened connection gets both Neo4j defaults.
        super(monitor, container, new Neo4jMetaModel(), new Neo4jSQLDialect());
    }

    @NotNull
    @Override
    public List<? extends GenericTableBase> getTables( @NotNull DBRProgressMonitor monitor) throws DBException {
        return super.getTables(monitor);
    }

    @Override
    public DBPDataKind resolveDataKind(String typeName, int valueType) {
        // Ignores both the type name and the JDBC type code, so any column, numeric or text, is
        // treated as a document.
        return DBPDataKind.DOCUMENT;
    }

    @Override
    public void serializeDocument( @NotNull Map<String, Object> document, @NotNull Writer target) {
        JSON_BUILDER.toJson(document, target);
    }

    @Override
    public Map<String, Object> deserializeDocument( @NotNull Reader source) {
        // Parsing uses the same Gson as serializeDocument, so dates written there read back with
        // the same pattern.
        return JSONUtils.parseMap(JSON_BUILDER, source);
    }

    @Override
    public DBMapValue<Neo4jDataSource> convertNativeDocumentToMap( @NotNull Map<String, Object> document)
        throws DBCException {
        return null;
    }

    @Override
    public Map<String, Object> convertMapToNativeDocument( @NotNull DBMapValue<Neo4jDataSource> value)
        throws DBCException {
        return null;
    }

    @Override
    public DBSDataType getDocumentDataType(int typeID) {
        return null;
    }

    @Override
    public TableCache getTableCache() {
        return tableCache;
    }

    @Override
    protected JDBCFactory createJdbcFactory() {
        // Every JDBC result set of this source then gets Neo4jDocumentResultSet metadata.
        return new Neo4jJdbcFactory();
    }
}
