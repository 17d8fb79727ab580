// Stand-in of the host API.
package org.jkiss.utils;

public class CommonUtils {
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
