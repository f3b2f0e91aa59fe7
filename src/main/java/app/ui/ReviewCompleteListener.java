/*
 * Reacts to the end of an in-app review info request: on success it launches the review flow
 * through a wrapper activity and attaches completion, success and failure handlers to the
 * resulting task. A failed request does nothing.
 */
package app.ui;

import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.norravo.individualbatterytests.result;

import core.ReviewCompleteHandler;
import core.ReviewSuccessHandler;

import reviews.ReviewManager;
import reviews.ReviewResultReceiver;

import tasks.CompleteListener;
import tasks.Task;
import tasks.TaskExecutor;
import tasks.TaskExecutors;
import tasks.TaskSource;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewCompleteListener implements CompleteListener {
    public final ReviewManager manager;
    public final result activity;

    public ReviewCompleteListener(ReviewManager manager, result activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(manager, "$manager");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            Object obj = task.getResult();
            Intrinsics.checkNotNullExpressionValue(obj, "task.result");
            ReviewInfo reviewInfo = (ReviewInfo) obj;
            Task launchReviewFlow;
            // When reviewInfo.b() is true no activity is started; the flow task is created already
            // completed with a null result, so the handlers attached below still run.
            if (reviewInfo.b()) {
                launchReviewFlow = new Task();
                launchReviewFlow.setResult(null);
            } else {
                // Otherwise the wrapper activity receives reviewInfo.a() as confirmation_intent,
                // the current system UI visibility flags of this activity's window, and a result
                // receiver built on the manager's handler and a new TaskSource.
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.a());
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskSource source = new TaskSource();
                intent.putExtra("result_receiver", new ReviewResultReceiver(manager.handler, source));
                activity.startActivity(intent);
                // The flow task is the one owned by that same TaskSource, so its outcome comes
                // through the receiver, not from startActivity returning.
                launchReviewFlow = source.task;
            }
            Intrinsics.checkNotNullExpressionValue(launchReviewFlow, "manager.launchReviewFlow(this@result, reviewInfo)");
            // Completion goes to ReviewCompleteHandler with no executor given; success to
            // ReviewSuccessHandler and failure to FlashMetadataListener's logging both run on the
            // main executor.
            launchReviewFlow.addOnCompleteListener(ReviewCompleteHandler.INSTANCE);
            ReviewSuccessHandler successHandler = ReviewSuccessHandler.INSTANCE;
            TaskExecutor executor = TaskExecutors.MAIN;
            launchReviewFlow.addOnSuccessListener(executor, successHandler);
            launchReviewFlow.addOnFailureListener(executor, FlashMetadataListener.INSTANCE);
        }
    }
}
