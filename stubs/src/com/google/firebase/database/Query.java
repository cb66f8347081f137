// Stand-in for Firebase Realtime Database (no server here): a location with ordering, range and limit.
package com.google.firebase.database;

public class Query {
    final String path;
    final String orderBy;
    final String start;
    final String end;
    final int limitLast;

    Query(String path, String orderBy, String start, String end, int limitLast) {
        this.path = path;
        this.orderBy = orderBy;
        this.start = start;
        this.end = end;
        this.limitLast = limitLast;
    }

    boolean isPlain() { return orderBy == null && start == null && end == null && limitLast == 0; }

    public DatabaseReference getRef() { return new DatabaseReference(path); }

    public Query orderByChild(String path) { return new Query(this.path, path, start, end, limitLast); }

    public Query startAt(String value) { return new Query(path, orderBy, value, end, limitLast); }

    public Query endAt(String value) { return new Query(path, orderBy, start, value, limitLast); }

    /**
     * A limit of zero or less is taken as no limit at all (see isPlain and evaluate), whereas the
     * real client throws IllegalArgumentException for a limit that is not positive. Only String
     * bounds exist here, while the public class also has numeric and boolean overloads.
     */
    public Query limitToLast(int limit) { return new Query(path, orderBy, start, end, limit); }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Repo.addListener(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Repo.addListener(this, listener, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        Repo.addListener(this, listener, false);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) { Repo.removeListener(listener); }

    public void removeEventListener(ChildEventListener listener) { Repo.removeListener(listener); }
}
