// Neo4j starter for the example and the tests (not part of the plug-in): the real Neo4j, embedded,
// with Bolt on this machine on a free port and auth off.
package host;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.neo4j.configuration.GraphDatabaseSettings;
import org.neo4j.configuration.connectors.BoltConnector;
import org.neo4j.configuration.helpers.SocketAddress;
import org.neo4j.dbms.api.DatabaseManagementService;
import org.neo4j.dbms.api.DatabaseManagementServiceBuilder;

public class Neo4jStarter {
    private final int port;
    private final DatabaseManagementService service;

    public Neo4jStarter(Path cypherFile) throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        service = new DatabaseManagementServiceBuilder(Files.createTempDirectory("neo4j"))
            .setConfig(BoltConnector.enabled, true)
            .setConfig(BoltConnector.listen_address, new SocketAddress("127.0.0.1", port))
            .setConfig(GraphDatabaseSettings.auth_enabled, false)
            .build();
        run(cypherFile);
    }

    /**
     * Runs each statement of the file; statements end with ";".
     */
    public void run(Path cypherFile) throws IOException {
        for (String statement : Files.readString(cypherFile).split(";")) {
            if (!statement.isBlank()) {
                service.database(GraphDatabaseSettings.DEFAULT_DATABASE_NAME).executeTransactionally(statement);
            }
        }
    }

    public String getUrl() {
        return "jdbc:neo4j:bolt://127.0.0.1:" + port + "?nossl";
    }

    public void stop() {
        service.shutdown();
    }
}
