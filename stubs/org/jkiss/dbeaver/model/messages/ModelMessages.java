// Stand-in of the host API.
package org.jkiss.dbeaver.model.messages;

public class ModelMessages {
    /**
     * Fixed English text here; DBeaver loads these from message bundles.
     */
    public static final String error_not_connected_to_database = "Not connected to database";
    public static final String model_jdbc_fetch_table_data = "Fetch table data";
    public static final String model_jdbc_drop_table = "Drop table";
}
