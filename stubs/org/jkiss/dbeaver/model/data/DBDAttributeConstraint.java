// Stand-in of the host API.
package org.jkiss.dbeaver.model.data;

import org.jkiss.dbeaver.model.struct.DBSAttributeBase;
import org.jkiss.utils.CommonUtils;

public class DBDAttributeConstraint {
    private final DBSAttributeBase attribute;
    private final String criteria;

    public DBDAttributeConstraint(DBSAttributeBase attribute, String criteria) {
        this.attribute = attribute;
        this.criteria = criteria;
    }

    public DBSAttributeBase getAttribute() {
        return attribute;
    }

    public String getCriteria() {
        return criteria;
    }

    public boolean hasCondition() {
        return !CommonUtils.isEmpty(criteria);
    }
}
