// Stand-in (stubs/) for the Realtime Database's Path: a list of keys, written "/a/b".
package m9;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class i_2 {
    private final List<String> keys = new ArrayList<>();

    public i_2(String path) {
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
    }

    private i_2(List<String> first, List<String> second) {
        keys.addAll(first);
        keys.addAll(second);
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    /** child(path) */
    public i_2 h(i_2 path) {
        return new i_2(keys, path.keys);
    }

    /** child(key) */
    public i_2 j(t9.b_2 key) {
        return new i_2(keys, Arrays.asList(key.r));
    }

    /** The first key, or null for the root. */
    public t9.b_2 v() {
        return keys.isEmpty() ? null : t9.b_2.e(keys.get(0));
    }

    String[] keys() {
        return keys.toArray(new String[0]);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", keys);
    }
}
