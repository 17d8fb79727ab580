// Stand-in of the host API.
package org.jkiss.dbeaver.model;

public interface DBPDataSourceContainer {
    String getUrl();

    String getUserName();

    String getUserPassword();
}
