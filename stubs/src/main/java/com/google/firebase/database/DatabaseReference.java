package com.google.firebase.database;

import android.util.Log;

/**
 * Stand-in for the online realtime database client's reference: a path in the in-memory tree of
 * FirebaseDatabase.
 */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** A child under a new unique key. */
    public DatabaseReference push() {
        return child(database.newKey());
    }

    /** The child at the given name. */
    public DatabaseReference child(String child) {
        return new DatabaseReference(database, path + "/" + child);
    }

    /** Stores the value at this path, replacing what was there, and logs the write. */
    public void setValue(Object value) {
        // Null is kept; Firebase would delete the location.
        database.set(path, value);
        Log.i("Database", "set " + path + " = " + value);
    }
}
