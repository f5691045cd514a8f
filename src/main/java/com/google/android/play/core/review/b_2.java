package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Intent;

import reviewcore.ReviewService;

/**
 * The in-app review manager: requests go through its service a; it launches the review flow that
 * a successful request returns.
 */
public final class b_2 {
    public final ReviewService a;

    public b_2(ReviewService service) {
        this.a = service;
    }

    public void launchReviewFlow(Activity activity, Intent reviewFlow) {
        activity.startActivity(reviewFlow);
    }
}
