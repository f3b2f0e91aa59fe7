// Stand-in (stubs/) for Kotlin's Intrinsics as the compiled code calls it, handed on to
// kotlin.jvm.internal.Intrinsics.
package t0;

import kotlin.jvm.internal.Intrinsics;

public class d_2 {

    // equals, null-safe
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void f(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    // Compares the char with a space (' ' is 32), as Kotlin's trim { it <= ' ' } does.
    public static int g(char c) {
        return Intrinsics.compare(c, 32);
    }
}
