package core;

import android.util.Log;

import listeners.SuccessListener;

/**
 * Runs on the main thread when the in-app review flow ends successfully.
 */
public final class ReviewSuccessHandler implements SuccessListener {
    public static final ReviewSuccessHandler INSTANCE = new ReviewSuccessHandler();

    @Override
    public final void onSuccess(Object result) {
        Log.d("texts", "launchReviewFlow: success");
    }
}
