package com.renritor.model.document.data;

import org.jkiss.dbeaver.model.struct.DBSEntityAttribute;

/**
 * The attribute of an entity that holds each row's whole document; its parent is the entity.
 */
public interface DBDocumentAttribute extends DBSEntityAttribute {
}
