// Stand-in of the host API.
package org.jkiss.dbeaver.model.edit;

public interface DBEPersistAction {
    String getTitle();

    String getScript();
}
