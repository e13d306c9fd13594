// Stand-in for Firebase's DatabaseReference: a node of FirebaseDatabase's in-memory tree.
package com.google.firebase.database;

import java.util.Map;

public class DatabaseReference extends Query {
    DatabaseReference(Map<String, Object> parent, String key) {
        super(parent, key, null, null);
    }
}
