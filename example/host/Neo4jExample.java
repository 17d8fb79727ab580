// Example: does the host tool's part and no more. It starts Neo4j on a Cypher file, reads
// plugin.xml, loads the classes that it names, opens the data source through the provider and
// prints each label with its columns and its nodes.
package host;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.jkiss.dbeaver.ext.generic.GenericDataSourceProvider;
import org.jkiss.dbeaver.ext.generic.model.GenericDataSource;
import org.jkiss.dbeaver.ext.generic.model.GenericTableBase;
import org.jkiss.dbeaver.ext.generic.model.GenericTableColumn;
import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.data.DBDDataFilter;
import org.jkiss.dbeaver.model.data.DBDDataReceiver;
import org.jkiss.dbeaver.model.data.DBDDisplayFormat;
import org.jkiss.dbeaver.model.data.DBDFormatSettings;
import org.jkiss.dbeaver.model.data.DBDValueHandler;
import org.jkiss.dbeaver.model.data.DBDValueHandlerProvider;
import org.jkiss.dbeaver.model.exec.DBCException;
import org.jkiss.dbeaver.model.exec.DBCResultSet;
import org.jkiss.dbeaver.model.exec.DBCSession;
import org.jkiss.dbeaver.model.exec.DBCStatistics;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCSession;
import org.jkiss.dbeaver.model.impl.sql.edit.SQLObjectEditor;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;
import org.jkiss.dbeaver.model.struct.DBSDataContainer;
import org.jkiss.dbeaver.model.struct.DBSTypedObject;
import org.w3c.dom.Element;

public class Neo4jExample {
    /**
     * Anonymous implementations that override nothing; the tests import both statically and pass
     * them wherever a monitor or format settings are needed.
     */
    public static final DBRProgressMonitor MONITOR = new DBRProgressMonitor() { };
    public static final DBDFormatSettings SETTINGS = new DBDFormatSettings() { };

    public final GenericDataSource dataSource;
    public final DBDValueHandlerProvider valueHandlers;
    public final SQLObjectEditor tableManager;

    /**
     * Loads what plugin.xml registers and opens the data source on the URL.
     */
    public Neo4jExample(String url) throws Exception {
        // Parses plugin.xml from the root of the class path; if the resource is missing,
        // getResourceAsStream gives null and the parser rejects it with IllegalArgumentException.
        Element plugin = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(Neo4jExample.class.getResourceAsStream("/plugin.xml")).getDocumentElement();
        // Loading the driver class runs its static initializer, where a JDBC driver usually
        // registers itself with DriverManager, so this comes before the data source connects on
        // the URL.
        Class.forName(attribute(plugin, "driver", "class"));
        GenericDataSourceProvider<?> provider = (GenericDataSourceProvider<?>) create(plugin, "datasource");
        // Opening the data source needs Neo4j reachable at the URL, because the connection carries
        // only the URL and no user or password.
        dataSource = provider.openDataSource(MONITOR, new Connection(url));
        valueHandlers = (DBDValueHandlerProvider) create(plugin, "provider");
        tableManager = (SQLObjectEditor) create(plugin, "manager");
    }

    /**
     * Takes the attribute from the first element with that tag anywhere under the root. If the tag
     * is missing, item(0) is null and getAttribute throws NullPointerException. A missing
     * attribute gives the empty string, which Class.forName then rejects.
     */
    private static String attribute(Element plugin, String tag, String name) {
        return ((Element) plugin.getElementsByTagName(tag).item(0)).getAttribute(name);
    }

    /**
     * Each call builds a new instance through the named class's public no-argument constructor, so
     * each role gets its own object.
     */
    private static Object create(Element plugin, String tag) throws ReflectiveOperationException {
        return Class.forName(attribute(plugin, tag, "class")).getConstructor().newInstance();
    }

    /**
     * Reads the container's rows from the first on, at most maxRows when above 0, as the host's
     * data view does: each value through the value handler that plugin.xml registers.
     */
    public Rows read(DBSDataContainer container, DBDDataFilter filter, long maxRows) throws DBException {
        Rows rows = new Rows();
        try (JDBCSession session = dataSource.openSession(MONITOR, "Read data")) {
            // Rows is the receiver, so fetchRow runs for each row while the session is still open.
            // A null filter reads unfiltered, and maxRows 0 reads every row. The try block closes
            // the session only after readData has returned its statistics.
            rows.statistics = container.readData(() -> container, session, rows, filter, 0, maxRows, 0, 0);
        }
        return rows;
    }

    /**
     * values and shown grow together in arrival order, so index i in one list matches index i in
     * the other.
     */
    public class Rows implements DBDDataReceiver {
        public final List<Object> values = new ArrayList<>();
        public final List<String> shown = new ArrayList<>();
        public DBCStatistics statistics;

        @Override
        public void fetchRow(DBCSession session, DBCResultSet resultSet) throws DBCException {
            // Only the first column of each row is read; any further columns are ignored.
            DBSTypedObject column = resultSet.getMeta().get(0);
            // The handler is looked up again for every row from the provider that plugin.xml
            // names, using the shared format settings.
            DBDValueHandler handler = valueHandlers.getValueHandler(dataSource, SETTINGS, column);
            Object value = handler.fetchValueObject(session, resultSet, column, 0);
            values.add(value);
            // The display text is made from the value just fetched, so it always describes the
            // value at the same index.
            shown.add(handler.getValueDisplayString(column, value, DBDDisplayFormat.UI));
        }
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
        // The Cypher file is the first argument, else the sample path relative to the working
        // directory; the starter runs it as soon as Neo4j is up.
        Neo4jStarter neo4j = new Neo4jStarter(Path.of(args.length > 0 ? args[0] : "example/sample.cypher"));
        // The finally block stops Neo4j even when opening or reading fails; a failure inside the
        // starter's constructor happens before the try, so nothing is stopped then.
        try {
            Neo4jExample host = new Neo4jExample(neo4j.getUrl());
            for (GenericTableBase table : host.dataSource.getTables(MONITOR)) {
                System.out.println(table.getName());
                for (GenericTableColumn column : table.getAttributes(MONITOR)) {
                    System.out.println("  " + column.getName() + " " + column.getTypeName());
                }
                // With a null filter and maxRows 0, every node of the label is read.
                Rows rows = host.read((DBSDataContainer) table, null, 0);
                System.out.println("  " + rows.statistics);
                rows.shown.forEach(node -> System.out.println("    " + node));
            }
        } finally {
            neo4j.stop();
        }
    }
}
