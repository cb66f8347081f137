// Stand-in for Firebase Realtime Database (no server here): a location in the in-process tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DatabaseReference extends Query {

    DatabaseReference(String path) {
        super(path, null, null, null, 0);
    }

    public DatabaseReference child(String pathString) { return new DatabaseReference(Repo.join(path, pathString)); }

    /** A child with a new key; keys sort in the order they were made. */
    public DatabaseReference push() { return child(Repo.pushKey()); }

    public String getKey() { return path.isEmpty() ? null : Repo.lastSegment(path); }

    public Task<Void> setValue(Object value) {
        Repo.write(path, Repo.toNode(value));
        return Tasks.forResult(null);
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        Repo.update(path, update);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        Repo.write(path, null);
        return Tasks.forResult(null);
    }

    public void runTransaction(Transaction.Handler handler) { Repo.transaction(this, handler); }

    @Override
    public String toString() { return "/" + path; }
}
