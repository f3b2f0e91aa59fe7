// Stand-in (stubs/) for the ads SDK's initialiser: a(context, listener) reports completion to the
// listener on the main looper. There is nothing to set up without a network.
package f5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class c_2 {

    public static void a(Context context, b_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new a_2()));
    }
}
