// Stand-in (stubs/) for Kotlin's string concatenation helper (Intrinsics.stringPlus).
package da;

import kotlin.jvm.internal.Intrinsics;

public class f_2 {

    public static String b(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }
}
