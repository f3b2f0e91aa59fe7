// Stand-in (stubs/) for the ads SDK's interstitial ad: b(...) loads one for any unit id (answered on
// the main looper by the load callback); d(activity, rewardListener) shows it, which reports shown,
// then dismissed.
package s5;

import android.app.Activity;
import android.content.Context;

public class a_2 extends a5.h_2 {

    public static void b(Context context, String adUnitId, a5.e_2 request, b_2 callback) {
        callback.answer(new a_2());
    }

    public final void d(Activity activity, a5.o_2 rewardListener) {
        show();
    }
}
