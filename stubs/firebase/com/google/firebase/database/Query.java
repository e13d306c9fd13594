// Stand-in for Firebase's Query: the children of a node whose given child equals a value,
// read once from the in-memory tree.
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

public class Query {
    private final Map<String, Object> parent;
    private final String key, orderBy, equalTo;

    Query(Map<String, Object> parent, String key, String orderBy, String equalTo) {
        this.parent = parent;
        this.key = key;
        this.orderBy = orderBy;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String child) {
        return new Query(parent, key, child, equalTo);
    }

    public Query equalTo(String value) {
        return new Query(parent, key, orderBy, value);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Object node = parent.get(key);
        Map<String, Object> matches = new LinkedHashMap<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> child : ((Map<?, ?>) node).entrySet()) {
                Object value = child.getValue() instanceof Map ? ((Map<?, ?>) child.getValue()).get(orderBy) : null;
                if (orderBy == null || String.valueOf(value).equals(equalTo)) {
                    matches.put(String.valueOf(child.getKey()), child.getValue());
                }
            }
        }
        // Calls the listener at once on the calling thread, unlike Firebase, which delivers the
        // result asynchronously.
        listener.onDataChange(new DataSnapshot(matches.isEmpty() ? null : matches));
    }
}
