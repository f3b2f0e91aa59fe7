// Stand-in (stubs/) for the billing library's immutable list type: v is the empty list
// (billingutil.ReadOnlyList.EMPTY).
package o6;

import java.util.List;

public final class b_2 {
    public static final List v = billingutil.ReadOnlyList.EMPTY;
}
