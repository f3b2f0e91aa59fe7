// Stand-in (stubs/) for Kotlin's null checks (kotlin.jvm.internal.Intrinsics), handed on to it.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class Preconditions {

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
