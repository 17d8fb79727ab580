// Stand-in of the host API.
package org.jkiss.dbeaver.model.data;

import java.io.Reader;
import java.io.Writer;

import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;

public interface DBDDocument extends DBDValue {
    Object getDocumentId();

    Object getDocumentProperty(String id);

    String getDocumentContentType();

    void serializeDocument(DBRProgressMonitor monitor, Writer out);

    void updateDocument(DBRProgressMonitor monitor, Reader reader);
}
