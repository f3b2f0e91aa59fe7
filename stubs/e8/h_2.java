// Stand-in (stubs/) for the Play review library's review service: keeps the context it is made with.
package e8;

import android.content.Context;

public final class h_2 {
    public final Context context;

    public h_2(Context context) {
        this.context = context;
    }
}
