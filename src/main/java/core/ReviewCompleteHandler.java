package core;

import android.util.Log;

import tasks.CompleteListener;
import tasks.Task;

/**
 * Runs when the in-app review flow started from the result screen ends, whatever its outcome.
 */
public final class ReviewCompleteHandler implements CompleteListener {
    public static final ReviewCompleteHandler INSTANCE = new ReviewCompleteHandler();

    @Override
    public final void onComplete(Task task) {
        Log.d("texts", "launchReviewFlow: complete, successful " + task.isSuccessful());
    }
}
