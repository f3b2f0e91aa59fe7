// Stand-in (stubs/) for the ads SDK's second interstitial type: b(...) loads one for any unit id
// (answered on the main looper by the load callback); e(activity) shows it, which reports shown,
// then dismissed.
package k5;

import android.app.Activity;
import android.content.Context;

public class a_2 extends a5.h_2 {

    public static void b(Context context, String adUnitId, a5.e_2 request, b_2 callback) {
        callback.answer(new a_2());
    }

    public final void e(Activity activity) {
        show();
    }
}
