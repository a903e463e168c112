package com.google.firebase.database;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the online realtime database client. Its server can't be had here: the app's one
 * database is a tree of values kept in memory.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private final Map<String, Object> root = new TreeMap<>();
    private long lastKey;

    /** The app's database. */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** A reference to the given path. */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /** A new key, unique in this database and sorting after every key made before it. */
    synchronized String newKey() {
        lastKey = Math.max(System.currentTimeMillis(), lastKey + 1);
        return String.format("-%019d", lastKey);
    }

    /** Stores the value at the path, replacing what was there. */
    @SuppressWarnings("unchecked")
    synchronized void set(String path, Object value) {
        // A leading or doubled slash makes an empty key here; Firebase ignores such slashes.
        String[] keys = path.split("/");
        Map<String, Object> node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = node.get(keys[i]);
            if (!(child instanceof Map)) {
                child = new TreeMap<String, Object>();
                node.put(keys[i], child);
            }
            node = (Map<String, Object>) child;
        }
        node.put(keys[keys.length - 1], value);
    }
}
