// Stand-in (stubs/) for Kotlin's String.trimIndent, handed on to kotlin.text.StringsKt.
package fc;

import kotlin.text.StringsKt;

public class b_2 {

    public static String e(String text) {
        return StringsKt.trimIndent(text);
    }
}
