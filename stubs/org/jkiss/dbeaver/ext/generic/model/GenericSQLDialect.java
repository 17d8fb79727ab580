// Stand-in of the host API.
package org.jkiss.dbeaver.ext.generic.model;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.model.DBPDataSource;
import org.jkiss.dbeaver.model.data.DBDDataFilter;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;
import org.jkiss.dbeaver.model.sql.SQLDialect;
import org.jkiss.dbeaver.model.sql.SQLQueryGenerator;

public class GenericSQLDialect implements SQLDialect {
    /**
     * Keywords start empty in this stub, whereas the host's basic SQL dialect begins with the
     * standard SQL keywords.
     */
    private final Set<String> keywords = new HashSet<>();

    public GenericSQLDialect(String name, String id) {
    }

    public void addSQLKeywords(Collection<String> words) {
        keywords.addAll(words);
    }

    public boolean isKeyword(String word) {
        return keywords.contains(word);
    }

    @Override
    public String[] getSingleLineComments() {
        return new String[] { "--" };
    }

    @Override
    public SQLQueryGenerator getQueryGenerator() {
        return new SQLQueryGenerator();
    }

    @Override
    public String addFiltersToQuery(DBRProgressMonitor monitor, DBPDataSource dataSource, String query, DBDDataFilter filter) throws DBException {
        StringBuilder result = new StringBuilder(query);
        SQLQueryGenerator generator = getQueryGenerator();
        generator.appendQueryConditions(dataSource, result, null, filter);
        generator.appendQueryOrder(dataSource, result, null, filter);
        return result.toString();
    }
}
