// Stand-in (stubs/) for the Realtime Database's write validation at a path: f(value) refuses a
// value the database cannot store (only strings, numbers, booleans, maps, lists and null).
package i6;

import java.util.List;
import java.util.Map;

public final class gi {
    public final m9.i_2 path;

    public gi(m9.i_2 path) {
        this.path = path;
    }

    public void f(Object value) {
        if (value != null && !(value instanceof String) && !(value instanceof Number)
                && !(value instanceof Boolean) && !(value instanceof Map) && !(value instanceof List)) {
            throw new h9.b_2("Invalid value at " + path + ": " + value.getClass().getName());
        }
    }
}
