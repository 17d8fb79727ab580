// Stand-in of the host API.
package org.jkiss.dbeaver.model.sql;

import org.jkiss.dbeaver.model.DBPDataSource;
import org.jkiss.dbeaver.model.data.DBDDataFilter;

public class SQLUtils {
    public static void appendQueryConditions(DBPDataSource dataSource, StringBuilder query, String tableAlias, DBDDataFilter dataFilter) {
        if (dataFilter != null) {
            dataSource.getSQLDialect().getQueryGenerator().appendQueryConditions(dataSource, query, tableAlias, dataFilter);
        }
    }

    public static void appendQueryOrder(DBPDataSource dataSource, StringBuilder query, String tableAlias, DBDDataFilter dataFilter) {
        if (dataFilter != null) {
            dataSource.getSQLDialect().getQueryGenerator().appendQueryOrder(dataSource, query, tableAlias, dataFilter);
        }
    }
}
