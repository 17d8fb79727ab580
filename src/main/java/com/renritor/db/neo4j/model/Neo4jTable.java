/*
 * Treats one Neo4j node label as a table whose rows are documents. readData builds a Cypher query
 * from the data filter, runs it as a paged script statement and streams the rows into the
 * receiver. getValueEnumeration runs a DISTINCT query over one property to offer values for
 * filters. Both queries match nodes under the alias data, with the label quoted by
 * Neo4jSQLDialect.quoteLabel. Each table owns one Neo4jDocumentAttribute, built with the table and
 * returned on every getDocumentAttribute call.
 */
package com.renritor.db.neo4j.model;

import com.renritor.db.neo4j.model.data.Neo4jDocumentAttribute;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jkiss.code.NotNull;
import org.jkiss.code.Nullable;
import org.jkiss.dbeaver.DBDatabaseException;
import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.Log;
import org.jkiss.dbeaver.ext.generic.model.GenericStructContainer;
import org.jkiss.dbeaver.ext.generic.model.GenericTable;
import org.jkiss.dbeaver.model.DBPDataSource;
import org.jkiss.dbeaver.model.DBUtils;
import org.jkiss.dbeaver.model.data.DBDDataFilter;
import org.jkiss.dbeaver.model.data.DBDDataReceiver;
import org.jkiss.dbeaver.model.data.DBDDocument;
import org.jkiss.dbeaver.model.data.DBDLabelValuePair;
import org.jkiss.dbeaver.model.exec.DBCException;
import org.jkiss.dbeaver.model.exec.DBCExecutionSource;
import org.jkiss.dbeaver.model.exec.DBCResultSet;
import org.jkiss.dbeaver.model.exec.DBCSession;
import org.jkiss.dbeaver.model.exec.DBCStatement;
import org.jkiss.dbeaver.model.exec.DBCStatementType;
import org.jkiss.dbeaver.model.exec.DBCStatistics;
import org.jkiss.dbeaver.model.exec.DBExecUtils;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCResultSet;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCStatement;
import org.jkiss.dbeaver.model.messages.ModelMessages;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;
import org.jkiss.dbeaver.model.sql.SQLUtils;
import org.jkiss.dbeaver.model.struct.DBSAttributeBase;
import org.jkiss.dbeaver.model.struct.DBSDocumentAttributeEnumerable;
import org.jkiss.dbeaver.model.struct.DBSDocumentContainer;
import org.jkiss.dbeaver.model.struct.DBSDocumentLocator;
import org.jkiss.dbeaver.model.struct.DBSEntity;
import org.jkiss.dbeaver.model.struct.DBSEntityAttribute;

/**
 * Neo4j table implementation
 */
public class Neo4jTable extends GenericTable implements DBSDocumentContainer, DBSDocumentAttributeEnumerable, DBSEntity, DBSDocumentLocator{
    private static final Log log = Log.getLog(Neo4jTable.class);
    /**
     * Created once in the constructor, after the generic table is set up, and shared by every
     * caller.
     */
    @NotNull
    protected final Neo4jDocumentAttribute docAttribute;

    public Neo4jTable( GenericStructContainer container, @Nullable String tableName, @Nullable String tableType, @Nullable JDBCResultSet dbResult) {
        super(container, tableName, tableType, dbResult);
        this.docAttribute = new Neo4jDocumentAttribute(this);
    }

    @Override
    public DBCStatistics readData( @NotNull DBCExecutionSource source, @NotNull DBCSession session, @NotNull DBDDataReceiver dataReceiver,
        @Nullable DBDDataFilter dataFilter, long firstRow, long maxRows, long flags, int fetchSize)
        throws DBException {
        String sqlQuery;
        try {
            // Query-building failures surface as DBCException tied to the session's execution
            // context.
            sqlQuery = createQuery(dataFilter, session.getDataSource());
        } catch (DBException e) {
            throw new DBCException("Can't generate query", e, session.getExecutionContext());
        }

        DBCStatistics statistics = new DBCStatistics();
        statistics.setQueryText(sqlQuery);

        DBRProgressMonitor monitor = session.getProgressMonitor();
        monitor.subTask(ModelMessages.model_jdbc_fetch_table_data);

        // firstRow and maxRows go to the statement for paging; try-with-resources closes the
        // statement on every exit.
        try (DBCStatement dbStat = DBUtils.makeStatement(
            source,
            session,
            DBCStatementType.SCRIPT,
            sqlQuery,
            firstRow,
            maxRows
        )) {
            // When cancelled before executing, the statistics hold only the query text, and the
            // receiver is still closed in finally.
            if (monitor.isCanceled()) {
                return statistics;
            }

            // Fetch size is tuned only on JDBC statements and only when fetchSize or maxRows is
            // positive.
            if (dbStat instanceof JDBCStatement) {
                // Set resultset fetch size
                if (fetchSize > 0 || maxRows > 0) {
                    DBExecUtils.setStatementFetchSize(dbStat, firstRow, maxRows, fetchSize);
                }
            }
            long startTime = System.currentTimeMillis();

            boolean executeResult = dbStat.executeStatement();
            // Execute time covers running the statement, not fetching rows.
            statistics.setExecuteTime(System.currentTimeMillis() - startTime);

            // false means the statement produced no result set, so nothing is fetched and only
            // timing is reported.
            if (executeResult) {
                DBCResultSet dbResult = dbStat.openResultSet();
                if (dbResult != null && !monitor.isCanceled()) {
                    try (dbResult) {
                        // Fetch data
                        DBDDataReceiver.startFetchWorkflow(dataReceiver, session, dbResult, firstRow, maxRows);
                        DBDDataReceiver.fetchRowsWithStatistics(dataReceiver, session, dbResult, statistics);
                    }
                }
            }
            return statistics;
        } finally {
            // The receiver is closed whatever happens, including cancellation and exceptions.
            dataReceiver.close();
        }
    }

    private String createQuery(DBDDataFilter dataFilter, DBPDataSource dataSource)
        throws DBException {
        StringBuilder query = new StringBuilder(100);
        // With table Person and a filter that adds nothing, this builds "MATCH (data: `Person`)
        // RETURN data". Conditions and order refer to the alias "data", so it must match both
        // appends.
        query.append(Neo4jSQLDialect.MATCH);
        // The table name is quoted as a Cypher label.
        query.append(
            " (data: ").append(Neo4jSQLDialect.quoteLabel(this.getTableName())).append(") ");
        // Filter conditions go between the MATCH pattern and RETURN, and ordering goes after
        // RETURN data, following Cypher's clause order.
        SQLUtils.appendQueryConditions(dataSource, query, "data", dataFilter);
        query.append(Neo4jSQLDialect.RETURN).append(" data");
        SQLUtils.appendQueryOrder(dataSource, query, "data", dataFilter);
        return query.toString();
    }

    /**
     * For attribute "name" on Person, this builds "MATCH (data: `Person`) RETURN DISTINCT data.name".
     */
    private String createFilteringQuery(DBSAttributeBase attribute) {
        StringBuilder query = new StringBuilder(100);
        query.append(Neo4jSQLDialect.MATCH);
        query.append(
            " (data: ").append(Neo4jSQLDialect.quoteLabel(this.getTableName())).append(") ");
        query
            .append(Neo4jSQLDialect.RETURN)
            .append(" DISTINCT data")
            .append(".").append(attribute.getName());
        return query.toString();
    }

    @Override
    public boolean supportsDDL() {
        return false;
    }

    @Override
    public DBSEntityAttribute getDocumentAttribute( @NotNull DBRProgressMonitor monitor) throws DBException {
        return docAttribute;
    }

    @Override
    public List<DBDLabelValuePair> getValueEnumeration( @NotNull DBCSession session, @NotNull DBSAttributeBase attribute, @Nullable String pattern, boolean calcCount, boolean caseInsensitive, int maxResults) throws DBException {
        List<DBDLabelValuePair> result = new ArrayList<>();

        String query = createFilteringQuery(attribute);
        DBCResultSet dbResult = null;
        try (DBCStatement dbStat = DBUtils.createStatement(session, query, true)) {

            boolean executeResult = dbStat.executeStatement();

            if (executeResult) {
                dbResult = dbStat.openResultSet();
                if (dbResult != null) {
                    // Stops once maxResults values are kept or the rows run out. Values rejected
                    // by the pattern don't count, and a maxResults of zero or less returns an
                    // empty list without reading a row.
                    while (result.size() < maxResults && dbResult.nextRow()) {
                        // Labels are empty and values come from the first column, each value once.
                        // With a pattern, only values whose text contains it are added.
                        Object value = dbResult.getAttributeValue(0);
                        // A null value compares as empty text, so a non-empty pattern drops it.
                        // E.g. for pattern an against Anna, the case-insensitive check compares
                        // anna and keeps it, while the case-sensitive check finds no an and skips
                        // it.
                        String text = Objects.toString(value, "");
                        if (pattern != null && !(caseInsensitive ? text.toLowerCase().contains(pattern.toLowerCase()) : text.contains(pattern))) {
                            continue;
                        }
                        result.add(
                            new DBDLabelValuePair(
                                "",
                                value
                            )
                        );
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while running the query or reading rows, checked or not, is rethrown as
            // DBDatabaseException for this data source.
            throw new DBDatabaseException(e, session.getDataSource());
        } finally {
            // Closed in finally because it was opened inside the try rather than declared as a
            // resource; this runs after the statement itself has been closed.
            if (dbResult != null) {
                dbResult.close();
            }
        }
        return result;

    }

    @Override
    public DBDDocument findDocument( @NotNull DBCSession session, @NotNull Map<String, Object> key, @Nullable Map<String, Object> metaData)
        throws DBException {
        return null;
    }


    @Override
    public boolean isDocumentValid( @NotNull DBDDocument documentId) throws DBException {
        // A document counts as valid only when it has a non-null document id.
        return documentId.getDocumentId() != null;
    }
}
