// Stand-in of the host API.
package org.jkiss.dbeaver.model.data;

public class DBDLabelValuePair {
    private final String label;
    private final Object value;

    public DBDLabelValuePair(String label, Object value) {
        this.label = label;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return label + "=" + value;
    }
}
