// Stand-in of the host API.
package org.jkiss.dbeaver.model.data;

import java.util.ArrayList;
import java.util.List;

public class DBDDataFilter {
    private final List<DBDAttributeConstraint> constraints = new ArrayList<>();
    private String where;
    private String order;

    public List<DBDAttributeConstraint> getConstraints() {
        return constraints;
    }

    public String getWhere() {
        return where;
    }

    public void setWhere(String where) {
        this.where = where;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
