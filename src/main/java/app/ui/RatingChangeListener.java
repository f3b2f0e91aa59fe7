package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

import kotlin.jvm.internal.Intrinsics;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final float[] lowestRating;
    public final Button feedbackButton;
    public final View ratedHighPanel;
    public final View ratedLowPanel;

    public RatingChangeListener(float[] lowestRating, Button feedbackButton, View ratedHighPanel, View ratedLowPanel) {
        this.lowestRating = lowestRating;
        this.feedbackButton = feedbackButton;
        this.ratedHighPanel = ratedHighPanel;
        this.ratedLowPanel = ratedLowPanel;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // lowestRating is a one-element array, so the lowest rating seen survives across callbacks
        // and is shared with whoever passed it in.
        Intrinsics.checkNotNullParameter(lowestRating, "$firstRating");
        if (rating < lowestRating[0]) {
            lowestRating[0] = rating;
        }
        if (rating < 4.0f) {
            // The feedback button is shown only for ratings below 4, and is
            // otherwise gone.
            feedbackButton.setVisibility(View.VISIBLE);
        } else {
            feedbackButton.setVisibility(View.GONE);
        }
        // The high panel needs a rating of 4 or more now, plus either a lowest-ever rating above 1
        // or a rating of 5 now. After a 1, a 4 shows the low panel but a 5 shows the high one.
        if (rating >= 4.0f && (lowestRating[0] > 1.0f || rating >= 5.0f)) {
            ratedHighPanel.setVisibility(View.VISIBLE);
            ratedLowPanel.setVisibility(View.GONE);
            return;
        }
        ratedHighPanel.setVisibility(View.GONE);
        ratedLowPanel.setVisibility(View.VISIBLE);
    }
}
