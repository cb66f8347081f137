// Stand-in for Firebase Realtime Database (no server here): an unchanging copy of a location's value.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object node;

    DataSnapshot(DatabaseReference ref, Object node) {
        this.ref = ref;
        this.node = node;
    }

    public String getKey() { return ref.getKey(); }

    public DatabaseReference getRef() { return ref; }

    public boolean exists() { return node != null; }

    public Object getValue() { return Repo.toPlain(node); }

    public <T> T getValue(Class<T> valueType) { return Repo.toClass(node, valueType); }

    public DataSnapshot child(String path) { return new DataSnapshot(ref.child(path), Repo.getIn(node, path)); }

    public boolean hasChild(String path) { return Repo.getIn(node, path) != null; }

    public boolean hasChildren() { return getChildrenCount() > 0; }

    public long getChildrenCount() { return node instanceof Map ? ((Map<?, ?>) node).size() : 0; }

    /** Children in the order of the query that made this snapshot (key order otherwise). */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> list = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                list.add(new DataSnapshot(ref.child((String) e.getKey()), e.getValue()));
            }
        }
        return list;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}
