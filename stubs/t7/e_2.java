// Stand-in (stubs/) for Kotlin's listOf, handed on to kotlin.collections.CollectionsKt.
package t7;

import java.util.List;

import kotlin.collections.CollectionsKt;

public class e_2 {

    public static <T> List<T> i(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
