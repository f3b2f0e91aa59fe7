// Stand-in (stubs/) for the Play review library's review service: made with a context, which it
// needs not, as no store is asked.
package e8;

import android.content.Context;

public final class h_2 {
    public h_2(Context context) {
    }
}
