// Stand-in (stubs/) for the Play review library's review manager under its obfuscated name; it is
// reviews.ReviewManager. a() requests the review info, which completes at once as no store is asked.
package e8;

import com.google.android.play.core.review.ReviewInfo;

import h8.o_2;
import reviews.ReviewManager;

public final class e_2 extends ReviewManager {
    public e_2(h_2 service) {
    }

    public final o_2 a() {
        o_2 task = new o_2();
        // No store on this device gives no confirmation intent, so the info asks for no dialog.
        task.setResult(new ReviewInfo(null));
        return task;
    }
}
