// Stand-in of the host API.
package org.jkiss.dbeaver.ext.generic.model;

public interface GenericStructContainer {
    GenericDataSource getDataSource();
}
