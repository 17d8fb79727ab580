// Stand-in of the host API.
package org.jkiss.dbeaver.ext.generic.edit;

import org.jkiss.dbeaver.model.impl.sql.edit.SQLObjectEditor;

public abstract class GenericTableManager extends SQLObjectEditor {
}
