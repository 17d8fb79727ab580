/*
 * Derives table names for result columns from the query text. A MATCH clause in the running
 * statement's query gives the word after a name-colon pair; otherwise the driver's own answer is
 * used.
 */
package com.renritor.db.neo4j.model;

import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jkiss.dbeaver.model.exec.jdbc.JDBCResultSet;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCStatement;
import org.jkiss.dbeaver.model.impl.jdbc.exec.JDBCResultSetMetaDataImpl;
import org.jkiss.utils.CommonUtils;

public class Neo4jDocumentResultSet extends JDBCResultSetMetaDataImpl
{
    private static final Pattern TABLE_PATTERN = Pattern.compile("MATCH.*(\\w:.*?)(\\w+)", Pattern.MULTILINE);

    public Neo4jDocumentResultSet(JDBCResultSet resultSet) throws SQLException
    {
        super(resultSet);
    }

    @Override
    public String getTableName(int column) throws SQLException
    {
        JDBCStatement statement = (JDBCStatement) resultSet.getStatement();
        Matcher matcher = TABLE_PATTERN.matcher(statement.getQueryString());
        String tableName = "";
        // E.g. MATCH (data: `Person`) RETURN data gives Person; with several matches the last one
        // wins.
        while (matcher.find()) {
            tableName = matcher.group(2);
        }
        // Empty text means nothing matched, so the superclass answers.
        if (!CommonUtils.isEmpty(tableName)) {
            return tableName;
        }
        return super.getTableName(column);
    }

}
