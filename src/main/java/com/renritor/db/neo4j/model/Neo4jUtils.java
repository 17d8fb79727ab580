/*
 * Maps property values returned by Neo4j onto DBeaver data kinds, and onto SQL type names paired
 * with java.sql.Types codes, by testing the value's runtime class in a fixed order.
 * Neo4jTableCache uses convertValueToColumnType to type each column from a single sample value.
 */
package com.renritor.db.neo4j.model;

import java.sql.Types;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetTime;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.jkiss.dbeaver.model.DBPDataKind;
import org.jkiss.utils.Pair;

public class Neo4jUtils {
    /**
     * Number covers Long, Double and every other boxed numeric type; java.time values such as
     * LocalDate are not Date, so they fall through to OBJECT, as do null, maps and lists.
     */
    public static DBPDataKind getAttributeKind(Object value) {
        if (value instanceof String) {
            return DBPDataKind.STRING;
        } else if (value instanceof Number) {
            return DBPDataKind.NUMERIC;
        } else if (value instanceof Boolean) {
            return DBPDataKind.BOOLEAN;
        } else if (value instanceof Date) {
            return DBPDataKind.DATETIME;
        } else {
            return DBPDataKind.OBJECT;
        }
    }

    /**
     * Returns a type name with a java.sql.Types code. Long is reported as INTEGER too. Map, List
     * and byte[] all share ARRAY and differ only by name. The driver's java.sql.Date, Time and
     * Timestamp values are all java.util.Date, reported as DATETIME.
     */
    public static Pair<String, Integer> convertValueToColumnType(Object value) {
        if (value instanceof Long || value instanceof Integer) {
            return new Pair<>("INTEGER", Types.INTEGER);
        } else if (value instanceof Double) {
            return new Pair<>("FLOAT", Types.FLOAT);
        } else if (value instanceof Boolean) {
            return new Pair<>("BOOLEAN", Types.BOOLEAN);
        } else if (value instanceof Map) {
            return new Pair<>("MAP", Types.ARRAY);
        } else if (value instanceof List) {
            return new Pair<>("LIST", Types.ARRAY);
        } else if (value instanceof byte[]) {
            return new Pair<>("BYTE ARRAY", Types.ARRAY);
        } else if (value instanceof LocalDate) {
            return new Pair<>("DATE", Types.DATE);
        } else if (value instanceof OffsetTime) {
            // OffsetTime and LocalTime share Types.TIME; only the name, TIME or LocalTime, tells
            // them apart.
            return new Pair<>("TIME", Types.TIME);
        } else if (value instanceof LocalTime) {
            return new Pair<>("LocalTime", Types.TIME);
        } else if (value instanceof String) {
            return new Pair<>("STRING", Types.VARCHAR);
        } else if (value instanceof Date) {
            return new Pair<>("DATETIME", Types.TIMESTAMP);
        }
        else {
            // Any other value, such as null, a Float or a ZonedDateTime, gets no type at all.
            return null;
        }

    }
}
