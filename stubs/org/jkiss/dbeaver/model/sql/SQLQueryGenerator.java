// Stand-in of the host API.
package org.jkiss.dbeaver.model.sql;

import java.util.ArrayList;
import java.util.List;

import org.jkiss.dbeaver.model.DBPDataSource;
import org.jkiss.dbeaver.model.data.DBDAttributeConstraint;
import org.jkiss.dbeaver.model.data.DBDDataFilter;
import org.jkiss.utils.CommonUtils;

public class SQLQueryGenerator {
    public void appendQueryConditions(DBPDataSource dataSource, StringBuilder query, String tableAlias, DBDDataFilter dataFilter) {
        List<String> conditions = new ArrayList<>();
        if (!CommonUtils.isEmpty(dataFilter.getWhere())) {
            conditions.add(dataFilter.getWhere());
        }
        for (DBDAttributeConstraint constraint : dataFilter.getConstraints()) {
            if (constraint.hasCondition()) {
                String prefix = tableAlias == null ? "" : tableAlias + ".";
                // Attribute names go in unquoted and dataSource is ignored in this stub, unlike
                // DBeaver, whose generator quotes identifiers for the data source's dialect.
                conditions.add(prefix + constraint.getAttribute().getName() + " " + constraint.getCriteria());
            }
        }
        if (!conditions.isEmpty()) {
            query.append("\nWHERE ").append(String.join(" AND ", conditions));
        }
    }

    public void appendQueryOrder(DBPDataSource dataSource, StringBuilder query, String tableAlias, DBDDataFilter dataFilter) {
        if (!CommonUtils.isEmpty(dataFilter.getOrder())) {
            query.append("\nORDER BY ").append(dataFilter.getOrder());
        }
    }
}
