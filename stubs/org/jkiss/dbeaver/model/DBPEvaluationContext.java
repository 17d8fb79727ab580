// Stand-in of the host API.
package org.jkiss.dbeaver.model;

public enum DBPEvaluationContext {
    UI, DML, DDL
}
