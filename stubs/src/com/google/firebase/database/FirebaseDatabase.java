// Stand-in for Firebase Realtime Database (no server here): an in-process tree, one per process,
// shared by every instance whatever app or URL it is asked for.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() { return INSTANCE; }

    public static FirebaseDatabase getInstance(FirebaseApp app) { return INSTANCE; }

    public static FirebaseDatabase getInstance(FirebaseApp app, String url) { return INSTANCE; }

    public DatabaseReference getReference() { return new DatabaseReference(""); }

    public DatabaseReference getReference(String path) { return new DatabaseReference("").child(path); }
}
