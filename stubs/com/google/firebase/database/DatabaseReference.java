// Stand-in for the Firebase Realtime Database, which no registry here serves: a path in the
// in-memory tree; setValue stores the value there and logs it.
package com.google.firebase.database;

import android.util.Log;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public void setValue(Object value) {
        database.tree.put(path, value);
        Log.i("FirebaseDatabase", path + " = " + value);
    }
}
