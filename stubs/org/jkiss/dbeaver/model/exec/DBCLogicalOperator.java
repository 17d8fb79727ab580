// Stand-in of the host API.
package org.jkiss.dbeaver.model.exec;

public enum DBCLogicalOperator {
    EQUALS, GREATER, LESS, CONTAINS, CONTAINS_KEY
}
