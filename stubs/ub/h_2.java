// Stand-in (stubs/) for Kotlin's empty list (r), handed on to kotlin.collections.CollectionsKt.
package ub;

import kotlin.collections.CollectionsKt;

public class h_2 {

    public static final Object r = CollectionsKt.emptyList();
}
