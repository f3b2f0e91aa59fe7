package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

import kotlin.jvm.internal.Intrinsics;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final float[] firstRating;
    public final Button feedbackButton;
    public final View ratedHighPanel;
    public final View ratedLowPanel;

    public RatingChangeListener(float[] firstRating, Button feedbackButton, View ratedHighPanel, View ratedLowPanel) {
        this.firstRating = firstRating;
        this.feedbackButton = feedbackButton;
        this.ratedHighPanel = ratedHighPanel;
        this.ratedLowPanel = ratedLowPanel;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
        // firstRating is a one-element array, so the lowest rating seen survives across callbacks
        // and is shared with whoever passed it in.
        float[] lowestRating = this.firstRating;
        View button = this.feedbackButton;
        View highPanel = this.ratedHighPanel;
        View lowPanel = this.ratedLowPanel;
        Intrinsics.checkNotNullParameter(lowestRating, "$firstRating");
        if (f < lowestRating[0]) {
            lowestRating[0] = f;
        }
        if (f < 4.0f) {
            // The feedback button is shown only for ratings below 4, and is
            // otherwise gone.
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }
        // The high panel needs a rating of 4 or more now, plus either a lowest-ever rating above 1
        // or a rating of 5 now. After a 1, a 4 shows the low panel but a 5 shows the high one.
        if (f >= 4.0f && (lowestRating[0] > 1.0f || f >= 5.0f)) {
            highPanel.setVisibility(View.VISIBLE);
            lowPanel.setVisibility(View.GONE);
            return;
        }
        highPanel.setVisibility(View.GONE);
        lowPanel.setVisibility(View.VISIBLE);
    }
}
