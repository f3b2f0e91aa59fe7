// Stand-in (stubs/) for the Realtime Database's class mapper: a(object) gives the plain value to
// store; maps and lists are copied so later changes by the caller do not reach the store.
package q9;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class a_2 {
    public static Object a(Object value) {
        if (value instanceof Map) {
            return new LinkedHashMap<>((Map<?, ?>) value);
        }
        if (value instanceof List) {
            return new ArrayList<>((List<?>) value);
        }
        return value;
    }
}
