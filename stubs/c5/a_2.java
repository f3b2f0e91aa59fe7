// Stand-in (stubs/) for the ads SDK's app-open ad: d(activity) shows it, which reports shown, then
// dismissed; a_3 is its load callback.
package c5;

import android.app.Activity;

public class a_2 extends a5.h_2 {

    public final void d(Activity activity) {
        show();
    }

    public abstract static class a_3 extends a5.d_2 {
    }
}
