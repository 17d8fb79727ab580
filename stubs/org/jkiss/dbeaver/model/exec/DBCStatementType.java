// Stand-in of the host API.
package org.jkiss.dbeaver.model.exec;

public enum DBCStatementType {
    SCRIPT
}
