// Stand-in of the host API.
package org.jkiss.dbeaver.model.meta;

public @interface Property {
    boolean viewable();

    boolean editable();

    Class<?> valueTransformer();

    int order();
}
