// Stand-in (stubs/) for the Play review library's review manager: the handler of the review flow's
// result receiver, which the review stand-in never makes.
package reviews;

import android.os.Handler;

public class ReviewManager {
    public Handler handler;
}
