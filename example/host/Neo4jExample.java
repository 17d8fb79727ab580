// Example: does the host tool's part and no more. It starts Neo4j on a Cypher file, reads
// plugin.xml, loads the classes that it names, opens the data source through the provider and
// prints each label with its columns.
package host;

import java.nio.file.Path;

import javax.xml.parsers.DocumentBuilderFactory;

import org.jkiss.dbeaver.ext.generic.GenericDataSourceProvider;
import org.jkiss.dbeaver.ext.generic.model.GenericDataSource;
import org.jkiss.dbeaver.ext.generic.model.GenericTableBase;
import org.jkiss.dbeaver.ext.generic.model.GenericTableColumn;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.data.DBDValueHandlerProvider;
import org.jkiss.dbeaver.model.impl.sql.edit.SQLObjectEditor;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;
import org.w3c.dom.Element;

public class Neo4jExample {
    public static final DBRProgressMonitor MONITOR = new DBRProgressMonitor() { };

    public final GenericDataSource dataSource;
    public final DBDValueHandlerProvider valueHandlers;
    public final SQLObjectEditor tableManager;

    /**
     * Loads what plugin.xml registers and opens the data source on the URL.
     */
    public Neo4jExample(String url) throws Exception {
        Element plugin = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(Neo4jExample.class.getResourceAsStream("/plugin.xml")).getDocumentElement();
        Class.forName(attribute(plugin, "driver", "class"));
        GenericDataSourceProvider<?> provider = (GenericDataSourceProvider<?>) create(plugin, "datasource");
        dataSource = provider.openDataSource(MONITOR, new Connection(url));
        valueHandlers = (DBDValueHandlerProvider) create(plugin, "provider");
        tableManager = (SQLObjectEditor) create(plugin, "manager");
    }

    private static String attribute(Element plugin, String tag, String name) {
        return ((Element) plugin.getElementsByTagName(tag).item(0)).getAttribute(name);
    }

    private static Object create(Element plugin, String tag) throws ReflectiveOperationException {
        return Class.forName(attribute(plugin, tag, "class")).getConstructor().newInstance();
    }

    /**
     * A connection with no user: the starter turns auth off.
     */
    private record Connection(String url) implements DBPDataSourceContainer {
        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public String getUserName() {
            return null;
        }

        @Override
        public String getUserPassword() {
            return null;
        }
    }

    public static void main(String[] args) throws Exception {
        Neo4jStarter neo4j = new Neo4jStarter(Path.of(args.length > 0 ? args[0] : "example/sample.cypher"));
        try {
            Neo4jExample host = new Neo4jExample(neo4j.getUrl());
            for (GenericTableBase table : host.dataSource.getTables(MONITOR)) {
                System.out.println(table.getName());
                for (GenericTableColumn column : table.getAttributes(MONITOR)) {
                    System.out.println("  " + column.getName() + " " + column.getTypeName());
                }
            }
        } finally {
            neo4j.stop();
        }
    }
}
