// Stand-in (stubs/) for Kotlin's CharSequence.contains, handed on to kotlin.text.StringsKt.
package fc;

import kotlin.text.StringsKt;

public class h_2 {

    public static boolean i(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }
}
