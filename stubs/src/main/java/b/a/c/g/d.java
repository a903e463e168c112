package b.a.c.g;

import android.util.Log;

/**
 * Stand-in for the online realtime database client's reference under the name this app calls: a
 * path in the in-memory tree of f.
 */
public class d {
    private final f database;
    private final String path;

    d(f database, String path) {
        this.database = database;
        this.path = path;
    }

    /** A child under a new unique key. */
    public d d() {
        return a(database.newKey());
    }

    /** The child at the given name. */
    public d a(String child) {
        return new d(database, path + "/" + child);
    }

    /** Stores the value at this path, replacing what was there, and logs the write. */
    public void a(Object value) {
        database.set(path, value);
        Log.i("Database", "set " + path + " = " + value);
    }
}
