/*
 * Cypher dialect for the generic SQL layer. It adds Cypher clause words as keywords, uses // for
 * line comments, quotes node labels with backticks and hands query generation to
 * Neo4jDialectQueryGenerator. A filter is not applied to the query when any of its conditions is
 * on an attribute whose name starts with an underscore.
 */
package com.renritor.db.neo4j.model;

import java.util.Arrays;

import org.jkiss.code.NotNull;
import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.ext.generic.model.GenericSQLDialect;
import org.jkiss.dbeaver.model.DBPDataSource;
import org.jkiss.dbeaver.model.data.DBDAttributeConstraint;
import org.jkiss.dbeaver.model.data.DBDDataFilter;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCDatabaseMetaData;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCSession;
import org.jkiss.dbeaver.model.impl.jdbc.JDBCDataSource;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;
import org.jkiss.dbeaver.model.sql.SQLQueryGenerator;
import org.jkiss.dbeaver.model.struct.DBSAttributeBase;

public class Neo4jSQLDialect extends GenericSQLDialect {
    public static final String LIMIT  = "LIMIT";
    public static final String RETURN = "RETURN";
    public static final String DETACH = "DETACH";
    public static final String DELETE = "DELETE";
    public static final String MATCH  = "MATCH";

    /**
     * Cypher clause words, registered as keywords once driver settings are read.
     */
    private static final String[] RESERVED_KEYWORDS = {
        "CALL",
        "CREATE",
        DELETE,
        DETACH,
        "FOREACH",
        "LOAD",
        LIMIT,
        MATCH,
        "MERGE",
        "OPTIONAL",
        "REMOVE",
        RETURN,
        "SET",
        "START",
        "UNION",
        "UNWIND",
        "WITH"
    };

    public Neo4jSQLDialect() {
        super("Neo4j", "neo4j");
    }

    @Override
    public void initDriverSettings( @NotNull JDBCSession session, @NotNull JDBCDataSource dataSource, @NotNull JDBCDatabaseMetaData metaData) {
        super.initDriverSettings(session, dataSource, metaData);

        // Runs after the generic setup, adding these words on top of what it registers.
        addSQLKeywords(Arrays.asList(RESERVED_KEYWORDS));
    }

    @Override
    public SQLQueryGenerator getQueryGenerator()
    {
        return Neo4jDialectQueryGenerator.INSTANCE;
    }

    @Override
    public String addFiltersToQuery(DBRProgressMonitor monitor, DBPDataSource dataSource, String query, @NotNull DBDDataFilter filter) throws DBException {
        // If any constraint with a condition is on an attribute named like _id, the query comes
        // back untouched. No condition or order from the filter is then applied, even for other
        // attributes such as name.
        for (DBDAttributeConstraint constraint : filter.getConstraints()) {
            if (constraint.hasCondition()) {
                DBSAttributeBase attribute = constraint.getAttribute();
                if (attribute != null && attribute.getName().startsWith("_")) {
                    return query;
                }
            }
        }
        return super.addFiltersToQuery(monitor, dataSource, query, filter);
    }

    /**
     * A node label for Cypher: in backticks, with any backtick inside doubled.
     */
    public static String quoteLabel(String label) {
        // E.g. Person gives `Person`, and a`b gives `a``b`.
        return "`" + label.replace("`", "``") + "`";
    }

    @Override
    public String[] getSingleLineComments()
    {
        return new String[] { "//" };
    }
}
