// Stand-in of the host API.
package org.jkiss.dbeaver.model;

public interface DBPQualifiedObject {
    String getFullyQualifiedName(DBPEvaluationContext context);
}
