// Stand-in for Firebase Realtime Database (no server here): the in-process tree behind every reference.
// Nodes are Long, Double, Boolean, String or key-ordered maps, never changed once stored (writes copy
// the maps on the path), so listeners can compare the old and new value. Listener calls are posted to
// the main looper, as the real client delivers them.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * No security rules or permissions are checked, so every read and write succeeds. No listener's
 * onCancelled is ever called, unlike the real client, which cancels listeners on permission
 * errors.
 */
final class Repo {

    private static final Object LOCK = new Object();
    private static final Gson GSON = new Gson();
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final List<Reg> regs = new ArrayList<>();
    private static Object root;
    private static Handler main;
    private static long pushSeq;

    private static final class Reg {
        final Query query;
        final Object listener;
        final boolean single;
        Object last;
        boolean active = true;

        Reg(Query query, Object listener, boolean single) {
            this.query = query;
            this.listener = listener;
            this.single = single;
        }
    }

    /** Keys that are 32-bit integers come first, in number order; then the rest as strings. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer x = asInt(a), y = asInt(b);
            if (x != null && y != null) return x.compareTo(y);
            if (x != null) return -1;
            if (y != null) return 1;
            return a.compareTo(b);
        }
    };

    private static Integer asInt(String s) {
        if (!s.matches("-?(0|[1-9][0-9]{0,9})")) return null;
        long v = Long.parseLong(s);
        return v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE ? (int) v : null;
    }

    // ---- paths

    private static String[] segments(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    static String join(String base, String child) {
        StringBuilder sb = new StringBuilder(base);
        for (String s : child.split("/")) {
            if (s.isEmpty()) continue;
            if (sb.length() > 0) sb.append('/');
            sb.append(s);
        }
        return sb.toString();
    }

    static String lastSegment(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static boolean related(String a, String b) {
        return a.isEmpty() || b.isEmpty() || a.equals(b) || a.startsWith(b + "/") || b.startsWith(a + "/");
    }

    /**
     * The twelve trailing characters come from a per-process counter rather than the random suffix
     * of real push IDs. Keys made in the same millisecond still sort in creation order because the
     * counter only grows.
     */
    static synchronized String pushKey() {
        char[] c = new char[20];
        long t = System.currentTimeMillis();
        for (int i = 7; i >= 0; i--, t >>>= 6) c[i] = PUSH_CHARS.charAt((int) (t & 63));
        long s = pushSeq++;
        for (int i = 19; i >= 8; i--, s >>>= 6) c[i] = PUSH_CHARS.charAt((int) (s & 63));
        return new String(c);
    }

    // ---- nodes

    @SuppressWarnings("unchecked")
    static Object getIn(Object node, String path) {
        for (String s : segments(path)) {
            if (!(node instanceof Map)) return null;
            node = ((Map<String, Object>) node).get(s);
        }
        return node;
    }

    static Object setIn(Object node, String path, Object value) {
        return setIn(node, segments(path), 0, value);
    }

    @SuppressWarnings("unchecked")
    private static Object setIn(Object node, String[] segs, int i, Object value) {
        if (i == segs.length) return value;
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) copy.putAll((Map<String, Object>) node);
        Object child = setIn(copy.get(segs[i]), segs, i + 1, value);
        if (child == null) copy.remove(segs[i]);
        else copy.put(segs[i], child);
        return copy.isEmpty() ? null : copy;
    }

    /** Converts a value the app writes: numbers to Long/Double, lists to index maps, objects to maps
     * of their public fields and getters (skipping @Exclude), ServerValue.TIMESTAMP to the time. */
    static Object toNode(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean) return v;
        if (v instanceof Character || v instanceof Enum) return v.toString();
        if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) (long) d : (Object) d;
        }
        if (v instanceof Number) return ((Number) v).longValue();
        if (v instanceof Map) {
            Map<?, ?> m = (Map<?, ?>) v;
            // ServerValue.TIMESTAMP becomes this device's clock at the moment of the write,
            // whereas the real database substitutes the server's own time.
            if (m.size() == 1 && "timestamp".equals(m.get(".sv"))) return System.currentTimeMillis();
            TreeMap<String, Object> out = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> e : m.entrySet()) {
                Object c = toNode(e.getValue());
                if (c != null) out.put(String.valueOf(e.getKey()), c);
            }
            return out.isEmpty() ? null : out;
        }
        if (v instanceof Collection) v = ((Collection<?>) v).toArray();
        if (v.getClass().isArray()) {
            TreeMap<String, Object> out = new TreeMap<>(KEY_ORDER);
            for (int i = 0; i < Array.getLength(v); i++) {
                Object c = toNode(Array.get(v, i));
                if (c != null) out.put(String.valueOf(i), c);
            }
            return out.isEmpty() ? null : out;
        }
        return toNode(beanToMap(v));
    }

    private static Map<String, Object> beanToMap(Object o) {
        Map<String, Object> map = new LinkedHashMap<>();
        try {
            for (Field f : o.getClass().getFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isAnnotationPresent(Exclude.class)) continue;
                map.put(f.getName(), f.get(o));
            }
            for (Method m : o.getClass().getMethods()) {
                String n = m.getName();
                if (Modifier.isStatic(m.getModifiers()) || m.getParameterTypes().length > 0
                        || m.getDeclaringClass() == Object.class || m.isAnnotationPresent(Exclude.class)) continue;
                String p;
                if (n.startsWith("get") && n.length() > 3) p = n.substring(3);
                else if (n.startsWith("is") && n.length() > 2 && m.getReturnType() == boolean.class) p = n.substring(2);
                else continue;
                p = Character.toLowerCase(p.charAt(0)) + p.substring(1);
                if (!map.containsKey(p)) map.put(p, m.invoke(o));
            }
        } catch (Exception e) {
            throw new DatabaseException("Failed to convert " + o.getClass().getName() + ": " + e);
        }
        return map;
    }

    /** Node to plain Java values as Firebase hands them out: maps, lists (index keys), Long, Double, ... */
    @SuppressWarnings("unchecked")
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> m = (Map<String, Object>) node;
        int max = -1;
        boolean indexed = true;
        for (String k : m.keySet()) {
            Integer i = asInt(k);
            if (i == null || i < 0) {
                indexed = false;
                break;
            }
            max = Math.max(max, i);
        }
        if (indexed && max < 2 * m.size()) {
            List<Object> list = new ArrayList<>(Collections.nCopies(max + 1, null));
            for (Map.Entry<String, Object> e : m.entrySet()) list.set(Integer.parseInt(e.getKey()), toPlain(e.getValue()));
            return list;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : m.entrySet()) out.put(e.getKey(), toPlain(e.getValue()));
        return out;
    }

    @SuppressWarnings("unchecked")
    static <T> T toClass(Object node, Class<T> type) {
        if (node == null) return null;
        Object plain = toPlain(node);
        if (type.isInstance(plain)) return (T) plain;
        try {
            return GSON.fromJson(GSON.toJsonTree(plain), type);
        } catch (RuntimeException e) {
            throw new DatabaseException("Failed to convert value to " + type.getName() + ": " + e);
        }
    }

    // ---- queries

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return (Boolean) v ? 2 : 1;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        return 5;
    }

    private static int compareValues(Object a, Object b) {
        int c = Integer.compare(rank(a), rank(b));
        if (c != 0) return c;
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    @SuppressWarnings("unchecked")
    private static Object evaluate(final Query q) {
        Object node = getIn(root, q.path);
        if (q.isPlain()) return node;
        if (!(node instanceof Map)) return null;
        List<Map.Entry<String, Object>> list = new ArrayList<>(((Map<String, Object>) node).entrySet());
        if (q.orderBy != null) {
            Collections.sort(list, new Comparator<Map.Entry<String, Object>>() {
                @Override
                public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
                    int c = compareValues(getIn(a.getValue(), q.orderBy), getIn(b.getValue(), q.orderBy));
                    return c != 0 ? c : KEY_ORDER.compare(a.getKey(), b.getKey());
                }
            });
        }
        LinkedHashMap<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : list) {
            Object v = q.orderBy != null ? getIn(e.getValue(), q.orderBy) : e.getKey();
            if (q.start != null && compareValues(v, q.start) < 0) continue;
            if (q.end != null && compareValues(v, q.end) > 0) continue;
            out.put(e.getKey(), e.getValue());
        }
        if (q.limitLast > 0) {
            Iterator<String> it = out.keySet().iterator();
            for (int n = out.size() - q.limitLast; n > 0; n--) {
                it.next();
                it.remove();
            }
        }
        return out.isEmpty() ? null : out;
    }

    // ---- writes and listeners

    static void write(String path, Object node) {
        synchronized (LOCK) {
            root = setIn(root, path, node);
            dispatch(path);
        }
    }

    static void update(String path, Map<String, Object> values) {
        synchronized (LOCK) {
            for (Map.Entry<String, Object> e : values.entrySet()) {
                root = setIn(root, join(path, e.getKey()), toNode(e.getValue()));
            }
            dispatch(path);
        }
    }

    /**
     * doTransaction runs exactly once, under the lock, on the value currently stored, and is never
     * retried. The real client may call it several times, first with a cached or null value.
     */
    static void transaction(final DatabaseReference ref, final Transaction.Handler handler) {
        DatabaseError error = null;
        boolean committed = false;
        final Object after;
        synchronized (LOCK) {
            Object[] holder = {getIn(root, ref.path)};
            Transaction.Result result;
            try {
                result = handler.doTransaction(new MutableData(holder, ""));
            } catch (RuntimeException e) {
                result = Transaction.abort();
                error = new DatabaseError(-11, "User code called from the transaction threw: " + e);
            }
            if (result != null && result.success) {
                root = setIn(root, ref.path, result.data != null ? result.data.root[0] : holder[0]);
                committed = true;
                dispatch(ref.path);
            }
            after = getIn(root, ref.path);
        }
        final DatabaseError e = error;
        final boolean c = committed;
        post(null, new Runnable() {
            @Override
            public void run() {
                handler.onComplete(e, c, new DataSnapshot(ref, after));
            }
        });
    }

    static void addListener(Query q, Object listener, boolean single) {
        synchronized (LOCK) {
            Reg r = new Reg(q, listener, single);
            r.last = evaluate(q);
            regs.add(r);
            if (listener instanceof ValueEventListener) {
                deliverValue(r, r.last);
            } else {
                diffChildren(r, null, r.last);
            }
        }
    }

    static void removeListener(Object listener) {
        synchronized (LOCK) {
            for (Iterator<Reg> it = regs.iterator(); it.hasNext(); ) {
                Reg r = it.next();
                if (r.listener == listener) {
                    r.active = false;
                    it.remove();
                }
            }
        }
    }

    private static void dispatch(String path) {
        for (Reg r : regs) {
            if (r.single || !related(r.query.path, path)) continue;
            Object now = evaluate(r.query);
            if (r.listener instanceof ValueEventListener) {
                if (!Objects.equals(now, r.last)) deliverValue(r, now);
            } else {
                diffChildren(r, r.last, now);
            }
            r.last = now;
        }
    }

    private static void deliverValue(final Reg r, Object value) {
        final DataSnapshot snapshot = new DataSnapshot(r.query.getRef(), value);
        post(r, new Runnable() {
            @Override
            public void run() {
                if (r.single) removeListener(r.listener);
                ((ValueEventListener) r.listener).onDataChange(snapshot);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static void diffChildren(final Reg r, Object before, Object after) {
        final ChildEventListener l = (ChildEventListener) r.listener;
        Map<String, Object> old = before instanceof Map ? (Map<String, Object>) before : Collections.<String, Object>emptyMap();
        Map<String, Object> now = after instanceof Map ? (Map<String, Object>) after : Collections.<String, Object>emptyMap();
        DatabaseReference ref = r.query.getRef();
        for (Map.Entry<String, Object> e : old.entrySet()) {
            if (now.containsKey(e.getKey())) continue;
            final DataSnapshot s = new DataSnapshot(ref.child(e.getKey()), e.getValue());
            post(r, new Runnable() {
                @Override
                public void run() {
                    l.onChildRemoved(s);
                }
            });
        }
        String prev = null;
        for (Map.Entry<String, Object> e : now.entrySet()) {
            final DataSnapshot s = new DataSnapshot(ref.child(e.getKey()), e.getValue());
            final String p = prev;
            if (!old.containsKey(e.getKey())) {
                post(r, new Runnable() {
                    @Override
                    public void run() {
                        l.onChildAdded(s, p);
                    }
                });
            } else if (!Objects.equals(old.get(e.getKey()), e.getValue())) {
                post(r, new Runnable() {
                    @Override
                    public void run() {
                        l.onChildChanged(s, p);
                    }
                });
            }
            prev = e.getKey();
        }
    }

    /** Runs on the main looper, unless the registration has been removed by then. */
    private static void post(final Reg r, final Runnable run) {
        synchronized (Repo.class) {
            if (main == null) main = new Handler(Looper.getMainLooper());
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (r == null || r.active) run.run();
            }
        });
    }
}
