// Stand-in (stubs/) for the Play review library's result receiver: the review stand-in gives no
// confirmation intent, so none is made; only the type and its constructor stand here.
package reviews;

import android.os.Handler;
import android.os.ResultReceiver;

import tasks.TaskSource;

public final class ReviewResultReceiver extends ResultReceiver {

    public ReviewResultReceiver(Handler handler, TaskSource source) {
        super(handler);
    }
}
