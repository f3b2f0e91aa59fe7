// Stand-in (stubs/) for the Realtime Database's validation: a the characters a key may not hold,
// a(path) and b(root path) refuse paths holding them, c(value) refuses map keys holding them.
package p9;

import java.util.Map;
import java.util.regex.Pattern;

public final class m_2 {
    public static final Pattern a = Pattern.compile("[\\[\\]\\.#$]");

    /** A child path. */
    public static void a(String path) {
        if (a.matcher(path).find()) {
            throw new h9.b_2("Invalid path: " + path);
        }
    }

    /** A path from the root. */
    public static void b(String path) {
        a(path);
    }

    public static void c(Object value) {
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                a(String.valueOf(entry.getKey()));
                c(entry.getValue());
            }
        }
    }
}
