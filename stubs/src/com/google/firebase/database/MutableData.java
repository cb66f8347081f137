// Stand-in for Firebase Realtime Database (no server here): the value a transaction edits.
package com.google.firebase.database;

/**
 * This stub has fewer members than the public class, which also offers getChildren, hasChild,
 * hasChildren and getChildrenCount.
 */
public class MutableData {
    final Object[] root;
    private final String path;

    MutableData(Object[] root, String path) {
        this.root = root;
        this.path = path;
    }

    public MutableData child(String path) { return new MutableData(root, Repo.join(this.path, path)); }

    public String getKey() { return Repo.lastSegment(path); }

    public Object getValue() { return Repo.toPlain(Repo.getIn(root[0], path)); }

    public <T> T getValue(Class<T> valueType) { return Repo.toClass(Repo.getIn(root[0], path), valueType); }

    public void setValue(Object value) { root[0] = Repo.setIn(root[0], path, Repo.toNode(value)); }
}
