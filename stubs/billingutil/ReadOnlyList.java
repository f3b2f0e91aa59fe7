// Stand-in (stubs/) for the billing library's immutable list: EMPTY is an empty read-only list
// (o6.b_2.v is the same list).
package billingutil;

import java.util.Collections;
import java.util.List;

public final class ReadOnlyList {
    public static final List EMPTY = Collections.emptyList();
}
