// Stand-in (stubs/) for the Play review library's review manager: holds the main-looper handler the
// review flow's result receiver reports on.
package reviews;

import android.os.Handler;
import android.os.Looper;

public class ReviewManager {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
