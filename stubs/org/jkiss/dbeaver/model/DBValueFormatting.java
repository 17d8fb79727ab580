// Stand-in of the host API.
package org.jkiss.dbeaver.model;

import org.jkiss.dbeaver.model.data.DBDDisplayFormat;

public class DBValueFormatting {
    /**
     * The format is ignored, so null becomes the text null rather than DBeaver's null label.
     */
    public static String getDefaultValueDisplayString(Object value, DBDDisplayFormat format) {
        return String.valueOf(value);
    }
}
