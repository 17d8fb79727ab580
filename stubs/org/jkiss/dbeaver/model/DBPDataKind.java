// Stand-in of the host API.
package org.jkiss.dbeaver.model;

public enum DBPDataKind {
    BOOLEAN, NUMERIC, STRING, DATETIME, ARRAY, DOCUMENT, OBJECT, ROWID
}
