// Stand-in (stubs/) for Play Core's ReviewInfo: a() is the confirmation intent of the review dialog,
// b() is true when there is none and the flow completes without a dialog.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public final class ReviewInfo {
    private final PendingIntent confirmation;

    public ReviewInfo(PendingIntent confirmation) {
        this.confirmation = confirmation;
    }

    public final PendingIntent a() {
        return confirmation;
    }

    public final boolean b() {
        return confirmation == null;
    }
}
