// Stand-in (stubs/) for the Realtime Database's repository. There is no server: written values are
// kept on this device in one in-process tree (nested maps keyed by path segment) that every
// repository of the process shares. read(path) gives a stored value back, e.g.
// read("com_norravo_individualbatterytests/reports") is the map of push id -> report.
package m9;

import java.util.LinkedHashMap;
import java.util.Map;

public final class n {
    private static final Map<String, Object> tree = new LinkedHashMap<>();

    /** The repository's clock. */
    public final Clock b = new Clock();

    public n(String url) {
    }

    /** scheduleNow: the local tree needs no waiting, so the work runs at once on this thread. */
    public void o(Runnable work) {
        work.run();
    }

    /** Stores the node's value at the path, replacing what was there, then tells the listener. */
    public void set(i_2 path, t9.m_2 node, p9.k_2 listener) {
        synchronized (tree) {
            Map<String, Object> parent = tree;
            String[] keys = path.keys();
            for (int i = 0; i < keys.length - 1; i++) {
                Object child = parent.get(keys[i]);
                if (!(child instanceof Map)) {
                    child = new LinkedHashMap<String, Object>();
                    parent.put(keys[i], child);
                }
                parent = (Map<String, Object>) child;
            }
            if (node.a == null) {
                parent.remove(keys[keys.length - 1]);
            } else {
                parent.put(keys[keys.length - 1], node.a);
            }
        }
        listener.a(null);
    }

    /** The value stored at the path ("a/b/c"): a leaf value, a copy of a map of children, or null. */
    public static Object read(String path) {
        synchronized (tree) {
            Object value = tree;
            for (String key : new i_2(path).keys()) {
                value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
            }
            return value instanceof Map ? new LinkedHashMap<>((Map<?, ?>) value) : value;
        }
    }

    public static final class Clock {
        /** Milliseconds now. */
        public long a() {
            return System.currentTimeMillis();
        }
    }
}
