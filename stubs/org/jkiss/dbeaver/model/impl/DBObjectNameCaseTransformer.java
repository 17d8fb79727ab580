// Stand-in of the host API.
package org.jkiss.dbeaver.model.impl;

public class DBObjectNameCaseTransformer {
}
