// Stand-in of the host API.
package org.jkiss.dbeaver.model.data;

public interface DBDValueHandlerComposite extends DBDValueHandler {
}
