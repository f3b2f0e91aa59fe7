// Stand-in (stubs/) for the compiler's outlined StringBuilder helpers, and r, the failure listener
// handed to the review flow (it logs the failure).
package androidx.activity.result;

import app.ui.FlashMetadataListener;
import listeners.FailureListener;

public class a_2 {

    public static final FailureListener r = FlashMetadataListener.INSTANCE;

    public static String c(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static StringBuilder d(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }
}
