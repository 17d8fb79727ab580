// Stand-in of the host API.
package org.jkiss.code;

public @interface Nullable {
}
