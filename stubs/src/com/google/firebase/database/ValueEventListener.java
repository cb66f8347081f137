// Stand-in for Firebase Realtime Database (no server here): hears the whole value of a location or query.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
