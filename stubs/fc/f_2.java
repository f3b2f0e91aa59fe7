// Stand-in (stubs/) for Kotlin's String.replace, handed on to kotlin.text.StringsKt.
package fc;

import kotlin.text.StringsKt;

public class f_2 {

    public static String h(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
