// Stand-in of the host API.
package org.jkiss.dbeaver.model.data;

public enum DBDDisplayFormat {
    UI, EDIT, NATIVE
}
