// Stand-in for Cloud Firestore's QueryDocumentSnapshot, for running the app here: one document's fields.
package com.google.firebase.firestore;

import java.util.Collections;
import java.util.Map;

/**
 * One document of a query's answer. A field that is absent reads as null; a field of another type throws, as
 * Firestore's typed getters do. Numbers are held as Long or Double and getDouble reads either.
 */
public class QueryDocumentSnapshot {

    private final String id;
    private final Map<String, Object> data;

    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = Collections.unmodifiableMap(data);
    }

    public String getString(String field) {
        Object value = data.get(field);
        if (value == null || value instanceof String) {
            return (String) value;
        }
        throw wrongType(field, value, "String");
    }

    public Double getDouble(String field) {
        Object value = data.get(field);
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        throw wrongType(field, value, "Number");
    }

    private RuntimeException wrongType(String field, Object value, String expected) {
        return new RuntimeException("Field '" + field + "' of document " + id + " is not a " + expected + ", but a "
                + value.getClass().getName());
    }
}
